/*
 * Marks the video ad label selected when the reward video ad exists and is loaded, and unselected
 * when it exists but is not loaded. With no ad at all, the label keeps its state.
 */
package com.nordetix.selfiecamera.activity;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.controller.AdController;

class VideoAdStateRunnable implements Runnable {
    final FilterDownloadActivity activity;

    VideoAdStateRunnable(FilterDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AdController.getInstance().getRewardVideoAd() != null) {
            if (AdController.getInstance().getRewardVideoAd().isLoaded()) {
                activity.findViewById(R.id.tv_video_ad).setSelected(true);
            } else {
                activity.findViewById(R.id.tv_video_ad).setSelected(false);
            }
        }
    }
}
