package com.nordetix.selfiecamera.widget;

/**
 * Opens the camera with the given id off the UI thread, then shows it on the UI thread and tells
 * the host which facing is now open.
 */
class CameraRunnable implements Runnable {
    final CameraLayout layout;
    private int cameraId;

    CameraRunnable(CameraLayout layout) {
        this.layout = layout;
    }

    void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public void run() {
        final int id = cameraId;
        synchronized (CameraLayout.sLock) {
            if (layout.stopped || !layout.cameraController.open(id)) {
                return;
            }
        }
        layout.post(new Runnable() {
            @Override
            public void run() {
                if (layout.stopped) {
                    return;
                }
                layout.cameraId = id;
                layout.openCamera();
                if (layout.cameraChangedListener != null) {
                    layout.cameraChangedListener.onCameraSwitched(layout.getFacingIndex(id));
                }
            }
        });
    }
}
