/*
 * Records one MobclickAgent event for each control clicked in the camera more panel, each with a
 * fixed id and the application instance as context. No method takes arguments or returns a value.
 */
package com.nordetix.selfiecamera.stats;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Control clicks of the camera more panel.
 * Each method records one event through MobclickAgent.
 */
public class ControlEventLogger {
    public static void logFlashClick() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "control_flash");
    }

    public static void logDelayClick() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "control_delay");
    }

    public static void logLomoClick() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "control_lomo");
    }

    public static void logSettingClick() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "control_setting");
    }

    public static void logCameraSwitchClick() {
        // Only the click is counted; which camera was chosen is not recorded.
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "control_camera_switch");
    }
}
