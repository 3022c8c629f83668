/*
 * Records preview actions as analytics events tied to the application instance. Each call sends
 * one fixed event id. Sharing to a single app also passes the target package name as the event's
 * extra value.
 */
package com.nordetix.selfiecamera.analytics;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Save, share and edit actions of the preview.
 * Each method records one event through MobclickAgent.
 */
public class PreviewActionEvents {
    public static void onBackToCapture() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "preview_back_to_capture");
    }

    public static void onEdit() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "preview_edit");
    }

    public static void onSave() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "preview_save");
    }

    public static void onShareAll() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "preview_share_all");
    }

    public static void onShareToApp(String packageName) {
        // The package name is passed on unchanged, without any check.
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "preview_share_app", packageName);
    }
}
