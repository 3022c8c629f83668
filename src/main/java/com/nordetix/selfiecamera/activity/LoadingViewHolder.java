/*
 * Holds the progress bar of the loading footer row that ActivityImageAdapter adds after the last
 * image.
 */
package com.nordetix.selfiecamera.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.nordetix.kik.R;

class LoadingViewHolder extends RecyclerView.ViewHolder {
    final ActivityImageAdapter adapter;
    public ProgressBar progressBar;

    public LoadingViewHolder(ActivityImageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        progressBar = itemView.findViewById(R.id.pb_loading);
    }
}
