package com.nordetix.selfiecamera.fragment;

import com.nordetix.selfiecamera.DynamicSticker.DynStickerBean;
import com.nordetix.selfiecamera.DynamicSticker.DynamicStickerModel;

/**
 * Shows the list once it has come; a sticker whose download succeeded is applied, a failed one
 * shows its download arrow again.
 */
class StickerDownloadListener implements DynamicStickerModel.DownloadListener {
    final StickerListFragment fragment;

    StickerDownloadListener(StickerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStickersLoaded() {
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadFinished(DynStickerBean sticker) {
        int row = fragment.adapter.getPosition(sticker);
        if (sticker.getDownlaodState() == 2) {
            fragment.selectedIndex = row;
            fragment.refreshStickers();
        } else {
            fragment.adapter.notifyItemChanged(row);
        }
    }
}
