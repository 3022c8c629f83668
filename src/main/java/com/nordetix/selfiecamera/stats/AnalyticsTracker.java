package com.nordetix.selfiecamera.stats;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Clicks of the editor menu and of the panel back buttons.
 * Each method records one event through MobclickAgent.
 */
public class AnalyticsTracker {
    public static void logBackClick() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "edit_back");
    }

    public static void logFiltersClick() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "edit_filters");
    }

    public static void logStickerClick() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "edit_sticker");
    }

    public static void logMenuBack() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "menu_back");
    }

    public static void panelClosed() {
        logMenuBack();
    }
}
