package com.nordetix.selfiecamera.stats;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Share dialog targets, by label.
 * Each method records one event through MobclickAgent.
 */
public class ShareDialogStatistics {
    public static void logShare(String label) {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "share_dialog", label);
    }
}
