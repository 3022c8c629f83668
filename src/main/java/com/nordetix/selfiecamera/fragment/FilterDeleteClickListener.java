/*
 * Handles a filter row's delete button. After counting the click, it refuses to delete a filter
 * equal to the one in use now or the one saved as last used, and shows a toast instead. Otherwise
 * it asks the fragment to show its delete confirmation.
 */
package com.nordetix.selfiecamera.fragment;

import android.view.View;
import android.widget.Toast;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.bean.FilterBean;
import com.nordetix.selfiecamera.bean.FilterManager;
import com.nordetix.selfiecamera.stats.ClickStatistics;
import com.nordetix.selfiecamera.utils.FilterPreferences;

class FilterDeleteClickListener implements View.OnClickListener {
    final FilterAdapter adapter;
    final FilterBean filter;

    FilterDeleteClickListener(FilterAdapter adapter, FilterBean filter) {
        this.adapter = adapter;
        this.filter = filter;
    }

    @Override
    public void onClick(View v) {
        ClickStatistics.recordDeleteClick();
        FilterBean saved = FilterPreferences.getInstance().getLastFilter();
        FilterBean curr = FilterManager.getCurrentFilter();
        // The null checks let either source be absent; equality comes from FilterBean.equals.
        if ((curr != null && filter.equals(curr)) || (saved != null && filter.equals(saved))) {
            Toast.makeText(adapter.fragment.getContext(), R.string.str_filter_using, Toast.LENGTH_SHORT).show();
        } else {
            adapter.fragment.confirmDelete(v.getContext(), filter);
        }
    }
}
