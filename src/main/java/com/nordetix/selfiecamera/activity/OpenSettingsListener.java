package com.nordetix.selfiecamera.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Opens this app's settings page, where blocked permissions can be granted; onResume asks again
 * once the user comes back.
 */
class OpenSettingsListener implements View.OnClickListener {
    final PermissionRequestActivity activity;

    OpenSettingsListener(PermissionRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.awaitingSettings = true;
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
