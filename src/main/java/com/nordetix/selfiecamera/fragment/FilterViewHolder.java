/*
 * Holds one filter row's views, looked up once by id in the constructor so FilterAdapter can fill
 * the preview, color swatch, name and delete button on each bind without searching again.
 */
package com.nordetix.selfiecamera.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.kik.R;

public class FilterViewHolder extends RecyclerView.ViewHolder {
    final FilterAdapter adapter;
    ImageView preview;
    ImageView colorHint;
    TextView nameText;
    ImageButton deleteButton;

    public FilterViewHolder(FilterAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        preview = itemView.findViewById(R.id.iv_preview);
        colorHint = itemView.findViewById(R.id.v_color_hint);
        nameText = itemView.findViewById(R.id.tv_name);
        deleteButton = itemView.findViewById(R.id.ib_delete);
    }
}
