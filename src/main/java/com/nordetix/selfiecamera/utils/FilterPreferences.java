package com.nordetix.selfiecamera.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordetix.selfiecamera.SelfieApplication;
import com.nordetix.selfiecamera.bean.FilterBean;

import java.util.Collection;
import java.util.HashSet;

/**
 * What the filter screens hand each other: the page the store was opened from, the store filter
 * opened, the filters viewed, the newest store time seen and the filter last used in the editor.
 */
public class FilterPreferences {
    private static final FilterPreferences instance = new FilterPreferences();
    private String fromPage = "";
    private Object filterItem;
    private final Collection<String> viewedFilterNames = new HashSet<String>();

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

    /** The store filter handed to the download page; null once taken. */
    public void setFilterItem(Object item) {
        filterItem = item;
    }

    public Object getFilterItem() {
        return filterItem;
    }

    /** The names of the store filters opened in this run. */
    public Collection<String> getViewedFilterNames() {
        return viewedFilterNames;
    }

    /** The newest update time of the store's filters seen, the next visit's "new" baseline. */
    public void setNewestUpdateTime(long time) {
        prefs().edit().putLong("newest_update_time", time).apply();
    }

    public long getNewestUpdateTime() {
        return prefs().getLong("newest_update_time", 0);
    }

    public long getTimeRecord() {
        return prefs().getLong("time_record", 0);
    }

    public boolean isFilterInProcess() {
        return prefs().getBoolean("filter_in_process", false);
    }
}
