package com.nordetix.selfiecamera.fragment;

import android.view.View;

/**
 * A tapped local sticker (its file name is the view's tag) is selected for deleting, or let go.
 */
class StickerClickListener implements View.OnClickListener {
    final LocalStickerFragment fragment;

    StickerClickListener(LocalStickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String name = (String) v.getTag();
        if (!fragment.selectedFiles.remove(name)) {
            fragment.selectedFiles.add(name);
        }
        fragment.stickerAdapter.notifyItemChanged(fragment.stickerFiles.indexOf(name));
    }
}
