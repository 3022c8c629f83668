/*
 * Receives the filter the user switched to, as a FilterBean.
 */
package com.nordetix.selfiecamera.widget;

import com.nordetix.selfiecamera.bean.FilterBean;

public interface FilterChangedListener {
    void onFilterChanged(FilterBean filter);
}
