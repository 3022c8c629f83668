/*
 * Stand-in for the maker's OpenGL renderer: receives a captured frame, or null when the capture
 * failed.
 */
package com.nordetix.filter.opengl.callback;

import android.graphics.Bitmap;

public interface CaptureCallback {

    void onCaptured(Bitmap bitmap);
}
