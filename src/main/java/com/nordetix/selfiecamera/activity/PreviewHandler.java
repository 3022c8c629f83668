package com.nordetix.selfiecamera.activity;

import android.os.Handler;
import android.os.Message;

/**
 * The preview's background results: processing (1001 done, 1002 failed) and the copy into the
 * gallery (3000 done, 3001 failed), each with its file. The waiting dialog goes either way.
 */
class PreviewHandler extends Handler {
    final PreviewActivity activity;

    PreviewHandler(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001 || msg.what == 1002) {
            activity.onImageProcessed(msg);
        } else {
            activity.onPhotoSaved(msg);
        }
        activity.dismissWaitingDialog();
    }
}
