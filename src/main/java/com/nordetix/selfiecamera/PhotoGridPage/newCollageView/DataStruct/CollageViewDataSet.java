package com.nordetix.selfiecamera.PhotoGridPage.newCollageView.DataStruct;

import android.graphics.RectF;

import java.util.List;

/** A collage template: the share of the collage (0 to 1 across and down) each piece takes. */
public class CollageViewDataSet {
    public final List<RectF> pieces;

    public CollageViewDataSet(List<RectF> pieces) {
        this.pieces = pieces;
    }
}
