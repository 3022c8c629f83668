package com.nordetix.selfiecamera.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.filterlist.SelectableViewHolder;

/**
 * Filter row holder; the fields are package-visible for FilterAdapter2 and FilterFragment.
 */
public class FilterViewHolder2 extends SelectableViewHolder {
    TextView nameView;
    ImageView checkedView;
    ImageView previewView;
    ImageView collectedView;
    ViewGroup previewContainer;
    View colorBlock;
    final FilterAdapter2 adapter;

    public FilterViewHolder2(FilterAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        nameView = (TextView) view.findViewById(R.id.tv_name);
        checkedView = (ImageView) view.findViewById(R.id.iv_checked_state);
        previewView = (ImageView) view.findViewById(R.id.iv_preview);
        collectedView = (ImageView) view.findViewById(R.id.iv_collected);
        // FilterFragment looks up the same rela_preview id to rotate previews on orientation
        // change.
        previewContainer = (ViewGroup) view.findViewById(R.id.rela_preview);
        colorBlock = view.findViewById(R.id.v_color_block);
    }

}
