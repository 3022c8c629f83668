package com.nordetix.selfiecamera.activity;

import android.view.View;

/**
 * Asks for the permissions again after they were denied without "don't ask again".
 */
class RequestPermissionListener implements View.OnClickListener {
    final PermissionRequestActivity activity;

    RequestPermissionListener(PermissionRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPermissionsFor(activity.permissions);
    }
}
