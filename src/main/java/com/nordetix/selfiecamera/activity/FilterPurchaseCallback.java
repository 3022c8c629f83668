/*
 * Purchase result handler for the filter download page. Only a paid result has an effect.
 */
package com.nordetix.selfiecamera.activity;

import com.nordetix.selfiecamera.AndroidPay.OnPurchaseCallback;

/**
 * A paid purchase unlocks the filter.
 */
class FilterPurchaseCallback implements OnPurchaseCallback {
    final FilterDownloadActivity activity;

    FilterPurchaseCallback(FilterDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(boolean paid) {
        if (paid) {
            // The unlock is posted with runOnUiThread, so UnlockRunnable runs on the UI thread
            // whichever thread reports the purchase.
            activity.runOnUiThread(new UnlockRunnable(activity));
        }
    }
}
