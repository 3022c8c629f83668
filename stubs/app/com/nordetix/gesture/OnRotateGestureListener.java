// Replacement for the maker's gesture library: the listener of RotateGestureDetector.
package com.nordetix.gesture;

public interface OnRotateGestureListener {
    /**
     * Two fingers are down and a rotation may start. Return true to follow it; while false is
     * returned the detector asks again on the next move.
     */
    boolean onRotateBegin(RotateGestureDetector detector);

    /** The fingers turned; getRotationDegreesDelta() tells by how much since the previous call. */
    boolean onRotate(RotateGestureDetector detector);

    /** Fewer than two fingers are left, or the gesture was cancelled. */
    void onRotateEnd(RotateGestureDetector detector);
}
