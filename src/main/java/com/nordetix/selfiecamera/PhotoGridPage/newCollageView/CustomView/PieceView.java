/*
 * Draws one collage piece on a view that covers the whole collage. onDraw crops the middle of the
 * image to the shape of PieceData's laid-out bounds, scales that crop into the bounds, then runs
 * an optional extra draw task on top. DragController switches the outline task on and off through
 * setDragging while a finger carries the piece. Until PieceData.layout runs, the bounds are an
 * empty RectF, so no image is drawn.
 */
package com.nordetix.selfiecamera.PhotoGridPage.newCollageView.CustomView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.PhotoGridPage.newCollageView.DataStruct.CollageImage;

/**
 * One piece of a collage, as large as the collage: it draws the middle of its image, as much as
 * fills the piece's bounds; while it is dragged its outline is drawn too.
 */
public class PieceView extends View {

    interface ExtraDrawTask {
        void draw(Canvas canvas);
    }

    PieceData mData;
    CollageImage image;
    private ExtraDrawTask extraDrawTask;
    /**
     * A new Paint is built on each draw. The 10-pixel stroke is centred on the rectangle's edge,
     * so half of it falls outside the piece's bounds.
     */
    private final ExtraDrawTask outline = new ExtraDrawTask() {
        public void draw(Canvas canvas) {
            Path path = mData.getPath();
            if (path != null) {
                Paint paint = new Paint();
                paint.setColor(getResources().getColor(R.color.col_undefine));
                paint.setStrokeWidth(10);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);
            }
        }
    };

    PieceView(Context context, PieceData data, CollageImage image) {
        super(context);
        mData = data;
        this.image = image;
    }

    public void setDragging(boolean dragging) {
        extraDrawTask = dragging ? outline : null;
        // Redraws now, so the outline appears or disappears as soon as dragging starts or stops.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF bounds = mData.bounds;
        if (image != null && image.bitmap != null && !bounds.isEmpty()) {
            Bitmap bitmap = image.bitmap;
            // The smaller of the two ratios gives the largest crop with the bounds' aspect ratio
            // that fits inside the bitmap. For a 1000x800 bitmap and 200x100 bounds, scale =
            // min(5, 8) = 5, so the crop is 1000x500. It is centred at left 0, top 150.
            float scale = Math.min(bitmap.getWidth() / bounds.width(), bitmap.getHeight() / bounds.height());
            int width = (int) (bounds.width() * scale);
            int height = (int) (bounds.height() * scale);
            int left = (bitmap.getWidth() - width) / 2;
            int top = (bitmap.getHeight() - height) / 2;
            canvas.drawBitmap(bitmap, new Rect(left, top, left + width, top + height), bounds, null);
        }
        // The extra task runs after the bitmap, so the outline lies on top of the image.
        if (extraDrawTask != null) {
            extraDrawTask.draw(canvas);
        }
    }
}
