package com.nordetix.selfiecamera.fragment;

import android.view.View;
import android.widget.ImageView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.filterlist.SelectableViewHolder;

/**
 * Holds the preview image for one sticker row.
 */
class StickerViewHolder2 extends SelectableViewHolder{

	public ImageView preview;
	final StickerAdapter2 adapter4;

	/**
	 * The adapter reference is stored but not read in this class.
	 */
	public StickerViewHolder2(StickerAdapter2 adapter, View itemView) {
		super(itemView);
		this.adapter4 = adapter;
		preview=(ImageView) itemView.findViewById(R.id.iv_preview);
	}
	
}
