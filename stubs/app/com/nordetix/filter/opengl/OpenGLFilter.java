/*
 * Stand-in for the maker's OpenGL filter renderer (not available): a filter renders nothing and
 * hands a bitmap back as it is.
 */
package com.nordetix.filter.opengl;

import android.content.Context;
import android.graphics.Bitmap;

public class OpenGLFilter {
    /** The strength of the effect: nothing is rendered, so nothing to set. */
    public void setFilterProgress(int progress) {
    }

    public Bitmap filterBitmap(Context context, Bitmap bitmap, boolean recycle) {
        return bitmap;
    }
}
