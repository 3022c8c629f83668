package com.nordetix.selfiecamera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import java.io.File;

/**
 * Writes a ready bitmap into a file as a JPEG, off the UI thread, and tells the listener on the
 * UI thread: 1001 when written, 1002 when not.
 */
public class ImageSaveTask implements Runnable {
    private final Context context;
    private final Bitmap bitmap;
    private final File file;
    private Handler.Callback listener;

    public ImageSaveTask(Context context, Bitmap bitmap, File file) {
        this.context = context;
        this.bitmap = bitmap;
        this.file = file;
    }

    public void setSaveListener(Handler.Callback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        int what = 1002;
        try {
            BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, 90);
            what = 1001;
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Handler(context.getMainLooper(), listener).sendEmptyMessage(what);
    }
}
