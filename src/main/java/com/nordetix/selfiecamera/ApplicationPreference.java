package com.nordetix.selfiecamera;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.bean.DefaultCameraController;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class ApplicationPreference {
    private static final String NAME = "application";

    private static SharedPreferences prefs() {
        return SelfieApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    private static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean isAutoSave() {
        return prefs().getBoolean("auto_save", false);
    }

    public static void setAutoSave(boolean autoSave) {
        put("auto_save", autoSave);
    }

    public static boolean isFrontCameraMirror() {
        return prefs().getBoolean("front_camera_mirror", true);
    }

    public static void setFrontCameraMirror(boolean mirror) {
        put("front_camera_mirror", mirror);
    }

    /** The folder photos are saved in: the one chosen in the settings, else AppPaths.bestMeDir. */
    public static String getSavePath() {
        return prefs().getString("save_path", AppPaths.bestMeDir.getPath());
    }

    public static void setSavePath(String path) {
        prefs().edit().putString("save_path", path).apply();
    }

    /** The drawable name of the watermark chosen in the settings. */
    public static String getWatermark() {
        return prefs().getString("watermark", SelfieApplication.getInstance().getString(R.string.default_watermark));
    }

    public static void setWatermark(String name) {
        prefs().edit().putString("watermark", name).apply();
    }

    /** Flash mode: 1 auto, 2 off, 3 on. */
    public static int getFlashLightMode() {
        return prefs().getInt("flash_mode", DefaultCameraController.FLASH_OFF);
    }

    public static void setFlashLightMode(int mode) {
        put("flash_mode", mode);
    }

    /** Seconds the shutter waits before a photo. */
    public static int getPhotographDelayTime() {
        return prefs().getInt("photograph_delay", 0);
    }

    public static void setPhotographDelayTime(int seconds) {
        put("photograph_delay", seconds);
    }

    public static boolean isLomoEnable() {
        return prefs().getBoolean("lomo", false);
    }

    public static void setLomoEnable(boolean enable) {
        put("lomo", enable);
    }

    /** Facing index of the camera in use: 0 back, 1 front. */
    public static int getCameraId() {
        return prefs().getInt("camera_id", 1);
    }

    public static void setCameraId(int facingIndex) {
        put("camera_id", facingIndex);
    }

    /** Seconds between the photos of a multi-pane layout. */
    public static int getPhotoPanesSpaceTime() {
        return prefs().getInt("panes_space_time", 0);
    }

    public static void setPhotoPanesSpaceTime(int seconds) {
        put("panes_space_time", seconds);
    }

    public static boolean isEmojiClicked() {
        return prefs().getBoolean("emoji_clicked", false);
    }

    public static void setEmojiClicked() {
        put("emoji_clicked", true);
    }

    public static void setGuide4Completed() {
        put("guide_4_completed", true);
    }

    public static void setCommented() {
        put("commented", true);
    }

    /** The push library's token, kept under "push_token" ("" until the library stores one). */
    public static String getPushToken() {
        return prefs().getString("push_token", "");
    }
}
