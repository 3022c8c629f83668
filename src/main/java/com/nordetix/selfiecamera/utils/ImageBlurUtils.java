package com.nordetix.selfiecamera.utils;

import android.graphics.Bitmap;

public class ImageBlurUtils {

    /** A soft copy of the bitmap: shrunk by the radius, then scaled back up with filtering. */
    public static Bitmap blur(Bitmap bitmap, int radius) {
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / radius),
                Math.max(1, bitmap.getHeight() / radius), true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
