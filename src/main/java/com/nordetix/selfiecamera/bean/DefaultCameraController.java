/*
 * Drives one android.hardware.Camera at a time. open releases the previous camera, opens the new
 * one, picks the preview size nearest the stored ratio and reapplies the stored flash mode. The
 * ratio and the flash mode live in fields, so they carry over when the camera is switched. Open
 * and autofocus failures reach the listener only if it also implements
 * OnCameraOperationFailedListener. Errors the camera reports itself reach any listener. The
 * orientation helpers read CameraInfo directly and need no open camera.
 */
package com.nordetix.selfiecamera.bean;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

import com.nordetix.filter.opengl.camera.CameraListener;

import java.util.ArrayList;
import java.util.List;

/**
 * CameraController over android.hardware.Camera. Flash modes are 1 auto, 2 off, 3 on; a mode the
 * camera does not support is left unset.
 */
public class DefaultCameraController implements CameraController, Camera.ErrorCallback {
    public static final int FLASH_AUTO = 1;
    public static final int FLASH_OFF = 2;
    public static final int FLASH_ON = 3;
    private CameraListener listener;
    private Camera camera;
    /**
     * Preview width over height that open aims for: 1.3333 is 4:3. setPreviewRatio ignores its
     * camera id, so one ratio serves every camera.
     */
    private float previewRatio = 1.3333f;
    private int flashMode = FLASH_OFF;

    @Override
    public void setCameraListener(CameraListener listener) {
        this.listener = listener;
    }

    @Override
    public int[] getCameraIds() {
        int back = -1;
        int front = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Keeps the first back-facing and the first front-facing camera found; later cameras
        // facing the same way are skipped.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK && back < 0) {
                back = i;
            } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && front < 0) {
                front = i;
            }
        }
        List<Integer> ids = new ArrayList<Integer>();
        if (back >= 0) {
            ids.add(back);
        }
        if (front >= 0) {
            ids.add(front);
        }
        // With no back or front camera found, id 0 is returned, so the array always holds at least
        // one id.
        if (ids.isEmpty()) {
            ids.add(0);
        }
        int[] result = new int[ids.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ids.get(i);
        }
        return result;
    }

    @Override
    public void setPreviewRatio(int cameraId, float ratio) {
        this.previewRatio = ratio;
    }

    /**
     * Releases any open camera, then opens the given one with the preview size closest to the
     * preview ratio.
     */
    @Override
    public synchronized boolean open(int id) {
        // Releasing first means switching cameras never holds two open.
        release();
        try {
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            camera = null;
            failed(ERROR_OPEN);
            return false;
        }
        camera.setErrorCallback(this);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // For a ratio of 1.3333, 1280x720 (1.7778, off by 0.4445) loses to 640x480 (off by
                // 0). On a tie the earlier size stays, because the test is strictly less.
                if (best == null || Math.abs((float) size.width / size.height - previewRatio)
                        < Math.abs((float) best.width / best.height - previewRatio)) {
                    best = size;
                }
            }
        }
        // When the camera lists no sizes, its own preview size is left unchanged.
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            camera.setParameters(parameters);
        }
        // Applies the stored flashMode to the newly opened camera, so a mode set before open still
        // takes effect.
        applyFlashMode();
        return true;
    }

    @Override
    public Camera getCamera() {
        return camera;
    }

    /**
     * Degrees the preview turns to stand upright on a portrait screen.
     */
    @Override
    public int getDisplayOrientation(int id) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // A front camera mounted at 270 gives (360 - 270) % 360 = 90. At 0 the outer modulo
            // gives 0 rather than 360.
            return (360 - info.orientation % 360) % 360;
        }
        return info.orientation % 360;
    }

    /**
     * Degrees the captured picture turns to stand upright, given the screen's rotation.
     */
    @Override
    public float getPictureAngle(Activity activity, int id) {
        int degrees;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        // Front and back cameras offset the screen rotation in opposite directions. A front camera
        // at 270 with the screen at 90 gives (270 + 90) % 360 = 0. A back camera at 90 with the
        // screen at 270 gives (90 - 270 + 360) % 360 = 180; adding 360 keeps the result from going
        // negative.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation + degrees) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    @Override
    public void autoFocus(Camera.AutoFocusCallback callback) {
        if (camera != null) {
            try {
                camera.autoFocus(callback);
            } catch (RuntimeException e) {
                failed(ERROR_PREVIEW);
            }
        }
    }

    @Override
    public boolean isFlashOn() {
        // Auto counts as on, so toggleFlash from auto turns the flash off.
        return flashMode != FLASH_OFF;
    }

    @Override
    public void toggleFlash() {
        setFlashMode(isFlashOn() ? FLASH_OFF : FLASH_ON);
    }

    @Override
    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
        applyFlashMode();
    }

    /**
     * When the camera does not support the mode, nothing is applied, but flashMode still holds the
     * new value that isFlashOn reports.
     */
    private void applyFlashMode() {
        if (camera == null) {
            return;
        }
        // Any value other than 1 or 3 maps to off.
        String mode = flashMode == FLASH_AUTO ? Camera.Parameters.FLASH_MODE_AUTO
                : flashMode == FLASH_ON ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF;
        Camera.Parameters parameters = camera.getParameters();
        List<String> supported = parameters.getSupportedFlashModes();
        if (supported == null || !supported.contains(mode)) {
            return;
        }
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }

    @Override
    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    @Override
    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    public void restartPreview() {
        if (camera != null) {
            camera.stopPreview();
            camera.startPreview();
        }
    }

    @Override
    public synchronized void release() {
        // The field is cleared, so later calls see no camera and do nothing.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onError(int error, Camera camera) {
        if (listener != null) {
            listener.onCameraError(error);
        }
    }

    /**
     * The code is dropped when the listener is null or lacks that interface.
     */
    private void failed(int errorCode) {
        if (listener instanceof OnCameraOperationFailedListener) {
            ((OnCameraOperationFailedListener) listener).onCameraOperationFailed(errorCode);
        }
    }
}
