/*
 * Confirm-button handler of the delete-filter dialog: it removes the filter's folder from disk,
 * takes that filter out of FilterManager's shared live list, and makes the fragment's adapter
 * redraw.
 */
package com.nordetix.selfiecamera.fragment;

import android.content.DialogInterface;

import com.nordetix.selfiecamera.bean.FilterBean;
import com.nordetix.selfiecamera.bean.FilterManager;
import com.nordetix.selfiecamera.utils.FileUtils;

/**
 * Deletes the confirmed filter's folder and takes it off the filter list.
 */
class DeleteFilterConfirmListener implements DialogInterface.OnClickListener {
    final LocalFilterFragment fragment;
    final FilterBean filter;

    DeleteFilterConfirmListener(LocalFilterFragment fragment, FilterBean filter) {
        this.fragment = fragment;
        this.filter = filter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FileUtils.deleteFile(filter.getPath());
        FilterManager.getFilters().remove(filter);
        // Called after the removal, so the adapter redraws from the list without this filter.
        fragment.filterAdapter.notifyDataSetChanged();
    }
}
