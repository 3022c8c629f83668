package com.nordetix.selfiecamera.activity;

import android.os.Handler;
import android.os.Message;

import java.io.File;

/**
 * A ready bitmap written into the preview's photo file (1001, or 1002 when it failed) counts as
 * that photo processed.
 */
class SaveCallback implements Handler.Callback {
    final PreviewActivity activity;
    final File imageFile;

    SaveCallback(PreviewActivity activity, File imageFile) {
        this.activity = activity;
        this.imageFile = imageFile;
    }

    @Override
    public boolean handleMessage(Message msg) {
        msg.obj = imageFile;
        activity.onImageProcessed(msg);
        activity.dismissWaitingDialog();
        return true;
    }
}
