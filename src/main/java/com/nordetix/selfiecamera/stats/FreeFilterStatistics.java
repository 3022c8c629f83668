package com.nordetix.selfiecamera.stats;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Free filters shown on the download screen, by filter name.
 * Each method records one event through MobclickAgent.
 */
public class FreeFilterStatistics {
    public static void recordFreeFilter(String name) {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "fee_filter", name);
    }
}
