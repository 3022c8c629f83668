package com.nordetix.selfiecamera.bean;

import android.graphics.RectF;

import java.io.Serializable;

/**
 * One pane of a multi-pane layout: its aspect ratio and its bounds as fractions of the layout.
 */
public class PhotoPane implements Serializable {

    private static final long serialVersionUID = 1L;
    private final float ratio;
    private final float left, top, right, bottom;

    public PhotoPane(float ratio, float left, float top, float right, float bottom) {
        this.ratio = ratio;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getRatio() {
        return ratio;
    }

    /** The pane's bounds in a layout of the given size. */
    public RectF getRect(int width, int height) {
        return new RectF(left * width, top * height, right * width, bottom * height);
    }
}
