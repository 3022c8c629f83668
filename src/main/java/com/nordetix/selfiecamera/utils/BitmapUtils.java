/*
 * Writes a bitmap to a file and compares a bitmap's height-to-width ratio with an area's.
 */
package com.nordetix.selfiecamera.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    public static void saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) throws IOException {
        // Missing parent folders are made first so the stream below can open a file in a new
        // folder.
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(format, quality, out)) {
                throw new IOException("cannot compress " + file);
            }
        } finally {
            out.close();
        }
    }

    /** Whether the bitmap has the shape of a width x height area, so that it fills it. */
    public static boolean fitsScreen(Bitmap bitmap, int width, int height) {
        // Ratios within 0.01 count as equal, e.g. a 1080x1920 bitmap and a 720x1280 area both give
        // 1.7778, so true.
        return Math.abs((float) bitmap.getHeight() / bitmap.getWidth() - (float) height / width) < 0.01f;
    }
}
