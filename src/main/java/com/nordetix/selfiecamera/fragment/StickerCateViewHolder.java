/*
 * Holds the icon view of one sticker category row, found once by id, together with the adapter
 * that created it, for use by StickerCateAdapter's binding.
 */
package com.nordetix.selfiecamera.fragment;

import android.view.View;
import android.widget.ImageView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.filterlist.SelectableViewHolder;

class StickerCateViewHolder extends SelectableViewHolder {
    public ImageView iconView;
    final StickerCateAdapter adapter;

    public StickerCateViewHolder(StickerCateAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        iconView = itemView.findViewById(R.id.iv_icon);
    }
}
