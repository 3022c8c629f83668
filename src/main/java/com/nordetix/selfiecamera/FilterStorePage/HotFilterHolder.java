/*
 * Caches the views of one filter grid cell: preview image, color strip, name, download flag and
 * new badge. They are looked up once from the inflated item layout, so binding only sets values,
 * and the holder also keeps the adapter that created it.
 */
package com.nordetix.selfiecamera.FilterStorePage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.kik.R;

public class HotFilterHolder extends RecyclerView.ViewHolder {

    public ImageView preview;
    public View colorView;
    public TextView nameView;
    public View rootView;

    public ImageView downloadFlag;
    public ImageView newHintView;
    final NewFilterAdapter adapter;

    public HotFilterHolder(NewFilterAdapter adapter, View itemView)
    {
        super(itemView);
        this.adapter = adapter;
        rootView = itemView;
        preview = itemView.findViewById(R.id.iv_preview);
        colorView = itemView.findViewById(R.id.v_color_hint);
        nameView = itemView.findViewById(R.id.tv_name);
        downloadFlag = itemView.findViewById(R.id.tv_download_flag);
        newHintView = itemView.findViewById(R.id.iv_new);
    }

}
