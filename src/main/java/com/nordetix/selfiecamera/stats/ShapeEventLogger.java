/*
 * Static calls with no state, each sending one fixed event key with the application context; only
 * the applied-sticker call adds a label.
 */
package com.nordetix.selfiecamera.stats;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Live sticker and face shape events.
 * Each method records one event through MobclickAgent.
 */
public class ShapeEventLogger {
    public static void shapeAdjusted() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "shape_adjust");
    }

    public static void logMenuBack() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "sticker_menu_back");
    }

    /**
     * The sticker id is passed unchanged as the event's label, so counts split per id.
     */
    public static void logStickerApplied(String stickerId) {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "sticker_apply", stickerId);
    }

    public static void logStickerClosed() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "sticker_close");
    }
}
