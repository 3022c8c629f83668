package com.nordetix.selfiecamera.Debug;

import android.view.View;

/**
 * The tap on the native check text: the code shows no job for it, so it does nothing.
 */
class TmpDebugClickListener implements View.OnClickListener {
    final DebugActivity activity;

    TmpDebugClickListener(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
