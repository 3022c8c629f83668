package com.nordetix.selfiecamera.stats;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Counts filter downloads started.
 * Each method records one event through MobclickAgent.
 */
public class DownloadCountStatistics {
    public static void countDownload() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "download_count");
    }
}
