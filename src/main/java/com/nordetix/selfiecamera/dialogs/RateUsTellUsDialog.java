/*
 * Shows a feedback dialog without a title. Its cancel and confirm buttons each get their own
 * listener class, bound to this dialog after the layout is set.
 */
package com.nordetix.selfiecamera.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.nordetix.kik.R;

/**
 * 收集用户对程序的评价
 */
public class RateUsTellUsDialog extends Dialog{
    /**
     * Uses the ad_dialog style by default, the same style AdDownloadDialog and RateUsMindDialog
     * use.
     */
    public RateUsTellUsDialog(Context context) {
        this(context,R.style.ad_dialog);
    }

    public RateUsTellUsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate_us_tell_us);
        findViewById(R.id.cancel).setOnClickListener(new RateUsTellUsCancelListener(this));

        findViewById(R.id.confirm).setOnClickListener(new RateUsTellUsConfirmListener(this));

    }

}
