package com.nordetix.selfiecamera.AndroidPay;

/**
 * Told whether a purchase was paid.
 */
public interface OnPurchaseCallback {
    void onPurchaseFinished(boolean paid);
}
