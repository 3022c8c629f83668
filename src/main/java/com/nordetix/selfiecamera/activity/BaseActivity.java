/*
 * Shared base screen that lazily builds one modal "please wait" progress dialog and shows or hides
 * it on request.
 */
package com.nordetix.selfiecamera.activity;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

import com.nordetix.kik.R;

/**
 * Base of the app's screens: a modal "please wait" dialog.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog waitingDialog;

    public void showWaitingDialog() {
        // The dialog is created once and reused on later calls. Because it is not cancelable, Back
        // does not close it: only dismissWaitingDialog does.
        if (waitingDialog == null) {
            waitingDialog = new ProgressDialog(this);
            waitingDialog.setMessage(getString(R.string.please_wait));
            waitingDialog.setCancelable(false);
        }
        waitingDialog.show();
    }

    public void dismissWaitingDialog() {
        // Calling dismiss before any show, or twice in a row, does nothing.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }
}
