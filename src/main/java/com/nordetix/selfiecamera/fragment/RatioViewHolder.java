/*
 * Holds the preview image and emoji-attention badge of one ratio list item, looked up once when
 * the holder is created, together with the adapter that made it.
 */
package com.nordetix.selfiecamera.fragment;

import android.view.View;
import android.widget.ImageView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.filterlist.SelectableViewHolder;

class RatioViewHolder extends SelectableViewHolder{

	ImageView preview;

	ImageView emojiAttention;
	final RatioListAdapter adapter;

	public RatioViewHolder(RatioListAdapter ratioListAdapter, View view) {
		super(view);
		this.adapter = ratioListAdapter;
		preview=view.findViewById(R.id.iv_preview);
		emojiAttention = view.findViewById(R.id.iv_emoji_attention);
	}

}
