/*
 * Displays a picture stretched to fill the view. When the finger lifts, it hands the listener the
 * first pane of the set root whose rect, scaled to the view's size, holds the touch point.
 */
package com.nordetix.selfiecamera.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.nordetix.selfiecamera.bean.PhotoPane;
import com.nordetix.selfiecamera.bean.PhotoPaneRoot;

/**
 * Shows a photo made of panes, stretched over the view, and tells the listener which pane a tap
 * falls in.
 */
public class PhotoPaneView extends ImageView {
    private PhotoPaneRoot paneRoot;
    private OnPaneSelectedListener listener;

    public PhotoPaneView(Context context) {
        super(context);
        // FIT_XY makes the picture fill exactly the view's bounds, which is the same frame the
        // pane rects are scaled to.
        setScaleType(ScaleType.FIT_XY);
    }

    public void setPhotoPaneRoot(PhotoPaneRoot paneRoot) {
        this.paneRoot = paneRoot;
    }

    public void setOnPaneSelectedListener(OnPaneSelectedListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null && paneRoot != null) {
            for (PhotoPane pane : paneRoot.getPanes()) {
                if (pane.getRect(getWidth(), getHeight()).contains(event.getX(), event.getY())) {
                    listener.onPaneSelected(pane);
                    break;
                }
            }
        }
        // Consumes every event, including the down, so the lift arrives; touches before a root and
        // a listener are set do nothing.
        return true;
    }
}
