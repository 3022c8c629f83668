package com.nordetix.selfiecamera.dialogs;

import com.nordetix.selfiecamera.controller.StarRatingListener;
import com.nordetix.selfiecamera.utils.AppShareUtils;

/**
 * Four or five stars (index 3 or 4) open the app's store page; fewer ask what to improve.
 */
class RateUsStarListener implements StarRatingListener {
    final RateUsMindDialog dialog;

    RateUsStarListener(RateUsMindDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRatingSelected(int index) {
        dialog.dismiss();
        if (index >= 3) {
            AppShareUtils.rateApp(dialog.context);
        } else {
            new RateUsTellUsDialog(dialog.context).show();
        }
    }
}
