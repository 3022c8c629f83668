/*
 * Asks ActivityActivity for the next page whenever the last adapter row, normally the loading
 * footer, becomes visible while scrolling, and leaves the decision to canLoadMore.
 */
package com.nordetix.selfiecamera.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

class ActivityScrollListener extends RecyclerView.OnScrollListener {
    final ActivityActivity activity;

    ActivityScrollListener(ActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The list must use a LinearLayoutManager, or this cast throws.
        int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        Log.e("TAG", "LAST VISIBLE ITEM POSITION IS " + lastVisibleItemPosition);
        // With 10 images plus the footer the count is 11, so the check passes once position 10 is
        // on screen. It passes on every scroll event while that row is visible, so canLoadMore is
        // the only guard.
        if (recyclerView.getAdapter().getItemCount() - 1 == lastVisibleItemPosition) {
            if (activity.canLoadMore()) {
                activity.loadMore();
            }
        }
    }

}
