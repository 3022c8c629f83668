package com.nordetix.selfiecamera.filterlist;

/**
 * Told when a row is long-pressed, which collects or uncollects it.
 */
public interface OnItemCollectListener {
    void onItemCollectClick(int position, SelectableAdapter adapter);
}
