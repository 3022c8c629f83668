/*
 * Click handler for the confirm button of the "tell us" dialog: it opens the feedback screen
 * through AppShareUtils with the dialog's context, then dismisses the dialog.
 */
package com.nordetix.selfiecamera.dialogs;

import android.view.View;

import com.nordetix.selfiecamera.utils.AppShareUtils;

/**
 * Opens the feedback and closes the "tell us" dialog.
 */
class RateUsTellUsConfirmListener implements View.OnClickListener {
    final RateUsTellUsDialog dialog;

    RateUsTellUsConfirmListener(RateUsTellUsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppShareUtils.openFeedback(dialog.getContext());
        dialog.dismiss();
    }
}
