package com.nordetix.selfiecamera.stats;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Push resources received.
 * Each method records one event through MobclickAgent.
 */
public class ResourceStatistics {
    public static void recordPushReceived(String resourceName) {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "push_received", resourceName);
    }
}
