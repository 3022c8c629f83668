package com.nordetix.selfiecamera.fragment;

import com.nordetix.selfiecamera.bean.FilterBean;

/**
 * A host of the filter panel that handles a chosen filter itself.
 */
interface FilterSelectCallback {
    void onFilterSelected(FilterBean filter);
}
