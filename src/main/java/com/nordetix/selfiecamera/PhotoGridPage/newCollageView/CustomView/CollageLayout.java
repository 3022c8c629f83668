package com.nordetix.selfiecamera.PhotoGridPage.newCollageView.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.PhotoGridPage.newCollageView.DataStruct.CollageImage;
import com.nordetix.selfiecamera.PhotoGridPage.newCollageView.DataStruct.CollageViewDataSet;
import com.nordetix.selfiecamera.PhotoGridPage.newCollageView.DragController;

import java.util.Collections;
import java.util.List;

/**
 * One collage: a PieceView per piece of the template, each holding the image of the same place
 * in the image list, with a frame border around and between the pieces.
 */
public class CollageLayout extends FrameLayout {
    LayoutChangeController layoutChangeController = new LayoutChangeController(this);
    private List<CollageImage> collageImageList;
    int border;

    public CollageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragController(DragController dragController) {
        dragController.setCollageLayout(this);
    }

    public void setCollageImageList(List<CollageImage> collageImageList) {
        this.collageImageList = collageImageList;
    }

    /**
     * Puts the template's pieces in with the images of the list set before, and lays them out
     * once the size is known.
     */
    public void setCollageViewDataSet(CollageViewDataSet dataSet) {
        removeAllViews();
        for (int i = 0; i < dataSet.pieces.size(); i++) {
            addView(new PieceView(getContext(), new PieceData(dataSet.pieces.get(i)),
                    i < collageImageList.size() ? collageImageList.get(i) : null));
        }
        post(new Runnable() {
            /**
             * Runs once the view has a measured size, so getWidth and getHeight are the laid-out
             * dimensions rather than zero.
             */
            public void run() {
                int moveLineAreaWidth = getResources().getDimensionPixelSize(R.dimen.new_collage_move_line_area_width);
                layoutChangeController.setSize(getWidth(), getHeight(), moveLineAreaWidth);
            }
        });
    }

    /** The width of the frame border, in pixels. */
    public void setBorderWidth(int border) {
        this.border = border;
    }

    /** The piece laid out under the point, or null. */
    public PieceView pieceAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            PieceView piece = (PieceView) getChildAt(i);
            if (piece.mData.bounds.contains(x, y)) {
                return piece;
            }
        }
        return null;
    }

    /** Swaps the images of two pieces, in the image list too. */
    public void swap(PieceView a, PieceView b) {
        Collections.swap(collageImageList, collageImageList.indexOf(a.image), collageImageList.indexOf(b.image));
        CollageImage image = a.image;
        a.image = b.image;
        b.image = image;
        a.invalidate();
        b.invalidate();
    }
}
