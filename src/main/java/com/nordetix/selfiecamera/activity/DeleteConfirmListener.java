/*
 * Dialog click handler that removes a filter's folder from disk and the filter itself from
 * FilterManager's shared list. It then refreshes FilterManageActivity's list.
 */
package com.nordetix.selfiecamera.activity;

import android.content.DialogInterface;

import com.nordetix.selfiecamera.bean.FilterBean;
import com.nordetix.selfiecamera.bean.FilterManager;
import com.nordetix.selfiecamera.utils.FileUtils;

/**
 * Deletes the confirmed filter's folder and takes it off the filter list.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final FilterManageActivity activity;
    final FilterBean filter;

    DeleteConfirmListener(FilterManageActivity activity, FilterBean filter) {
        this.activity = activity;
        this.filter = filter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FileUtils.deleteFile(filter.getPath());
        FilterManager.getFilters().remove(filter);
        // FilterListAdapter reads FilterManager's list directly, so without this notify its rows
        // and item count would go stale after the removal.
        activity.adapter.notifyDataSetChanged();
    }
}
