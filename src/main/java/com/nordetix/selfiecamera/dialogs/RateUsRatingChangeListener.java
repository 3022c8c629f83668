package com.nordetix.selfiecamera.dialogs;

import android.widget.RatingBar;

/**
 * A rating given on the rating bar counts as the same number of stars tapped.
 */
class RateUsRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    final RateUsMindDialog dialog;

    RateUsRatingChangeListener(RateUsMindDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
            dialog.listener.onRatingSelected((int) rating - 1);
        }
    }
}
