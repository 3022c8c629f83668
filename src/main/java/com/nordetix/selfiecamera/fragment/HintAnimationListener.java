package com.nordetix.selfiecamera.fragment;

import android.view.View;
import android.view.animation.Animation;

/**
 * Once the delete hint has slid in, the timer slides it out; once out, it is hidden.
 */
class HintAnimationListener implements Animation.AnimationListener {
    final HintAnimationTask task;

    HintAnimationListener(HintAnimationTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (task.show) {
            task.owner.startHintTimer();
        } else {
            task.owner.deleteHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
