package com.nordetix.selfiecamera.ads;

import android.content.DialogInterface;

/** Tells the ad dialog's listener, if it has one, that the dialog has closed. */
class AdDialogDismissListener implements DialogInterface.OnDismissListener {
    private final AdDialog dialog;

    AdDialogDismissListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        if (dialog.listener != null) {
            dialog.listener.onClosed(dialog, false);
        }
    }
}
