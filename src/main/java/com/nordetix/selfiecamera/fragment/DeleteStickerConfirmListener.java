/*
 * Confirm-button handler of the delete-sticker dialog: each selected name is deleted from both the
 * sticker and the preview directories and dropped from the fragment's list.
 */
package com.nordetix.selfiecamera.fragment;

import android.content.DialogInterface;

import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.utils.FileUtils;

/**
 * Deletes the selected stickers with their previews and takes them off the list.
 */
class DeleteStickerConfirmListener implements DialogInterface.OnClickListener {
    final LocalStickerFragment fragment;

    DeleteStickerConfirmListener(LocalStickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        for (String name : fragment.selectedFiles) {
            FileUtils.deleteFile(AppPaths.allStickerDir + "/" + name);
            FileUtils.deleteFile(AppPaths.stickerPreviewDir + "/" + name);
            fragment.stickerFiles.remove(name);
        }
        // Emptied only after the loop, so the loop never changes the collection it walks; with
        // nothing selected, only the redraw happens.
        fragment.selectedFiles.clear();
        fragment.stickerAdapter.notifyDataSetChanged();
    }
}
