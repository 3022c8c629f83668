/*
 * On a long press, copies the stored push token to the clipboard under the label "push token",
 * using the clipboard service from the activity.
 */
package com.nordetix.selfiecamera.Debug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.nordetix.selfiecamera.ApplicationPreference;

/**
 * Copies the push token to the clipboard.
 */
class PushTokenLongClickListener implements View.OnLongClickListener {
    final DebugActivity activity;

    PushTokenLongClickListener(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("push token", ApplicationPreference.getPushToken()));
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
