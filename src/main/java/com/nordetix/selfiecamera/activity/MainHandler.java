/*
 * Handles capture results for MainActivity. Code 1001 carries the File to finish with, 1002 shows
 * a failure message and closes the screen, and the waiting dialog is dismissed after any message.
 */
package com.nordetix.selfiecamera.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.utils.ToastUtils;

import java.io.File;

class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                File file = (File) msg.obj;
                activity.finishWithFile(file);
                break;
            case 1002:
                ToastUtils.show(activity.getApplicationContext(), R.string.capture_failed, Toast.LENGTH_SHORT);
                activity.finish();
                break;
        }
        activity.dismissWaitingDialog();
    }
}
