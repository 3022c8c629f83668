package com.nordetix.selfiecamera.widget;

/**
 * Passes a failed camera operation on to the host, on the UI thread.
 */
class BrightnessRunnable implements Runnable {
    final CameraLayout layout;
    final int errorCode;

    BrightnessRunnable(CameraLayout layout, int errorCode) {
        this.layout = layout;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        layout.notifyCameraOperationFailed(errorCode);
    }
}
