package com.nordetix.selfiecamera.stats;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Tab clicks of the camera filter panel.
 * Each method records one event through MobclickAgent.
 */
public class TabEventLogger {
    public static void backClicked() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "tab_back");
    }

    public static void shapeClicked() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "tab_shape");
    }

    public static void beautyClicked() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "tab_beauty");
    }
}
