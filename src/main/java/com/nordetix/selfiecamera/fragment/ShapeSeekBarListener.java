package com.nordetix.selfiecamera.fragment;

import android.widget.SeekBar;

import com.nordetix.selfiecamera.DynamicSticker.DynamicStickerModel;

/**
 * Sets the face-shape level of the filter panel's slider (0..100 as 0..1) on the face effects,
 * and keeps it as the level used with no sticker.
 */
class ShapeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final FilterFragment fragment;

    ShapeSeekBarListener(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        com.faceunity.a.a().b(progress / 100f);
        DynamicStickerModel.getInstance().setFilterShapeLevel(progress / 100f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
