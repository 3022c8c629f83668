package com.nordetix.selfiecamera.stats;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Unlocked filters shown on the download screen, by filter name.
 * Each method records one event through MobclickAgent.
 */
public class OwnedFilterStatistics {
    public static void recordOwnedFilter(String name) {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "owned_filter", name);
    }
}
