package com.nordetix.selfiecamera.analytics;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * The preview shown after a capture.
 * Each method records one event through MobclickAgent.
 */
public class CaptureEvents {
    public static void onPreviewShown() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "preview_show");
    }
}
