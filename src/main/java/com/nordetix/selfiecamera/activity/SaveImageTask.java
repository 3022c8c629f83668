package com.nordetix.selfiecamera.activity;

import android.graphics.Bitmap;

import com.nordetix.selfiecamera.utils.BitmapUtils;
import com.nordetix.selfiecamera.utils.FileUtils;

import java.io.File;

/**
 * Renders the Instagram picture (1080 x 1080) into a JPEG file off the UI thread, then sends it
 * to Instagram, or says the file could not be written.
 */
class SaveImageTask extends Thread {
    final InstagramSendActivity activity;

    SaveImageTask(InstagramSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final File file = FileUtils.createTimestampedFile();
        boolean written = false;
        try {
            BitmapUtils.saveBitmap(activity.renderResult(1080, 1080), file, Bitmap.CompressFormat.JPEG, 95);
            written = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        final boolean send = written;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissWaitingDialog();
                if (send) {
                    activity.sendToInstagram(file);
                } else {
                    activity.showCompressFailed();
                }
            }
        });
    }
}
