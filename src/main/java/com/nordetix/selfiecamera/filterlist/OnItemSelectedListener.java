package com.nordetix.selfiecamera.filterlist;

/**
 * Told when a row is tapped (and so selected).
 */
public interface OnItemSelectedListener {
    void onItemSelected(int position, SelectableAdapter adapter);
}
