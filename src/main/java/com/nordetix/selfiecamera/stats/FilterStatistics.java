package com.nordetix.selfiecamera.stats;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Filter downloads, by filter name.
 * Each method records one event through MobclickAgent.
 */
public class FilterStatistics {
    public static void recordDownload(String name) {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "filter_download", name);
    }
}
