/*
 * Holds one sticker cell's preview and select hint views, found once by id so StickerAdapter can
 * fill them on each bind.
 */
package com.nordetix.selfiecamera.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.nordetix.kik.R;

public class StickerViewHolder extends RecyclerView.ViewHolder {
    final StickerAdapter adapter;
    ImageView preview;
    ImageView selectHint;

    public StickerViewHolder(StickerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        preview = itemView.findViewById(R.id.iv_preview);
        selectHint = itemView.findViewById(R.id.iv_select_hint);
    }
}
