/*
 * Shows a load failure message on ActivityActivity. If the list has an adapter, it also removes
 * the loading footer through showNoMore, which stays set for that adapter.
 */
package com.nordetix.selfiecamera.activity;

import android.widget.Toast;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.utils.ToastUtils;

class LoadImageFailedRunnable implements Runnable {
    final ActivityActivity activity;

    LoadImageFailedRunnable(ActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.show(activity.getApplicationContext(), R.string.load_activity_image_failed, Toast.LENGTH_SHORT);
        ActivityImageAdapter adapter = (ActivityImageAdapter) activity.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.showNoMore(activity.recyclerView);
        }
    }
}
