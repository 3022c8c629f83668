/*
 * Sends filter-list events to MobclickAgent with the application instance as context. Each log*
 * method forwards to the plainly named method next to it, so both names record the same event id.
 */
package com.nordetix.selfiecamera.stats;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Filter list events: favourite, pick and store.
 * Each method records one event through MobclickAgent.
 */
public class AnalyticsLogger {
    public static void filterCollected() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "filter_collect");
    }

    public static void logFilterCollected() {
        filterCollected();
    }

    public static void filterApplied() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "filter_apply");
    }

    /**
     * Records filter_apply, not filter_select; filterSelected is the one that sends filter_select.
     */
    public static void logFilterSelected() {
        filterApplied();
    }

    public static void filterSelected(String name) {
        // The name is sent as the event label, so counts are split by filter name.
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "filter_select", name);
    }

    public static void logFilterName(String name) {
        filterSelected(name);
    }

    public static void storeClicked() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "store_click");
    }

    public static void logStoreClick() {
        storeClicked();
    }
}
