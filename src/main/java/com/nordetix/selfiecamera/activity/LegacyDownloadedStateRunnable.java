package com.nordetix.selfiecamera.activity;

import android.graphics.Color;

import com.nordetix.kik.R;

/**
 * Turns the older download page's button into an enabled Apply button with white text.
 */
class LegacyDownloadedStateRunnable implements Runnable {
    final FilterDownloadActivity_bak activity;

    LegacyDownloadedStateRunnable(FilterDownloadActivity_bak activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.downloadButton.setText(R.string.str_apply);
        activity.downloadButton.setTextColor(Color.WHITE);
        activity.downloadButton.setClickable(true);
    }
}
