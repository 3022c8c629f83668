// Replacement for the maker's utility library: screen measurements.
package com.nordetix.moreapp.util;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {
    private ScreenUtils() {
    }

    /** The height of the system status bar in pixels, or 0 when the system does not tell it. */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
