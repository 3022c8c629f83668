package com.nordetix.selfiecamera.filterlist;

/**
 * Told when a row is long-pressed, which collects or uncollects it.
 */
public interface OnItemClickListener {
    void onItemCollectClick(int position, SelectableAdapter adapter);
}
