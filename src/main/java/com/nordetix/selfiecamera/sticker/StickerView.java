/*
 * A ViewGroup that hosts sticker child views, each wrapped in a Sticker, and lets the user move,
 * rotate and scale the selected one. addSticker measures and centres a new child, wraps it,
 * selects it and notifies the click listener. onMeasure then sizes each child to its bounds, and
 * onLayout re-centres it. Touches always reach the move detector, and while a sticker is selected
 * they also reach the rotate and scale detectors, whose callbacks forward deltas to
 * selectedSticker. Handle radius and stroke width come from this view's measured width and are
 * read directly by Sticker, whose border is drawn after the children.
 */
package com.nordetix.selfiecamera.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nordetix.gesture.MoveGestureDetector;
import com.nordetix.gesture.OnRotateGestureListener;
import com.nordetix.gesture.RotateGestureDetector;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.utils.AspectUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StickerView extends ViewGroup implements ScaleGestureDetector.OnScaleGestureListener, OnRotateGestureListener {

    // 手势监听
    private MoveGestureDetector moveDetector = new MoveGestureDetector(getContext(),
            new StickerMoveListener(this));
    private ScaleGestureDetector scaleDetector = new ScaleGestureDetector(
            getContext(), this);
    private RotateGestureDetector rotateDetector = new RotateGestureDetector(getContext(),
            this);


    /**
     * initView replaces this with a synchronized wrapper around the same list.
     */
    List<Sticker> stickers = new ArrayList<Sticker>();
    /**
     * Only the selected sticker receives rotate and scale gestures and has its border drawn; null
     * means none is selected.
     */
    Sticker selectedSticker;

    // 删除图标
    Drawable deleteIcon;
    // 旋转图标
    Drawable rotateIcon;
    // 删除和旋转图标的半径
    int handleRadius;
    // 矩形框的宽
    int strokeWidth;

    // 圆角画笔
    PathEffect cornerEffect = new CornerPathEffect(10);

    // 贴图点击监听
    StickerClickListener stickerClickListener;

    private Paint paint;

    public StickerView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // ViewGroups are flagged to skip drawing; clearing the flag lets the overridden draw run
        // and paint the border.
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        deleteIcon = getResources().getDrawable(R.drawable.ic_sticker_delete);
        rotateIcon = getResources().getDrawable(R.drawable.ic_sticker_rotation);
        // 初始化贴图集合
        stickers = Collections.synchronizedList(stickers);
        // 设置手势监听
        moveDetector.setLongPressEnabled(false);
        paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 计算图标尺寸
     */
    private void computeHandleSizes(int w, int h) {
        // Both depend on width only: a 1080 px width gives handleRadius (1080/14.4)/2 = 37.5,
        // truncated to 37, and strokeWidth 1080/216 = 5.
        handleRadius = (int) ((1f / 14.4f) * w / 2f);
        strokeWidth = (int) ((1f / 216f) * w);
    }

    /**
     * 添加贴图
     */
    public Sticker addSticker(View child, int layoutMaxWidth,
                              int layoutMaxHeight, int scaledW, int scaledH) {
        // The child is measured exactly to the size AspectUtils returns for the limits, then
        // centred in scaledW by scaledH: with scaledW 1080 and a 400 px child, left is (1080 -
        // 400)/2 = 340.
        int[] size = AspectUtils.calculateSize(layoutMaxWidth,
                layoutMaxHeight);
        child.measure(
                View.MeasureSpec.makeMeasureSpec(size[0],
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size[1],
                        View.MeasureSpec.EXACTLY));
        // 获取贴图宽高
        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        // 计算贴图边框坐标
        int left = (scaledW - w) / 2;
        int top = (scaledH - h) / 2;
        Rect rec = new Rect(left, top, left + w, top + h);

        child.layout(rec.left, rec.top, rec.right, rec.bottom);
        StickerBounds bounds  = new StickerBounds(rec,0);
        // The Sticker is made before addView and uses handleRadius from the last measure pass,
        // which is 0 if this view has not been measured yet.
        Sticker sticker = new Sticker(this, child,bounds);
        addView(child);
        stickers.add(sticker);
        // deselect clears the old selection's touch mode before the new sticker is selected, and
        // the listener is told as if the new sticker had been tapped.
        deselect();
        selectedSticker = sticker;
        if(stickerClickListener != null){
            stickerClickListener.onStickerClicked(selectedSticker);
        }
        invalidate();
        return sticker;
    }

    /**
     * 移动监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 移动触摸拦截
        boolean handled = moveDetector.onTouchEvent(event);
        // The non-short-circuit | makes the rotate and scale detectors both see every event even
        // when one has handled it. They are fed only while a sticker is selected, but the move
        // detector always is.
        if (selectedSticker != null) {
            // 放大触摸拦截
            handled |= rotateDetector.onTouchEvent(event)
                    | scaleDetector.onTouchEvent(event);
        }
        // Redraws after every event so the border follows the sticker.
        postInvalidate();
        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取贴图数量
        int count = stickers.size();
        if (count > 0) {
            for (Sticker sticker : stickers) {
                View child = sticker.getView();
                // Each child is measured exactly to its stored bounds size, not to this view's
                // specs.
                child.measure(MeasureSpec.makeMeasureSpec(sticker.getBounds().getRect().width(),
                        MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(sticker.getBounds().getRect().height(),
                        MeasureSpec.EXACTLY));
            }
        }

        // Handle sizes track the measured width on every pass, but an existing sticker's handle
        // rects take a new radius only at its next refreshTransform.
        computeHandleSizes(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (stickers.size() > 0) {
            int layoutWidth = getMeasuredWidth();
            int layoutHeight = getMeasuredHeight();
            // Every sticker is re-centred; its bounds (and with them its move, scale and
            // rotation) are replaced only when the centred place differs from them.
            for (int i = 0; i < stickers.size(); i++) {
                Sticker item = stickers.get(i);
                View child = item.getView();
                // Center the sticker in this view
                int measuredWidth = child.getMeasuredWidth();
                int measuredHeight = child.getMeasuredHeight();
                // Centring uses this view's measured size, not the scaledW and scaledH given to
                // addSticker: a 400 by 300 child in 1080 by 1440 lands at (340, 570, 740, 870).
                int deltaWidth = layoutWidth - measuredWidth;
                int deltaHeight = layoutHeight - measuredHeight;
                int left = deltaWidth / 2;
                int top = deltaHeight / 2;
                int right = left + measuredWidth;
                int bottom = top + measuredHeight;
                child.layout(left, top, right, bottom);
                if (!item.getBounds().getRect().equals(new Rect(left, top, right, bottom))) {
                    item.setBounds(new StickerBounds(new Rect(left,
                            top, right, bottom),0));
                }
            }

        }
    }

    @Override
    public void draw(Canvas canvas) {
        // super.draw paints the children first, so the border and handles sit on top of them.
        super.draw(canvas);
        if (selectedSticker != null) {
            selectedSticker.drawSticker(canvas, paint);
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (selectedSticker != null) {
            Log.e("SCALE", detector.getScaleFactor() + ".......");
            // Returning true tells ScaleGestureDetector the factor was consumed, so the next
            // factor is relative to this event; each factor compounds in the sticker's matrix.
            selectedSticker.scale(detector.getScaleFactor());
            return true;
        }
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning false with nothing selected makes the detector ignore the whole gesture.
        return selectedSticker != null;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onRotate(RotateGestureDetector detector) {
        Log.e("ROTATE", -detector.getRotationDegreesDelta() + "...");
        if (selectedSticker != null) {
            // The detector's rotation delta is negated before it is applied to the sticker.
            selectedSticker.rotate(-detector.getRotationDegreesDelta());
            return true;
        }
        return false;
    }

    @Override
    public boolean onRotateBegin(RotateGestureDetector detector) {
        return selectedSticker != null;
    }

    @Override
    public void onRotateEnd(RotateGestureDetector detector) {
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public int getImageStickerCount() {
        int count = 0;
        if (stickers.size() > 0) {
            for (Sticker sticker : stickers) {
                // Only stickers whose view is an ImageView are counted.
                if (sticker.getView() instanceof ImageView) {
                    count++;
                }
            }
        }
        return count;
    }

    public void setOnStickerClickListener(StickerClickListener listener) {
        this.stickerClickListener = listener;
    }

    public void removeSticker(Sticker sticker) {
        // Does nothing for a sticker that is not in the list, and clears the selection only when
        // the removed sticker was the selected one.
        if (stickers.size() > 0 && stickers.contains(sticker)) {
            stickers.remove(sticker);
            removeView(sticker.getView());
            if (selectedSticker == sticker) {
                deselect();
            }
        }
    }

    public void deselect() {
        if (selectedSticker != null) {
            // Resets the mode so the next touch on this sticker starts from NONE, and redraws to
            // drop its border.
            selectedSticker.resetMode();
            selectedSticker = null;
            postInvalidate();
        }
    }
}
