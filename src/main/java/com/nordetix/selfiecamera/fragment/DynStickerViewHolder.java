/*
 * Holds the five child views of one dynamic sticker cell, found by id once when the holder is
 * created, so DynStickerAdapter.bindItem can set their images and visibilities on every bind
 * without searching the view tree.
 */
package com.nordetix.selfiecamera.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nordetix.kik.R;

public class DynStickerViewHolder extends RecyclerView.ViewHolder {
    ImageView previewView;
    ImageView arrowView;
    ImageView selectHintView;
    ImageView newHintView;
    ProgressBar progressBar;
    /**
     * The adapter that created this holder.
     */
    final DynStickerAdapter adapter;

    public DynStickerViewHolder(DynStickerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        previewView = itemView.findViewById(R.id.iv_preview);
        arrowView = itemView.findViewById(R.id.iv_download_arrow);
        selectHintView = itemView.findViewById(R.id.iv_select_hint);
        newHintView = itemView.findViewById(R.id.iv_new_hint);
        progressBar = itemView.findViewById(R.id.pb_waiting);
    }
}
