/*
 * Four static calls with no state, each sending one fixed event key with the application context
 * and no label, so every click of a setting counts as one event with no value attached.
 */
package com.nordetix.selfiecamera.stats;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Setting clicks of the camera more panel.
 * Each method records one event through MobclickAgent.
 */
public class SettingEventLogger {
    public static void logFlashClick() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "setting_flash");
    }

    public static void logDelayClick() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "setting_delay");
    }

    public static void logLomoClick() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "setting_lomo");
    }

    public static void logSettingClick() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "setting_open");
    }
}
