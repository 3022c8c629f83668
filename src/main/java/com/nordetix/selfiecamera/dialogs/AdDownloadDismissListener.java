/*
 * When the download dialog closes by any route, this takes the dialog's download listener off the
 * message helper, so messages stop reaching a dialog that is no longer shown.
 */
package com.nordetix.selfiecamera.dialogs;

import android.content.DialogInterface;

import com.nordetix.selfiecamera.utils.MessageDeliverHelper;

/**
 * A closed dialog no longer follows the download.
 */
class AdDownloadDismissListener implements DialogInterface.OnDismissListener {
    final AdDownloadDialog dialog;

    AdDownloadDismissListener(AdDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        MessageDeliverHelper.getInstance().removeListener(dialog.downloadListener);
    }
}
