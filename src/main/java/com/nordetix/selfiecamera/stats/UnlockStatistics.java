package com.nordetix.selfiecamera.stats;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Unlock offers and choices of paid filters, by filter name.
 * Each method records one event through MobclickAgent.
 */
public class UnlockStatistics {
    public static void recordUnlock(String name) {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "unlock", name);
    }

    public static void clickVideoAd(String name) {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "unlock_video_ad", name);
    }

    public static void clickVideoAdUnavailable(String name) {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "unlock_video_ad_unavailable", name);
    }

    public static void clickBuy(String name, String price) {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "unlock_buy", name + "_" + price);
    }
}
