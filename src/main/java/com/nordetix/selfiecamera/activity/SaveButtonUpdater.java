/*
 * Switches the save button of the post production screen between two states. When share is true it
 * shows the share drawable and sends clicks to shareSavedClickListener; otherwise it shows the
 * save drawable and sends clicks to saveClickListener.
 */
package com.nordetix.selfiecamera.activity;

import android.support.v4.content.ContextCompat;
import android.widget.ImageButton;

import com.nordetix.kik.R;

class SaveButtonUpdater implements Runnable {
    final ImagePostProductionActivity activity;
    final boolean share;

    SaveButtonUpdater(ImagePostProductionActivity activity, boolean share) {
        this.activity = activity;
        this.share = share;
    }

    @Override
    public void run() {
        // Drawable and listener are replaced together, so the icon always matches what a click
        // does.
        if (share) {
            ((ImageButton) activity.findViewById(R.id.ib_save)).setImageDrawable(
                    ContextCompat.getDrawable(
                            activity,
                            R.drawable.button_bg_share
                    )
            );
            activity.findViewById(R.id.ib_save).setOnClickListener(activity.shareSavedClickListener);
        } else {
            ((ImageButton) activity.findViewById(R.id.ib_save)).setImageDrawable(
                    ContextCompat.getDrawable(
                            activity,
                            R.drawable.button_bg_save
                    )
            );
            activity.findViewById(R.id.ib_save).setOnClickListener(activity.saveClickListener);
        }
    }
}
