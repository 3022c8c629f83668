package com.nordetix.selfiecamera.activity;

import android.view.View;

import com.nordetix.selfiecamera.dialogs.ShareDialog;

/**
 * The editor's share button, once the photo is saved: offers the saved file to other apps.
 */
class ShareSavedClickListener implements View.OnClickListener {
    final ImagePostProductionActivity activity;

    ShareSavedClickListener(ImagePostProductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ShareDialog(activity).setLocation(5).setFilePath(activity.saveFile.getPath()).show();
    }
}
