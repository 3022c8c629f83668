package com.nordetix.selfiecamera.sticker;

import android.view.MotionEvent;

import com.nordetix.gesture.MoveGestureDetector;

/**
 * One-finger touches on the sticker view: a touch selects the sticker under it (the selected one
 * first, as its handles show), a drag moves it or, from the rotate handle, turns and scales it,
 * and a tap on the delete handle deletes it. A touch on no sticker clears the selection.
 */
class StickerMoveListener implements MoveGestureDetector.OnMoveGestureListener {
    final StickerView view;

    StickerMoveListener(StickerView view) {
        this.view = view;
    }

    @Override
    public boolean onMoveBegin(MoveGestureDetector detector, MotionEvent event) {
        Sticker hit = view.selectedSticker != null && view.selectedSticker.updateTouchMode(event)
                ? view.selectedSticker : null;
        for (int i = view.stickers.size() - 1; hit == null && i >= 0; i--) {
            if (view.stickers.get(i).updateTouchMode(event)) {
                hit = view.stickers.get(i);
            }
        }
        if (hit != view.selectedSticker) {
            view.deselect();
            view.selectedSticker = hit;
            if (hit != null && view.stickerClickListener != null) {
                view.stickerClickListener.onStickerSelected(hit);
            }
        }
        return hit != null;
    }

    @Override
    public boolean onMove(MoveGestureDetector detector, MotionEvent event) {
        Sticker sticker = view.selectedSticker;
        if (sticker == null) {
            return false;
        }
        if (sticker.getMode() == TouchMode.MOVE) {
            sticker.translate(detector.getFocusDeltaX(), detector.getFocusDeltaY());
        } else if (sticker.getMode() == TouchMode.ROTATE) {
            // applyGesture takes the way back to the previous point
            sticker.applyGesture(event, -detector.getFocusDeltaX(), -detector.getFocusDeltaY());
        }
        return true;
    }

    @Override
    public void onLongPress(MoveGestureDetector detector, MotionEvent event) {
    }

    @Override
    public void onMoveEnd(MoveGestureDetector detector, MotionEvent event) {
        Sticker sticker = view.selectedSticker;
        if (sticker == null) {
            return;
        }
        TouchMode mode = sticker.getMode();
        sticker.resetMode();
        if (mode == TouchMode.DELETE && detector.isTap() && view.stickerClickListener != null) {
            view.stickerClickListener.onStickerDeleted(sticker);
        }
    }
}
