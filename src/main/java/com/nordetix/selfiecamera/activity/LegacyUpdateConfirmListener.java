package com.nordetix.selfiecamera.activity;

import android.content.Context;
import android.content.DialogInterface;

import com.nordetix.moreapp.util.MoreAppUtils;

/**
 * Opens the app's store page, to update the app for a filter that needs a newer version.
 */
class LegacyUpdateConfirmListener implements DialogInterface.OnClickListener {
    final FilterDownloadActivity_bak activity;
    final Context context;

    LegacyUpdateConfirmListener(FilterDownloadActivity_bak activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MoreAppUtils.openMarket(context, context.getPackageName());
    }
}
