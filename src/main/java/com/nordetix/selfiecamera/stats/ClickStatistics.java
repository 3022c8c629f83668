package com.nordetix.selfiecamera.stats;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Click counts of the filter download and filter manage screens.
 * Each method records one event through MobclickAgent.
 */
public class ClickStatistics {
    public static void clickUse() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "filter_use");
    }

    public static void clickDownload() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "filter_download_click");
    }

    public static void recordDeleteClick() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "filter_delete_click");
    }

    public static void recordClick() {
        recordDeleteClick();
    }
}
