package com.nordetix.selfiecamera.PhotoGridPage.newCollageView;

import android.view.MotionEvent;
import android.view.View;

import com.nordetix.selfiecamera.PhotoGridPage.newCollageView.CustomView.CollageLayout;
import com.nordetix.selfiecamera.PhotoGridPage.newCollageView.CustomView.DragLayer;
import com.nordetix.selfiecamera.PhotoGridPage.newCollageView.CustomView.PieceView;

/**
 * Takes the touches of a drag layer: a finger put on a piece of the collage carries it along, and
 * letting go over another piece swaps their images; let go anywhere else, the piece goes back.
 */
public class DragController implements View.OnTouchListener {
    private CollageLayout collageLayout;
    private PieceView dragged;
    private float downX, downY;

    public DragController(DragLayer dragLayer) {
        dragLayer.setOnTouchListener(this);
    }

    public void setCollageLayout(CollageLayout collageLayout) {
        this.collageLayout = collageLayout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = collageLayout.pieceAt(event.getX(), event.getY());
                if (dragged == null) {
                    return false;
                }
                // the drag is the piece's own: a scrolling list around it must not take it
                v.getParent().requestDisallowInterceptTouchEvent(true);
                downX = event.getX();
                downY = event.getY();
                dragged.bringToFront();
                dragged.setDragging(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged.setTranslationX(event.getX() - downX);
                dragged.setTranslationY(event.getY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
                PieceView target = collageLayout.pieceAt(event.getX(), event.getY());
                if (target != null && target != dragged) {
                    collageLayout.swap(dragged, target);
                }
                // fall through: the piece goes back to its place
            case MotionEvent.ACTION_CANCEL:
                dragged.setTranslationX(0);
                dragged.setTranslationY(0);
                dragged.setDragging(false);
                return true;
        }
        return false;
    }
}
