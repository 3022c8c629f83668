package com.nordetix.selfiecamera.fragment;

import android.view.View;

import com.nordetix.selfiecamera.DynamicSticker.DynStickerBean;
import com.nordetix.selfiecamera.DynamicSticker.DynamicStickerModel;

/**
 * A tapped live sticker (its row is the view's tag) is downloaded when it is not yet, otherwise
 * applied; one being downloaded is left alone.
 */
class DynStickerClickListener implements View.OnClickListener {
    final StickerListFragment fragment;

    DynStickerClickListener(StickerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int row = (Integer) v.getTag();
        DynStickerBean sticker = DynamicStickerModel.getInstance().getStickerList().get(row);
        sticker.setClick(true);
        if (sticker.getDownlaodState() == 0) {
            DynamicStickerModel.getInstance().downloadSticker(sticker);
            fragment.adapter.notifyItemChanged(row);
        } else if (sticker.getDownlaodState() != 1) {
            fragment.selectedIndex = row;
            fragment.refreshStickers();
        }
    }
}
