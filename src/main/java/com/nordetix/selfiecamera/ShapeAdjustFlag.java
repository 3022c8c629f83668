package com.nordetix.selfiecamera;

import android.content.Context;

/**
 * Whether the live-sticker panel still marks its face-shape slider as new: until the user first
 * moves it.
 */
public class ShapeAdjustFlag {
    private static final String KEY = "shape_new_hint";

    public static boolean shouldShowNewHint() {
        return SelfieApplication.getInstance().getSharedPreferences(KEY, Context.MODE_PRIVATE).getBoolean(KEY, true);
    }

    public static void setShowNewHint(boolean show) {
        SelfieApplication.getInstance().getSharedPreferences(KEY, Context.MODE_PRIVATE).edit().putBoolean(KEY, show).apply();
    }
}
