package com.nordetix.selfiecamera.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps touches on the filter panel from reaching the views under it.
 */
class FilterListTouchListener implements View.OnTouchListener {
    final FilterListFragment fragment;

    FilterListTouchListener(FilterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
