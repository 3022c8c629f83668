/*
 * Receives the outcome of loading an image for the post production screen, on the handler's
 * thread, and acts on it.
 */
package com.nordetix.selfiecamera.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.ApplicationPreference;
import com.nordetix.selfiecamera.utils.ToastUtils;

import java.io.IOException;

class ImagePostHandler extends Handler {
    final ImagePostProductionActivity activity;

    ImagePostHandler(ImagePostProductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes 2001 and 4000 show a message and leave the screen, and 2000 carries the bitmap in
        // msg.obj. Any other code does nothing here.
        switch (msg.what) {
            case 2001:
                ToastUtils.show(activity.getApplicationContext(), R.string.image_load_failed, Toast.LENGTH_SHORT);
                activity.onBackPressed();
                break;
            case 2000:
                Bitmap result = (Bitmap) msg.obj;
                // The bitmap is assigned before postImageToLayout and saveBitmap run, and both use
                // activity.bitmap.
                activity.bitmap = result;
                activity.postImageToLayout();
                // With auto save on, a successful save calls onSaveComplete. An IOException is
                // reported through updateSaveState(false) instead of reaching the caller.
                if (ApplicationPreference.isAutoSave()) {
                    try {
                        activity.saveBitmap(activity.bitmap, activity.saveFile);
                        activity.onSaveComplete();
                    } catch (IOException e) {
                        e.printStackTrace();
                        activity.updateSaveState(false);
                    }
                }
                break;
            case 4000:
                ToastUtils.show(activity.getApplicationContext(), R.string.str_no_sdcard_permission, Toast.LENGTH_SHORT);
                activity.onBackPressed();
                break;
        }
        // Runs after every message, including unknown codes and the error paths that have already
        // called onBackPressed.
        activity.dismissWaitingDialog();
    }
}
