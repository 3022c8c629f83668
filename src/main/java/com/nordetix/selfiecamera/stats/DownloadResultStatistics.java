package com.nordetix.selfiecamera.stats;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Finished filter downloads, by filter name.
 * Each method records one event through MobclickAgent.
 */
public class DownloadResultStatistics {
    public static void recordSuccess(String name) {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "filter_download_success", name);
    }
}
