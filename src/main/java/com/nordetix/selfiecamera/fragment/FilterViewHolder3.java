package com.nordetix.selfiecamera.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.filterlist.SelectableViewHolder;

/**
 * Caches the row's child views once per holder so binding does no lookups.
 */
class FilterViewHolder3 extends SelectableViewHolder {
	final FilterAdapter3 adapter;
	TextView nameView;
	ImageView previewView;
	ImageView checkedView;
	ImageView collectedView;
	ViewGroup previewContainer;
	View colorBlock;

	public FilterViewHolder3(FilterAdapter3 adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		nameView = (TextView) itemView.findViewById(R.id.tv_name);
		checkedView = (ImageView) itemView.findViewById(R.id.iv_checked_state);
		previewView = (ImageView) itemView.findViewById(R.id.iv_preview);
		collectedView = (ImageView) itemView.findViewById(R.id.iv_collected);
		// onOrientationChanged looks up this same id to re-rotate previews that are already shown.
		previewContainer = (ViewGroup) itemView.findViewById(R.id.rela_preview);
		colorBlock = itemView.findViewById(R.id.v_color_block);
	}
}
