/*
 * Caches one filter strip row's views for FilterStripAdapter, which fills them on each bind.
 */
package com.nordetix.selfiecamera.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.filterlist.SelectableViewHolder;

class FilterStripViewHolder extends SelectableViewHolder {
	final FilterStripAdapter adapter;
	TextView nameView;
	ImageView previewView;
	ImageView checkedView;
	ImageView collectedView;
	ViewGroup previewContainer;
	View colorBlock;

	public FilterStripViewHolder(FilterStripAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		// Looked up once per holder. An id missing from the layout leaves its field null, and
		// binding then fails.
		nameView = itemView.findViewById(R.id.tv_name);
		checkedView = itemView.findViewById(R.id.iv_checked_state);
		previewView = itemView.findViewById(R.id.iv_preview);
		collectedView = itemView.findViewById(R.id.iv_collected);
		previewContainer = itemView.findViewById(R.id.rela_preview);
		colorBlock = itemView.findViewById(R.id.v_color_block);
	}
}
