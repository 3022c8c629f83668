package com.nordetix.selfiecamera.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nordetix.selfiecamera.bean.PhotoSession;
import com.nordetix.selfiecamera.utils.FileUtils;
import com.nordetix.selfiecamera.utils.ImageProcessTask;

import java.io.File;

/**
 * Makes the editor's bitmap from the photo the camera took (PhotoSession's layout), off the UI
 * thread, and hands it to the editor's handler as a loaded image.
 */
class GenerateBitmapRunnable implements Runnable {
    final ImagePostProductionActivity activity;

    GenerateBitmapRunnable(ImagePostProductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        File file = FileUtils.createTimestampedFile();
        new ImageProcessTask(activity.handler, PhotoSession.getMode(), file, null, false).run();
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            activity.onLoadFailed(file.getPath());
        } else {
            activity.handler.obtainMessage(2000, bitmap).sendToTarget();
        }
    }
}
