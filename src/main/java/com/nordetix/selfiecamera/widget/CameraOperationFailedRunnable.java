package com.nordetix.selfiecamera.widget;

/**
 * Passes a failed camera operation on to the host, on the UI thread.
 */
class CameraOperationFailedRunnable implements Runnable {
    final CameraLayout layout;
    final int errorCode;

    CameraOperationFailedRunnable(CameraLayout layout, int errorCode) {
        this.layout = layout;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        layout.notifyCameraOperationFailed(errorCode);
    }
}
