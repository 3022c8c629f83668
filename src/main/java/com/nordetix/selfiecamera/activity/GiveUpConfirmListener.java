/*
 * Dialog button handler for leaving the filter download page. It cancels the running transfer
 * through its handle before closing.
 */
package com.nordetix.selfiecamera.activity;

import android.content.DialogInterface;

/**
 * Stops the download and leaves the page.
 */
class GiveUpConfirmListener implements DialogInterface.OnClickListener {
    final FilterDownloadActivity activity;

    GiveUpConfirmListener(FilterDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.downloadHandle.stop();
        // The flag is cleared before finishing, so the activity no longer counts as downloading.
        activity.downloading = false;
        activity.finish();
    }
}
