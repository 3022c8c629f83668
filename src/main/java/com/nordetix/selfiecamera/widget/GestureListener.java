/*
 * Turns gestures from the layout's detector into camera actions: a tap posts the shared focus
 * runnable, and a drag adds up its distance into whole brightness steps.
 */
package com.nordetix.selfiecamera.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A tap on the preview focuses; a vertical drag changes the brightness, one step per 20 pixels
 * (up is brighter).
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private static final int STEP = 20;
    final CameraLayout layout;
    private float pending;

    GestureListener(CameraLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Each drag starts from zero, so a leftover from the previous drag cannot add a step.
        pending = 0;
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Drops a focus that has not run yet, so quick repeated taps focus only once.
        layout.handler.removeCallbacks(layout.focusRunnable);
        layout.handler.post(layout.focusRunnable);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        pending += distanceY;
        // distanceY is positive when the finger moves up. For example, 45 gives 2 steps and keeps
        // 5, and -25 gives -1 step and keeps -5, because the cast truncates toward zero.
        int steps = (int) (pending / STEP);
        if (steps != 0) {
            pending -= steps * STEP;
            layout.changeBrightness(steps);
        }
        return true;
    }
}
