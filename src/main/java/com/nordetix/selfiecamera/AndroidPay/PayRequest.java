package com.nordetix.selfiecamera.AndroidPay;

/**
 * A purchase of one managed item of the store.
 */
public class PayRequest {
    final String productId;

    public PayRequest(String productId) {
        this.productId = productId;
    }
}
