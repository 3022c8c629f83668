package com.nordetix.selfiecamera.bean;

import android.app.Activity;
import android.hardware.Camera;

import com.nordetix.filter.opengl.camera.CameraListener;

/**
 * Opens and drives one camera at a time. Failures go to the listener: an
 * OnCameraOperationFailedListener hears the operation that failed, and every listener hears the
 * camera's own errors.
 */
public interface CameraController {
    int ERROR_OPEN = 1;
    int ERROR_PREVIEW = 2;

    void setCameraListener(CameraListener listener);

    /** Camera ids ordered back, front; a device with one camera has one. */
    int[] getCameraIds();

    void setPreviewRatio(int cameraId, float ratio);

    boolean open(int cameraId);

    Camera getCamera();

    int getDisplayOrientation(int cameraId);

    float getPictureAngle(Activity activity, int cameraId);

    void autoFocus(Camera.AutoFocusCallback callback);

    boolean isFlashOn();

    void toggleFlash();

    void setFlashMode(int flashMode);

    void startPreview();

    void stopPreview();

    void restartPreview();

    void release();
}
