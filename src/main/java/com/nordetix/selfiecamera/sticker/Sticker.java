/*
 * Holds one placed sticker's transform in a StickerMatrix and mirrors it onto the child View's
 * translation, scale and rotation, while tracking a selection border and two corner handles in
 * screen coordinates. Bounds go through applyBounds, which builds or resets the matrix and a
 * border path padded by the handle radius. Each translate, scale or rotate then calls
 * refreshTransform, which remaps that path, its centre and its corners. updateTouchMode classifies
 * a touch as rotate handle, delete handle or body. applyGesture turns a finger's step around the
 * mapped centre into rotation and zoom. Handle size, stroke width, icons and corner effect come
 * from the owning StickerView.
 */
package com.nordetix.selfiecamera.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.nordetix.kik.R;

public class Sticker {

    final StickerView stickerView;
    private Path boundsPath;
    private Path transformedPath;
    private TouchMode touchMode;
    private View view;
    private StickerMatrix matrix;
    /**
     * Holds two points of the padded border before transform, top-left then bottom-right;
     * mappedCorners holds them after the matrix, with the delete handle on the first and the
     * rotate handle on the second.
     */
    private float[] corners;
    private float[] mappedCorners;
    /**
     * Centre of the padded border before and after the matrix; applyGesture measures angles and
     * distances from mappedCenter.
     */
    private float[] center;
    private float[] mappedCenter;
    private float strokeScale;
    private int borderColor;
    private Rect deleteRect;
    private Rect rotateRect;
    private StickerBounds bounds;

    public Sticker(StickerView stickerView, View view, StickerBounds bounds) {
        this.stickerView = stickerView;
        touchMode = TouchMode.NONE;
        strokeScale = 2f;
        borderColor = Color.GREEN;
        deleteRect = new Rect();
        rotateRect = new Rect();
        this.view = view;
        this.bounds = bounds;
        borderColor = stickerView.getResources().getColor(R.color.sticker_boarder);
        applyBounds(bounds,true);
    }

    public StickerBounds getBounds() {
        return bounds;
    }

    public void setBounds(StickerBounds bounds) {
        this.bounds = bounds;
        applyBounds(bounds,false);
    }

    public View getView() {
        return view;
    }

    private void applyBounds(StickerBounds bounds,boolean createNewMatrix){
        updateBounds(bounds,createNewMatrix);
    }

    private void updateBounds(StickerBounds bounds,boolean createNewMatrix) {
        Rect curBounds = bounds.getRect();
        int w = curBounds.width();
        int h = curBounds.height();
        // The constructor passes true and always builds a new matrix; setBounds passes false and
        // reuses the existing one through reset.
        if(matrix == null || createNewMatrix){
            matrix = new StickerMatrix(curBounds.left, curBounds.top, w, h);
        }else {
            matrix.reset(curBounds.left, curBounds.top, w, h);
        }

        // Pads the border outward by handleRadius on each side, so handles centred on its corners
        // reach outward from the sticker's own corners. handleRadius is whatever StickerView's
        // last measure pass set, 0 before the first.
        RectF dstRec = new RectF(curBounds.left - stickerView.handleRadius,
                curBounds.top - stickerView.handleRadius,
                curBounds.right + stickerView.handleRadius,
                curBounds.bottom + stickerView.handleRadius);
        updatePaths(dstRec);
        float handleSize = stickerView.handleRadius + stickerView.handleRadius;
        // minScale is the factor at which the padded border's tighter side equals one handle
        // diameter. With handleRadius 25 and a 200 by 100 rect, dstRec is 250 by 150 and minScale
        // is max(50/250, 50/150), about 0.33, for both axes.
        float minScale = Math.max(
                handleSize / dstRec.width(),
                handleSize / dstRec.height());
        matrix.setMinScale(minScale, minScale);
        matrix.setScaleLimited(true);
    }

    /**
     * 计算边框尺寸
     */
    private void updatePaths(RectF dstRec) {
        // Paths and point arrays are rebuilt. refreshTransform runs last so transformedPath and
        // the handle rects match the matrix before any draw or hit test.
        boundsPath = new Path();
        boundsPath.addRect(dstRec, Path.Direction.CW);
        transformedPath = new Path();
        corners = new float[] { dstRec.left, dstRec.top, dstRec.right,
                dstRec.bottom };
        mappedCorners = corners.clone();
        center = new float[] { dstRec.left + (dstRec.width() / 2),
                dstRec.top + (dstRec.height() / 2) };
        mappedCenter = center.clone();
        refreshTransform();
    }

