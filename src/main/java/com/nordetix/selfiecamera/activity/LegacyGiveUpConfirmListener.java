package com.nordetix.selfiecamera.activity;

import android.content.DialogInterface;

/**
 * Stops the older download page's download and leaves the page.
 */
class LegacyGiveUpConfirmListener implements DialogInterface.OnClickListener {
    final FilterDownloadActivity_bak activity;

    LegacyGiveUpConfirmListener(FilterDownloadActivity_bak activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.downloadHandle.stop();
        activity.downloading = false;
        activity.finish();
    }
}
