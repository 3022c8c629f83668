/*
 * Shows a message as an Android toast, taken from a string resource id or from plain text, for the
 * duration the caller gives.
 */
package com.nordetix.selfiecamera.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