    /**
     * 绘制边框和图标
     */
    public void drawSticker(Canvas canvas,Paint paint) {
        try {
            // Strokes the border with the view's rounded-corner effect, then resets the style and
            // effect because StickerView shares this Paint.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stickerView.strokeWidth);
            paint.setColor(borderColor);
            paint.setPathEffect(stickerView.cornerEffect);
            canvas.drawPath(transformedPath, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);

            // The shared icons are moved to this sticker's handle rects on every draw.
            stickerView.deleteIcon.setBounds(deleteRect);
            stickerView.rotateIcon.setBounds(rotateRect);

            stickerView.deleteIcon.draw(canvas);
            stickerView.rotateIcon.draw(canvas);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public boolean containsPoint(int x, int y) {
        // Hit testing follows the transformed outline with its handle padding, so a rotated
        // sticker takes touches only inside its tilted border; the clip region is the path bounds
        // truncated to ints.
        RectF pathBounds = new RectF();
        transformedPath.computeBounds(pathBounds, true);
        Region region = new Region();
        region.setPath(transformedPath,
                new Region((int) pathBounds.left, (int) pathBounds.top,
                        (int) pathBounds.right, (int) pathBounds.bottom));
        return region.contains(x, y);
    }

    /**
     * 移动
     */
    public void translate(float dx, float dy) {
        // The view takes the matrix's total translation rather than adding dx and dy itself, so
        // the view and the border stay in step.
        matrix.postTranslate(dx, dy);
        view.setTranslationX(matrix.getTranslateX());
        view.setTranslationY(matrix.getTranslateY());
        refreshTransform();
    }

    /**
     * 放大
     */
    public void scale(float factor) {
        try {
            // Scales both axes by the same factor, and the view copies the matrix's accumulated
            // scale: 1.1 applied twice leaves about 1.21 when no limit applies.
            matrix.postScale(factor, factor);
            Log.e("scale",matrix.getScaleX()+"");
            view.setScaleX(matrix.getScaleX());
            view.setScaleY(matrix.getScaleY());
            view.getMatrix();
            refreshTransform();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 旋转
     */
    public void rotate(float degrees) {
        // Degrees accumulate in the matrix, and the view gets the total rotation.
        matrix.postRotate(degrees);
        view.setRotation(matrix.getRotation());
        refreshTransform();
    }

    /**
     * 刷新矩阵
     */
    public void refreshTransform() {
        transformedPath.reset();
        boundsPath.transform(matrix.getMatrix(), transformedPath);
        matrix.getMatrix().mapPoints(mappedCenter, center);
        matrix.getMatrix().mapPoints(mappedCorners, corners);

        // Each handle is a square of side 2·handleRadius around a rounded mapped corner: top-left
        // (100.4, 50.6) with handleRadius 20 gives deleteRect (80, 31, 120, 71).
        int cornerX = Math.round(mappedCorners[0]);
        int cornerY = Math.round(mappedCorners[1]);

        deleteRect.set(cornerX - stickerView.handleRadius, cornerY
                        - stickerView.handleRadius, cornerX + stickerView.handleRadius, cornerY
                        + stickerView.handleRadius);
        cornerX = Math.round(mappedCorners[2]);
        cornerY = Math.round(mappedCorners[3]);

        rotateRect.set(cornerX - stickerView.handleRadius, cornerY
                        - stickerView.handleRadius, cornerX + stickerView.handleRadius, cornerY
                        + stickerView.handleRadius);
    }

    public boolean updateTouchMode(MotionEvent ev) {
        // Only pointer 0 is tested. The rotate handle wins over the delete handle where they
        // overlap, and a handle hit counts even outside the outline.
        boolean hit = true;
        int index = 0;
        int x = Math.round(ev.getX(index));
        int y = Math.round(ev.getY(index));
        boolean contains = containsPoint(x, y);
        if (rotateRect.contains(x, y)) {
            touchMode = TouchMode.ROTATE;
        } else if (deleteRect.contains(x, y)) {
            touchMode = TouchMode.DELETE;
        } else {
            hit = contains;
        }
        // Moves to MOVE only from NONE, so an earlier ROTATE or DELETE lasts until resetMode; a
        // miss keeps the mode and returns false.
        if (touchMode == TouchMode.NONE && hit) {
            touchMode = TouchMode.MOVE;
        }
        return hit;
    }

    /**
     * 旋转放大触摸监听
     */
    public void applyGesture(MotionEvent event, float backX, float backY) {
        // backX and backY give the offset from the current touch back to the previous one, so
        // previous = current + back, and both points are measured from the mapped centre.
        float px = event.getX();
        float py = event.getY();
        float currentX = px - mappedCenter[0];
        float currentY = py - mappedCenter[1];
        float previousX = px + backX - mappedCenter[0];
        float previousY = py + backY - mappedCenter[1];

        float previousLength = distance(previousX, previousY);

        // This is the angle from the previous vector to the current one; negating it means the
        // sticker turns by atan2(current) minus atan2(previous).
        float degrees = (float) ((Math.atan2(previousY, previousX) - Math.atan2(currentY,
                currentX)) * 180.0 / Math.PI);

        float currentLength = distance(currentX, currentY);

        // Adding 10 to both lengths damps zoom and avoids dividing by zero at the centre: lengths
        // 100 to 120 give 130/110, about 1.18, not 1.2.
        float zoomRatio = (currentLength + 10) / (previousLength + 10);
        rotate(-degrees);

        scale(zoomRatio);
    }

    /**
     * updateTouchMode never downgrades a mode, so this must run when a gesture ends.
     */
    public void resetMode() {
        touchMode = TouchMode.NONE;
    }

    private float distance(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }

    public TouchMode getMode() {
        return touchMode;
    }

}
