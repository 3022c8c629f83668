package com.nordetix.selfiecamera.bean;

import android.graphics.Bitmap;

/**
 * The photo passed between the camera, the preview and the editor. Mode 1 is a photo taken on
 * the camera that still has to be processed from its layout; mode 2 is a photo whose bitmap is
 * ready.
 */
public class PhotoSession {
    private static int mode;
    private static Object layout;
    private static Bitmap capturedBitmap;
    private static Bitmap previewBitmap;

    public static int getMode() {
        return mode;
    }

    public static void setMode(int value) {
        mode = value;
    }

    public static Object getLayout() {
        return layout;
    }

    public static void setLayout(Object value) {
        layout = value;
    }

    public static Bitmap getCapturedBitmap() {
        return capturedBitmap;
    }

    public static void setCapturedBitmap(Bitmap bitmap) {
        capturedBitmap = bitmap;
    }

    public static Bitmap getPreviewBitmap() {
        return previewBitmap;
    }

    public static void setPreviewBitmap(Bitmap bitmap) {
        previewBitmap = bitmap;
    }

    public static PendingPhoto getEditState() {
        return new PendingPhoto(mode, layout, capturedBitmap, previewBitmap);
    }

    public static void restoreEditState(PendingPhoto state) {
        mode = state.mode;
        layout = state.layout;
        capturedBitmap = state.capturedBitmap;
        previewBitmap = state.previewBitmap;
    }

    public static void clear() {
        mode = 0;
        layout = null;
        capturedBitmap = null;
        previewBitmap = null;
    }
}
