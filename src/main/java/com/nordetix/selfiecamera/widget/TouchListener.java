package com.nordetix.selfiecamera.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands the preview's touches to the layout's gesture detector.
 */
class TouchListener implements View.OnTouchListener {
    final CameraLayout layout;

    TouchListener(CameraLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return layout.gestureDetector.onTouchEvent(event);
    }
}
