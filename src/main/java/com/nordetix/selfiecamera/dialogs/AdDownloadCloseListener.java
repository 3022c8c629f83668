package com.nordetix.selfiecamera.dialogs;

import android.view.View;

/**
 * The close button closes the dialog; the download goes on.
 */
class AdDownloadCloseListener implements View.OnClickListener {
    final AdDownloadDialog dialog;

    AdDownloadCloseListener(AdDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
