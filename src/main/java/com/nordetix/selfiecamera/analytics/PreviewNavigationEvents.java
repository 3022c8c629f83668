package com.nordetix.selfiecamera.analytics;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Leaving the preview: edit, back and delete.
 * Each method records one event through MobclickAgent.
 */
public class PreviewNavigationEvents {
    public static void onEdit() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "preview_nav_edit");
    }

    public static void onBack() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "preview_back");
    }

    public static void onDelete() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "preview_delete");
    }
}
