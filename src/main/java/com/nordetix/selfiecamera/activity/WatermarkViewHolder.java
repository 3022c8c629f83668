/*
 * Selectable row holding the watermark image view, looked up once and read by WatermarkAdapter
 * through getWatermarkImage when binding.
 */
package com.nordetix.selfiecamera.activity;

import android.view.View;
import android.widget.ImageView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.filterlist.SelectableViewHolder;

class WatermarkViewHolder extends SelectableViewHolder {
    final WatermarkAdapter adapter;
    private ImageView watermarkImage;

    public WatermarkViewHolder(WatermarkAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        watermarkImage = itemView.findViewById(R.id.iv_watermark);
    }

    public ImageView getWatermarkImage() {
        return watermarkImage;
    }
}
