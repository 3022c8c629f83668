package com.nordetix.selfiecamera.widget;

/**
 * Told when a camera switch starts and when the camera with the given facing index (0 back,
 * 1 front) is open.
 */
public interface CameraChangedListener {
    void onCameraSwitchStart();

    void onCameraSwitched(int facingIndex);
}
