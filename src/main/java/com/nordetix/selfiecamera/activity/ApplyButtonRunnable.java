/*
 * Puts the download button of FilterDownloadActivity into its apply state: apply label, white text
 * and clickable again.
 */
package com.nordetix.selfiecamera.activity;

import android.graphics.Color;

import com.nordetix.kik.R;

class ApplyButtonRunnable implements Runnable {
    final FilterDownloadActivity activity;

    ApplyButtonRunnable(FilterDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.downloadButton.setText(R.string.str_apply);
        activity.downloadButton.setTextColor(Color.WHITE);
        activity.downloadButton.setClickable(true);
    }
}
