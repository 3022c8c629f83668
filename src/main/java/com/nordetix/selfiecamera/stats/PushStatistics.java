package com.nordetix.selfiecamera.stats;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Push resources opened on the filter download screen.
 * Each method records one event through MobclickAgent.
 */
public class PushStatistics {
    public static void recordResource(String resourceName) {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "push_resource", resourceName);
    }
}
