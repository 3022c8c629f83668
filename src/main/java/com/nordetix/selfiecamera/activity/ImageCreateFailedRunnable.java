/*
 * Tells the user the image could not be created and closes the waiting dialog of the post
 * production screen.
 */
package com.nordetix.selfiecamera.activity;

import android.widget.Toast;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.utils.ToastUtils;

class ImageCreateFailedRunnable implements Runnable {
    final ImagePostProductionActivity activity;

    ImageCreateFailedRunnable(ImagePostProductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.show(activity.getApplicationContext(), R.string.image_create_failed, Toast.LENGTH_SHORT);
        activity.dismissWaitingDialog();
    }
}
