package com.nordetix.selfiecamera.AndroidPay;

/**
 * Told whether billing could be set up.
 */
public interface OnPayResultCallback {
    void onSetupFinished(boolean success);
}
