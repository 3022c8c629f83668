package com.nordetix.selfiecamera.widget;

/**
 * After the camera reported an error, releases it and opens it again.
 */
class CameraErrorRunnable implements Runnable {
    final CameraLayout layout;

    CameraErrorRunnable(CameraLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.pause();
        layout.resume();
    }
}
