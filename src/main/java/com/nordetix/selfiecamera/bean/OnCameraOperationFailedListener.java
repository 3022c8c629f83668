package com.nordetix.selfiecamera.bean;

/**
 * Told when a camera operation fails, with one of CameraController's error codes.
 */
public interface OnCameraOperationFailedListener {
    void onCameraOperationFailed(int errorCode);
}
