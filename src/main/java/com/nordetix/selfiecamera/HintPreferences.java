package com.nordetix.selfiecamera;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Which one-time hints have been shown, kept in their own SharedPreferences file.
 */
public class HintPreferences {

    private static SharedPreferences prefs() {
        return SelfieApplication.getInstance().getSharedPreferences("hints", Context.MODE_PRIVATE);
    }

    public static boolean shouldShowSelectPhotoHint() {
        return prefs().getBoolean("select_photo_hint", true);
    }

    public static void setShowSelectPhotoHint(boolean show) {
        prefs().edit().putBoolean("select_photo_hint", show).apply();
    }
}
