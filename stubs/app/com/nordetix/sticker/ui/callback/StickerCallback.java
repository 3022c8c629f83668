// Stand-in for the maker's sticker library: the host of a sticker picker, handed the file of the
// sticker picked.
package com.nordetix.sticker.ui.callback;

public interface StickerCallback {
    void onStickerSelected(String filePath);
}
