package com.nordetix.selfiecamera.activity;

import com.nordetix.selfiecamera.controller.VideoAdListener;

/**
 * The video button follows whether a video is ready; watching one to the end unlocks the filter.
 */
class FilterVideoAdListener implements VideoAdListener {
    final FilterDownloadActivity activity;

    FilterVideoAdListener(FilterDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.runOnUiThread(new VideoAdStateRunnable(activity));
    }

    @Override
    public void onAdClosed() {
        activity.runOnUiThread(new VideoAdStateRunnable(activity));
    }

    @Override
    public void onRewarded() {
        activity.runOnUiThread(new UnlockRunnable(activity));
    }
}
