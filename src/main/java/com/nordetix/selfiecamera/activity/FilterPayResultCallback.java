/*
 * Receives the result of billing setup and stores it in the download activity's billingReady flag.
 */
package com.nordetix.selfiecamera.activity;

import com.nordetix.selfiecamera.AndroidPay.OnPayResultCallback;

/**
 * Buying is possible once billing is set up.
 */
class FilterPayResultCallback implements OnPayResultCallback {
    final FilterDownloadActivity activity;

    FilterPayResultCallback(FilterDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(boolean success) {
        // A failed setup stores false.
        activity.billingReady = success;
    }
}
