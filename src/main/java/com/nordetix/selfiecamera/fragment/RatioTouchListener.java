package com.nordetix.selfiecamera.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps touches on the panel from reaching the camera preview beneath it.
 */
class RatioTouchListener implements View.OnTouchListener {
    final RatioListFragment fragment;

    RatioTouchListener(RatioListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
