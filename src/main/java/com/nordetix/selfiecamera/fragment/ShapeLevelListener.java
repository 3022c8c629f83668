/*
 * Handles the sticker list's shape slider. Every progress change is divided by 100 and passed both
 * to b on com.faceunity.a.a() and to DynamicStickerModel. When a touch ends, the adjustment is
 * logged, the global new-hint flag is cleared and the fragment's hint view is hidden.
 */
package com.nordetix.selfiecamera.fragment;

import android.view.View;
import android.widget.SeekBar;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.DynamicSticker.DynamicStickerModel;
import com.nordetix.selfiecamera.ShapeAdjustFlag;
import com.nordetix.selfiecamera.stats.ShapeEventLogger;

class ShapeLevelListener implements SeekBar.OnSeekBarChangeListener {
    final StickerListFragment fragment;

    ShapeLevelListener(StickerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Converts the bar's integer progress to a fraction; for example, progress 75 gives 0.75.
        float realLevel = progress / 100f;
        com.faceunity.a.a().b(realLevel);
        DynamicStickerModel.getInstance().setStickerShapeLevel(realLevel);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ShapeEventLogger.shapeAdjusted();
        ShapeAdjustFlag.setShowNewHint(false);
        // The fragment may have no view by the time the touch ends, so hiding the hint is skipped
        // in that case.
        if (fragment.getView() != null) {
            fragment.getView().findViewById(R.id.iv_new_hint).setVisibility(View.INVISIBLE);
        }
    }
}
