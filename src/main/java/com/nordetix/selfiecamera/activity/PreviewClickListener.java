package com.nordetix.selfiecamera.activity;

import android.view.View;

/**
 * The older download page's tap on the preview: the code shows no job for it, so it does nothing.
 */
class PreviewClickListener implements View.OnClickListener {
    final FilterDownloadActivity_bak activity;

    PreviewClickListener(FilterDownloadActivity_bak activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
