/*
 * Hands a fetched page of images to the adapter of ActivityActivity's list. A page shorter than
 * ten is treated as the last one, which drops the footer and shows a no-more message.
 */
package com.nordetix.selfiecamera.activity;

import android.widget.Toast;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.bean.ActivityImageBean;
import com.nordetix.selfiecamera.utils.ToastUtils;

import java.util.List;

class ActivityLoadRunnable implements Runnable {
    final ActivityActivity activity;
    private List<ActivityImageBean> images;

    public ActivityLoadRunnable(ActivityActivity activity, List images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void run() {
        // A null list adds nothing and leaves the footer in place, but the loading flag is still
        // cleared below.
        if (images != null) {
            ActivityImageAdapter adapter = (ActivityImageAdapter) activity.recyclerView.getAdapter();
            adapter.addImages(images);
            if (images.size() < 10) {
                adapter.showNoMore(activity.recyclerView);
                ToastUtils.show(activity.getApplicationContext(), R.string.no_more_activity_image, Toast.LENGTH_SHORT);
            }
        }
        // Cleared whether or not a page arrived.
        activity.loading = false;
    }
}
