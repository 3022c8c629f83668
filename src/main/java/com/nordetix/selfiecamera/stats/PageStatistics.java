package com.nordetix.selfiecamera.stats;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Page changes on the filter download screen.
 * Each method records one event through MobclickAgent.
 */
public class PageStatistics {
    public static void recordPageShow() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "page_show");
    }

    public static void recordPageHide() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "page_hide");
    }
}
