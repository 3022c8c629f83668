/*
 * Dialog button handler that closes the photo editor. Edits that were not saved are lost.
 */
package com.nordetix.selfiecamera.activity;

import android.content.DialogInterface;

/**
 * Leaves the editor without saving.
 */
class GiveUpClickListener implements DialogInterface.OnClickListener {
    final ImagePostProductionActivity activity;

    GiveUpClickListener(ImagePostProductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
