package com.nordetix.selfiecamera.activity;

import android.view.View;

/**
 * The older download page's long press on the preview: the code shows no job for it, so it is
 * left unhandled.
 */
class PreviewLongClickListener implements View.OnLongClickListener {
    final FilterDownloadActivity_bak activity;

    PreviewLongClickListener(FilterDownloadActivity_bak activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
