package com.nordetix.selfiecamera.fragment;

import com.nordetix.selfiecamera.bean.FilterBean;

/**
 * A host that applies a filter picked in the filter list itself.
 */
public interface OnFilterSelectListener {
    void onFilterSelected(FilterBean filter);
}
