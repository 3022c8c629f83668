package com.nordetix.selfiecamera.fragment;

import android.widget.LinearLayout;

import com.nordetix.selfiecamera.bean.FilterManager;

/**
 * Once the list is laid out, selects the current filter and scrolls to it.
 */
class FilterListLayoutTask implements Runnable {
    final FilterFragment fragment;
    final LinearLayout container;

    FilterListLayoutTask(FilterFragment fragment, LinearLayout container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public void run() {
        fragment.onFilterChanged(true, FilterManager.getCurrentFilter(), null);
    }
}
