// Replacement for the maker's gesture library: follows two fingers and reports by how many
// degrees the line between them turned between events.
package com.nordetix.gesture;

import android.content.Context;
import android.view.MotionEvent;

public class RotateGestureDetector {
    private final OnRotateGestureListener listener;

    private boolean inProgress;
    private boolean haveBaseline;
    private float previousAngle;
    private float currentAngle;

    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        this.listener = listener;
    }

    /** Returns true while a rotation is followed (for a move: what onRotate returned). */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                reset();
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                int left = event.getPointerCount();
                if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                    left--;
                }
                if (inProgress && left < 2) {
                    end();
                    return true;
                }
                // The pair of fingers measured may change: the next angle is a new starting point.
                haveBaseline = false;
                return inProgress;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() < 2) {
                    return false;
                }
                float angle = angleOf(event);
                if (!inProgress) {
                    previousAngle = currentAngle = angle;
                    haveBaseline = true;
                    inProgress = listener.onRotateBegin(this);
                    return inProgress;
                }
                if (!haveBaseline) {
                    previousAngle = currentAngle = angle;
                    haveBaseline = true;
                    return true;
                }
                previousAngle = currentAngle;
                currentAngle = angle;
                return listener.onRotate(this);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasInProgress = inProgress;
                if (inProgress) {
                    end();
                }
                reset();
                return wasInProgress;
            default:
                return inProgress;
        }
    }

    /**
     * The turn since the previous onRotate, in degrees within (-180, 180]: the previous angle
     * minus the current one, in screen coordinates (y down), so it is positive when the fingers
     * turn counter-clockwise on the screen.
     */
    public float getRotationDegreesDelta() {
        float delta = previousAngle - currentAngle;
        while (delta > 180f) {
            delta -= 360f;
        }
        while (delta <= -180f) {
            delta += 360f;
        }
        return delta;
    }

    private void end() {
        inProgress = false;
        haveBaseline = false;
        listener.onRotateEnd(this);
    }

    private void reset() {
        inProgress = false;
        haveBaseline = false;
        previousAngle = currentAngle = 0;
    }

    /** The angle of the line from the first finger to the second, in degrees. */
    private static float angleOf(MotionEvent event) {
        double dx = event.getX(1) - event.getX(0);
        double dy = event.getY(1) - event.getY(0);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }
}
