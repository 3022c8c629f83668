/*
 * Click handler for the cancel button of the "tell us" dialog; it only dismisses the dialog and
 * opens nothing.
 */
package com.nordetix.selfiecamera.dialogs;

import android.view.View;

/**
 * Closes the "tell us" dialog.
 */
class RateUsTellUsCancelListener implements View.OnClickListener {
    final RateUsTellUsDialog dialog;

    RateUsTellUsCancelListener(RateUsTellUsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
