/*
 * Caches the views of one filter row so that FilterPanelAdapter can fill them on each bind without
 * searching the layout again.
 */
package com.nordetix.selfiecamera.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.filterlist.SelectableViewHolder;

/**
 * Filter row holder; the fields are package-visible for FilterPanelAdapter and FilterFragment.
 */
public class FilterPanelViewHolder extends SelectableViewHolder {
    TextView nameView;
    ImageView checkedView;
    ImageView previewView;
    ImageView collectedView;
    ViewGroup previewContainer;
    View colorBlock;
    final FilterPanelAdapter adapter;

    public FilterPanelViewHolder(FilterPanelAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Each id is looked up once. A layout lacking one of these ids leaves that field null, and
        // binding fails on it.
        nameView = view.findViewById(R.id.tv_name);
        checkedView = view.findViewById(R.id.iv_checked_state);
        previewView = view.findViewById(R.id.iv_preview);
        collectedView = view.findViewById(R.id.iv_collected);
        previewContainer = view.findViewById(R.id.rela_preview);
        colorBlock = view.findViewById(R.id.v_color_block);
    }

}
