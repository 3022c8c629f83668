package com.nordetix.selfiecamera.bean;

/**
 * Told on the UI thread when FilterManager makes a filter current.
 */
public interface FilterChangeListener {
    void onFilterChanged(boolean success, FilterBean filter, FilterInfo info);
}
