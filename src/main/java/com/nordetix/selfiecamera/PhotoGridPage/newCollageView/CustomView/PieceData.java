package com.nordetix.selfiecamera.PhotoGridPage.newCollageView.CustomView;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Where a piece of a template sits: its share of the collage and, once laid out, its bounds and
 * outline in the collage.
 */
class PieceData {
    private final RectF share;
    final RectF bounds = new RectF();
    private Path path;

    PieceData(RectF share) {
        this.share = share;
    }

    /** The border goes around the collage and between pieces alike. */
    void layout(int width, int height, int border) {
        bounds.set(share.left * (width - border) + border, share.top * (height - border) + border,
                share.right * (width - border), share.bottom * (height - border));
        path = new Path();
        path.addRect(bounds, Path.Direction.CW);
    }

    /** Null until the piece is laid out. */
    Path getPath() {
        return path;
    }
}
