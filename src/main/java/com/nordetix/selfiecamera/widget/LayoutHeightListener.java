package com.nordetix.selfiecamera.widget;

/**
 * Told the height left below the camera preview whenever the preview is laid out again.
 */
public interface LayoutHeightListener {
    void onHeightChanged(int height);
}
