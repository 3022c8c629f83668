/*
 * Holds the layout it was built for and invalidates it on each animator update, so the layout's
 * own drawing repaints the bars.
 */
package com.nordetix.selfiecamera.widget;

import android.animation.ValueAnimator;

/**
 * Redraws the layout while the margin bars animate.
 */
class BarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CameraLayout layout;

    BarUpdateListener(CameraLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layout.invalidate();
    }
}
