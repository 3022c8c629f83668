package com.nordetix.selfiecamera.widget;

/**
 * Focuses the camera once, after a tap on the preview.
 */
class FocusRunnable implements Runnable {
    final CameraLayout layout;

    FocusRunnable(CameraLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.autoFocus(null);
    }
}
