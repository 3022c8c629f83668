package com.nordetix.selfiecamera.PhotoGridPage.newCollageView.CustomView;

/**
 * Lays the pieces of a CollageLayout out for its size. moveLineAreaWidth is the width of the band
 * along a line between two pieces in which a touch would move that line; nothing in the app moves
 * the lines, so it goes unused.
 */
class LayoutChangeController {
    private final CollageLayout owner;

    LayoutChangeController(CollageLayout owner) {
        this.owner = owner;
    }

    void setSize(int width, int height, int moveLineAreaWidth) {
        for (int i = 0; i < owner.getChildCount(); i++) {
            PieceView piece = (PieceView) owner.getChildAt(i);
            piece.mData.layout(width, height, owner.border);
            piece.invalidate();
        }
    }
}
