package com.nordetix.selfiecamera.sticker;

import android.graphics.Rect;

/**
 * Where a sticker's view is laid out in the sticker view, before it is moved, scaled or rotated.
 */
class StickerBounds {
    private final Rect rect;

    StickerBounds(Rect rect, int rotation) {
        this.rect = rect;
    }

    Rect getRect() {
        return rect;
    }
}
