/*
 * Wraps an inflated collage layout in a FrameLayout. Every constructor inflates
 * custom_view_collage into this view, then wires a DragController built on the DragLayer into the
 * CollageLayout, so both are ready as soon as the view exists. Callers reach the collage through
 * getCollageLayout and resize only the drag layer through changeSize.
 */
package com.nordetix.selfiecamera.PhotoGridPage.newCollageView.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.PhotoGridPage.newCollageView.DragController;

public class CollageCombineView extends FrameLayout {
    DragLayer dragLayer;
    private CollageLayout mCollageLayout;

    public CollageCombineView(Context context) {
        super(context);
        initView(context);
    }

    public CollageCombineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CollageCombineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CollageLayout getCollageLayout() {
        return mCollageLayout;
    }

    /**
     * Resizes the drag layer in pixels by editing its existing layout params. requestLayout is
     * needed because changing the params alone does not trigger a new measure and layout pass.
     */
    public void changeSize(int width, int height) {
        ViewGroup.LayoutParams params = dragLayer.getLayoutParams();
        params.height = height;
        params.width = width;
        dragLayer.requestLayout();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.custom_view_collage, this, true);
        dragLayer = findViewById(R.id.draglayer);
        DragController dragController = new DragController(dragLayer);
        mCollageLayout = findViewById(R.id.collage);
        mCollageLayout.setDragController(dragController);
    }
}
