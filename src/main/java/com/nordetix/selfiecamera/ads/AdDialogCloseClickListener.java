package com.nordetix.selfiecamera.ads;

import android.view.View;

/** The close button of the ad dialog. */
class AdDialogCloseClickListener implements View.OnClickListener {
    private final AdDialog dialog;

    AdDialogCloseClickListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
