/*
 * Holds a sticker row's preview image, found once by R.id.iv_preview, and a link back to its
 * StickerPathAdapter.
 */
package com.nordetix.selfiecamera.fragment;

import android.view.View;
import android.widget.ImageView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.filterlist.SelectableViewHolder;

class StickerPathViewHolder extends SelectableViewHolder{

	public ImageView preview;
	final StickerPathAdapter adapter;

	public StickerPathViewHolder(StickerPathAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		preview=itemView.findViewById(R.id.iv_preview);
	}
	
}
