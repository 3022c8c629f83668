package com.nordetix.selfiecamera.dialogs;

import android.content.DialogInterface;

/**
 * Takes the share dialog's ad away when the dialog closes.
 */
class ShareDismissListener implements DialogInterface.OnDismissListener {
    final ShareDialog dialog;

    ShareDismissListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        if (dialog.location != -1) {
            dialog.adController.removeAd(dialog.location);
        }
    }
}
