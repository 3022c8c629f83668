package com.nordetix.selfiecamera.sticker;

import android.graphics.Matrix;

/**
 * A sticker's move, scale and rotation, kept apart so that they can be handed to the view (which
 * scales and rotates about its centre), and as one matrix that maps the sticker's frame onto the
 * screen.
 */
class StickerMatrix {
    private final Matrix matrix = new Matrix();
    private float centerX, centerY;
    private float translateX, translateY;
    private float scale, rotation;
    private float minScale;
    private boolean scaleLimited;

    StickerMatrix(int left, int top, int w, int h) {
        reset(left, top, w, h);
    }

    void reset(int left, int top, int w, int h) {
        centerX = left + w / 2f;
        centerY = top + h / 2f;
        translateX = translateY = rotation = 0;
        scale = 1;
        update();
    }

    void setMinScale(float sx, float sy) {
        minScale = Math.max(sx, sy);
    }

    void setScaleLimited(boolean limited) {
        scaleLimited = limited;
    }

    void postTranslate(float dx, float dy) {
        translateX += dx;
        translateY += dy;
        update();
    }

    /** Scales about the sticker's centre; while limited, never below the smallest scale. */
    void postScale(float sx, float sy) {
        scale *= sx;
        if (scaleLimited && scale < minScale) {
            scale = minScale;
        }
        update();
    }

    /** Rotates about the sticker's centre. */
    void postRotate(float degrees) {
        rotation += degrees;
        update();
    }

    float getTranslateX() {
        return translateX;
    }

    float getTranslateY() {
        return translateY;
    }

    float getScaleX() {
        return scale;
    }

    float getScaleY() {
        return scale;
    }

    float getRotation() {
        return rotation;
    }

    Matrix getMatrix() {
        return matrix;
    }

    // The same order as a View: scale, then rotate about the centre, then move.
    private void update() {
        matrix.setScale(scale, scale, centerX, centerY);
        matrix.postRotate(rotation, centerX, centerY);
        matrix.postTranslate(translateX, translateY);
    }
}
