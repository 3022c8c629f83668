package com.nordetix.selfiecamera.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nordetix.kik.R;

/**
 * Spaces the cells of a grid apart and keeps room above the first row for a header laid over
 * the list.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int divider;
    private int headerHeight;

    public DividerItemDecoration(Context context) {
        divider = context.getResources().getDimensionPixelSize(R.dimen.store_divider);
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spans = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        outRect.set(divider, divider, divider, divider);
        if (parent.getChildAdapterPosition(view) < spans) {
            outRect.top += headerHeight;
        }
    }
}
