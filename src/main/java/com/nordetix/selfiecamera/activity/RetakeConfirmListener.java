package com.nordetix.selfiecamera.activity;

import android.content.DialogInterface;

import com.nordetix.selfiecamera.bean.PhotoPane;

/**
 * The retake is confirmed: the pane goes back to the camera.
 */
class RetakeConfirmListener implements DialogInterface.OnClickListener {
    final PreviewActivity activity;
    final PhotoPane pane;

    RetakeConfirmListener(PreviewActivity activity, PhotoPane pane) {
        this.activity = activity;
        this.pane = pane;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.returnCanceledPane(pane);
    }
}
