package com.nordetix.selfiecamera.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of a grid: left and right around every item, top above the first row, spacing between
 * rows and bottom below the last row (pixels).
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int left, top, right, bottom, spacing;

    public GridSpacingItemDecoration(Context context, int left, int top, int right, int bottom, int spacing) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.spacing = spacing;
    }

    public int getTopSpacing() {
        return top;
    }

    public int getBottomSpacing() {
        return bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int span = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int row = parent.getChildAdapterPosition(view) / span;
        int lastRow = (state.getItemCount() - 1) / span;
        outRect.set(left, row == 0 ? top : spacing, right, row == lastRow ? bottom : 0);
    }
}
