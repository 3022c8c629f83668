package com.nordetix.selfiecamera.activity;

import android.view.View;

import com.nordetix.selfiecamera.analytics.PreviewActionEvents;

/**
 * The preview's save-or-share button once the photo is saved: offers it to any app.
 */
class ShareClickListener implements View.OnClickListener {
    final PreviewActivity activity;

    ShareClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PreviewActionEvents.onShareAll();
        activity.shareToAll();
    }
}
