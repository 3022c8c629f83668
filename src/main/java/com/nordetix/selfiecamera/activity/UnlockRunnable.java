/*
 * Unlocks the screen's current filter: hides the unlock panel, records the filter name as unlocked
 * and saves the unlocked list.
 */
package com.nordetix.selfiecamera.activity;

import android.view.View;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.UnlockManager;

class UnlockRunnable implements Runnable {
    final FilterDownloadActivity activity;

    UnlockRunnable(FilterDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.ll_unlock_layout).setVisibility(View.INVISIBLE);
        UnlockManager.unlock(activity.filterItem.name);
        // Called after unlock, so the new name is part of what gets saved.
        UnlockManager.save();
    }
}
