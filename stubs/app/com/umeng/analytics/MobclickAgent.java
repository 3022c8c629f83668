// Stand-in for the Umeng analytics SDK: sends nothing anywhere, only logs what it is given.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Each call only logs the context's class name, where the Umeng SDK would record and upload
 * sessions and events.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + nameOf(context));
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + nameOf(context));
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "onEvent " + eventId + " from " + nameOf(context));
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "onEvent " + eventId + " [" + label + "] from " + nameOf(context));
    }

    public static void reportError(Context context, Throwable error) {
        Log.e(TAG, "reportError from " + nameOf(context), error);
    }

    private static String nameOf(Context context) {
        return context == null ? "null" : context.getClass().getName();
    }
}
