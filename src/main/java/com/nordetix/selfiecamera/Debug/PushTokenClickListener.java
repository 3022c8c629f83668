/*
 * On each tap, reads the stored push token and writes it into the tapped view, which must be a
 * TextView or the cast fails.
 */
package com.nordetix.selfiecamera.Debug;

import android.view.View;
import android.widget.TextView;

import com.nordetix.selfiecamera.ApplicationPreference;

/**
 * Shows the push token in the view tapped.
 */
class PushTokenClickListener implements View.OnClickListener {
    final DebugActivity activity;

    PushTokenClickListener(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((TextView) v).setText(ApplicationPreference.getPushToken());
    }
}
