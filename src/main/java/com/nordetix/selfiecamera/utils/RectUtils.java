package com.nordetix.selfiecamera.utils;

import android.graphics.Rect;

public class RectUtils {

    /** A copy of the rect, so the caller may change it freely. */
    public static Rect convert(Rect rect) {
        return new Rect(rect);
    }
}
