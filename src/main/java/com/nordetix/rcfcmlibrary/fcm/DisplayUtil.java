/*
 * Gives the screen's width in pixels, taken from the display metrics.
 */
package com.nordetix.rcfcmlibrary.fcm;

import android.content.Context;

class DisplayUtil {
    static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
