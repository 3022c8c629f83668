package com.nordetix.selfiecamera.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordetix.selfiecamera.SelfieApplication;
import com.nordetix.selfiecamera.bean.FilterBean;

/**
 * What the filter screens hand each other: the page the store was opened from and the filter
 * last used in the editor.
 */
public class FilterPreferences {
    private static final FilterPreferences instance = new FilterPreferences();
    private String fromPage = "";

    public static FilterPreferences getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return SelfieApplication.getInstance().getSharedPreferences("filter_preferences", Context.MODE_PRIVATE);
    }

    public void setFromPage(String page) {
        fromPage = page;
    }

    public String getFromPage() {
        return fromPage;
    }

    public void setLastFilter(FilterBean filter) {
        prefs().edit().putString("last_filter", filter == null ? null : filter.getPath()).apply();
    }

    /** The filter last used in the editor, or null. */
    public FilterBean getLastFilter() {
        String path = prefs().getString("last_filter", null);
        return path == null ? null : new FilterBean(path);
    }
}
