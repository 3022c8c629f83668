package com.nordetix.rcfcmlibrary.fcm;

import android.graphics.Bitmap;

class BitmapUtil {
    /**
     * Scales to a square of the given side; a failed download (null) stays null.
     */
    static Bitmap scale(Bitmap bitmap, int size) {
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, size, size, true);
    }
}
