package com.nordetix.selfiecamera.stats;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Shares to another app, by package name.
 * Each method records one event through MobclickAgent.
 */
public class ShareStatistics {
    public static void logShare(String packageName) {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "share_app", packageName);
    }
}
