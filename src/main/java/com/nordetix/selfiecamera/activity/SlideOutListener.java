package com.nordetix.selfiecamera.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Closes the preview once its bottom bar has slid out.
 */
class SlideOutListener extends AnimatorListenerAdapter {
    final PreviewActivity activity;

    SlideOutListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finish();
    }
}
