package com.nordetix.selfiecamera.bean;

import android.graphics.Bitmap;

/**
 * What PhotoSession holds at one moment, kept to be put back later (a screen that clears the
 * session in between, such as the editor).
 */
public class PendingPhoto {
    final int mode;
    final Object layout;
    final Bitmap capturedBitmap;
    final Bitmap previewBitmap;

    PendingPhoto(int mode, Object layout, Bitmap capturedBitmap, Bitmap previewBitmap) {
        this.mode = mode;
        this.layout = layout;
        this.capturedBitmap = capturedBitmap;
        this.previewBitmap = previewBitmap;
    }
}
