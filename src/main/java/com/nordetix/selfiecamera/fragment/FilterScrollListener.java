/*
 * A scroll listener that makes the filter panel's adapter unclickable on every scroll state
 * change, including the change back to idle.
 */
package com.nordetix.selfiecamera.fragment;

import android.support.v7.widget.RecyclerView;

class FilterScrollListener extends RecyclerView.OnScrollListener {
    final FilterFragment fragment;

    FilterScrollListener(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        super.onScrollStateChanged(recyclerView, state);
        ((FilterPanelAdapter) fragment.filterList.getAdapter()).setClickable(false);
    }

}
