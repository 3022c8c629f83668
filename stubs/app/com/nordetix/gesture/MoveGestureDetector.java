// Replacement for the maker's gesture library: follows a one- or more-finger drag and reports by
// how much the focus point (the mean of the fingers) moved between events.
package com.nordetix.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MoveGestureDetector {

    public interface OnMoveGestureListener {
        /**
         * The first finger went down. Return true to follow this gesture; onTouchEvent returns
         * this value, so a View gets the rest of the touch stream only when it is true.
         */
        boolean onMoveBegin(MoveGestureDetector detector, MotionEvent event);

        /**
         * The focus moved. The first report comes once it has left the touch slop around the
         * starting point and covers the whole way from there; getFocusDeltaX/Y give the movement
         * since the previous report. onTouchEvent returns this value.
         */
        boolean onMove(MoveGestureDetector detector, MotionEvent event);

        /** A finger was held still for the long-press time; only while long press is enabled. */
        void onLongPress(MoveGestureDetector detector, MotionEvent event);

        /** The last finger went up or the gesture was cancelled; isTap() tells whether it was a tap. */
        void onMoveEnd(MoveGestureDetector detector, MotionEvent event);
    }

    private final OnMoveGestureListener listener;
    private final int touchSlopSquare;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable longPressCheck = new Runnable() {
        @Override
        public void run() {
            if (following && downEvent != null) {
                tap = false;
                listener.onLongPress(MoveGestureDetector.this, downEvent);
            }
        }
    };

    private boolean longPressEnabled = true;
    private boolean following;
    private boolean moving;
    private boolean tap;
    private MotionEvent downEvent;
    private float startX;
    private float startY;
    private float lastX;
    private float lastY;
    private float focusX;
    private float focusY;
    private float deltaX;
    private float deltaY;

    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        this.listener = listener;
        int slop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.touchSlopSquare = slop * slop;
    }

    /** Whether a finger held still is reported as a long press (the default) or not. */
    public void setLongPressEnabled(boolean enabled) {
        longPressEnabled = enabled;
        if (!enabled) {
            handler.removeCallbacks(longPressCheck);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            finish();
            computeFocus(event);
            startX = lastX = focusX;
            startY = lastY = focusY;
            deltaX = deltaY = 0;
            moving = false;
            tap = true;
            downEvent = MotionEvent.obtain(event);
            following = listener.onMoveBegin(this, event);
            if (following && longPressEnabled) {
                handler.postDelayed(longPressCheck, ViewConfiguration.getLongPressTimeout());
            }
            return following;
        }
        if (!following) {
            return false;
        }
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The set of fingers changed, and with it the focus: start measuring again from
                // the new focus so that it does not count as a move.
                computeFocus(event);
                if (!moving) {
                    startX = focusX;
                    startY = focusY;
                }
                lastX = focusX;
                lastY = focusY;
                if (action == MotionEvent.ACTION_POINTER_DOWN) {
                    tap = false;
                    handler.removeCallbacks(longPressCheck);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                computeFocus(event);
                if (!moving) {
                    float dx = focusX - startX;
                    float dy = focusY - startY;
                    if (dx * dx + dy * dy <= touchSlopSquare) {
                        return true;
                    }
                    moving = true;
                    tap = false;
                    handler.removeCallbacks(longPressCheck);
                }
                deltaX = focusX - lastX;
                deltaY = focusY - lastY;
                lastX = focusX;
                lastY = focusY;
                return listener.onMove(this, event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (action == MotionEvent.ACTION_CANCEL) {
                    tap = false;
                }
                computeFocus(event);
                handler.removeCallbacks(longPressCheck);
                listener.onMoveEnd(this, event);
                finish();
                return true;
            default:
                return true;
        }
    }

    /** The x of the focus point (the mean of the fingers that are down) at the last event. */
    public float getFocusX() {
        return focusX;
    }

    /** The y of the focus point at the last event. */
    public float getFocusY() {
        return focusY;
    }

    /** How far the focus moved along x since the previous onMove (current minus previous). */
    public float getFocusDeltaX() {
        return deltaX;
    }

    /** How far the focus moved along y since the previous onMove (current minus previous). */
    public float getFocusDeltaY() {
        return deltaY;
    }

    /** Whether the gesture so far is a tap: one finger that stayed within the touch slop. */
    public boolean isTap() {
        return tap;
    }

    private void finish() {
        handler.removeCallbacks(longPressCheck);
        following = false;
        if (downEvent != null) {
            downEvent.recycle();
            downEvent = null;
        }
    }

    /** The mean of the fingers that stay down (one that is going up is left out). */
    private void computeFocus(MotionEvent event) {
        int count = event.getPointerCount();
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sumX = 0;
        float sumY = 0;
        int used = 0;
        for (int i = 0; i < count; i++) {
            if (i == skip) {
                continue;
            }
            sumX += event.getX(i);
            sumY += event.getY(i);
            used++;
        }
        if (used > 0) {
            focusX = sumX / used;
            focusY = sumY / used;
        }
    }
}
