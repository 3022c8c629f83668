/*
 * Hands back the display metrics held by a context's resources.
 */
package com.nordetix.selfiecamera.PhotoGridPage;

import android.content.Context;
import android.util.DisplayMetrics;

public class CommonUtil {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
