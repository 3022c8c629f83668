/*
 * Static hooks with no state, each sending a single fixed event key with the application context
 * and no label, so callers need no setup and the order of calls carries no meaning.
 */
package com.nordetix.selfiecamera.stats;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Instagram send screen events.
 * Each method records one event through MobclickAgent.
 */
public class EventLogger {
    public static void logTagCheck() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "instagram_tag_check");
    }

    public static void logShareConfirm() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "instagram_share_confirm");
    }

    public static void logBackgroundSwitch() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "instagram_background_switch");
    }
}
