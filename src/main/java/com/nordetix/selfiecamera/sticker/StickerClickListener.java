package com.nordetix.selfiecamera.sticker;

/**
 * The host of a StickerView: told when a sticker is selected by a touch, when one is added (and
 * so selected), and when its delete handle is tapped.
 */
public interface StickerClickListener {
    void onStickerSelected(Sticker sticker);

    void onStickerClicked(Sticker sticker);

    void onStickerDeleted(Sticker sticker);
}
