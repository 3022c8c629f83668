/*
 * Caches the preview image, colour hint, name text and delete button of one filter list row,
 * together with the FilterListAdapter it belongs to, so binding code can reach these views
 * directly.
 */
package com.nordetix.selfiecamera.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.kik.R;

public class FilterItemViewHolder extends RecyclerView.ViewHolder {
    ImageView previewImage;
    View colorHint;
    TextView nameText;
    ImageButton deleteButton;
    final FilterListAdapter adapter;

    public FilterItemViewHolder(FilterListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        previewImage = itemView.findViewById(R.id.iv_preview);
        colorHint = itemView.findViewById(R.id.v_color_hint);
        nameText = itemView.findViewById(R.id.tv_name);
        deleteButton = itemView.findViewById(R.id.ib_delete);
    }
}
