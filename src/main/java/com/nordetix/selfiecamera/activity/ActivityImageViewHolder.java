/*
 * Holds one image row's image view and tag text view, looked up once so that ActivityImageAdapter
 * can bind them without searching the layout again.
 */
package com.nordetix.selfiecamera.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.kik.R;

class ActivityImageViewHolder extends RecyclerView.ViewHolder {
    final ActivityImageAdapter adapter;
    public ImageView image;
    public TextView tagText;

    public ActivityImageViewHolder(ActivityImageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        image = itemView.findViewById(R.id.iv_image);
        tagText = itemView.findViewById(R.id.tv_tag);
    }
}
