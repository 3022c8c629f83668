package com.nordetix.selfiecamera.activity;

import android.view.View;
import android.widget.ImageView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.filterlist.SelectableViewHolder;

/**
 * Holds the image view for one watermark row.
 */
class WatermarkViewHolder extends SelectableViewHolder {
    final WatermarkAdapter adapter2;
    private ImageView watermarkImage;

    public WatermarkViewHolder(WatermarkAdapter adapter2, View itemView) {
        super(itemView);
        this.adapter2 = adapter2;
        // Looked up once at construction, and null if the layout lacks iv_watermark.
        watermarkImage = (ImageView) itemView.findViewById(R.id.iv_watermark);
    }

    public ImageView getWatermarkImage() {
        return watermarkImage;
    }
}
