/*
 * Delete-button handler for one row of FilterManageActivity. It counts the click, then checks
 * whether the row's filter is the one the camera currently uses or the one saved as the last
 * filter. It refuses to delete a filter in use, and otherwise asks the activity to show its delete
 * dialog.
 */
package com.nordetix.selfiecamera.activity;

import android.view.View;
import android.widget.Toast;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.bean.FilterBean;
import com.nordetix.selfiecamera.bean.FilterManager;
import com.nordetix.selfiecamera.stats.ClickStatistics;
import com.nordetix.selfiecamera.utils.FilterPreferences;

/**
 * Click handler for one filter row's delete button. A filter that is already in use only gets a
 * toast; any other filter gets the delete dialog.
 */
class FilterDeleteButtonListener implements View.OnClickListener {
    final FilterListAdapter adapter;
    final FilterBean filter;

    FilterDeleteButtonListener(FilterListAdapter adapter, FilterBean filter) {
        this.adapter = adapter;
        this.filter = filter;
    }

    @Override
    public void onClick(View v) {
        // The click is recorded before the check, so both outcomes are counted.
        ClickStatistics.recordClick();
        FilterBean rememberedFilter = FilterPreferences.getInstance().getLastFilter();
        FilterBean currentFilter = FilterManager.getCurrentFilter();
        // Either source may be null, and a null source never blocks deleting. For example, with no
        // current filter and a saved last filter equal to this one, the filter counts as in use
        // and only the toast appears.
        boolean isFilterUsing = (currentFilter != null && filter.equals(currentFilter))
                || (rememberedFilter != null && filter.equals(rememberedFilter));
        if (isFilterUsing) {
            Toast.makeText(
                    adapter.activity,
                    R.string.str_filter_using,
                    Toast.LENGTH_SHORT
            ).show();
        } else {
            // The row view's context is passed on for building the dialog.
            adapter.activity.showDeleteDialog(v.getContext(), filter);
        }
    }
}
