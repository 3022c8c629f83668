/*
 * Static calls with no state, each sending a fixed event key with the application context; only
 * the pane call attaches a label.
 */
package com.nordetix.selfiecamera.stats;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Ratio and multi-photo layout picks.
 * Each method records one event through MobclickAgent.
 */
public class PhotoStatistics {
    /**
     * The index is sent as its decimal text, so 2 becomes the label "2".
     */
    public static void recordPaneRoot(int index) {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "pane_root", String.valueOf(index));
    }

    public static void recordFourThreeRatio() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "ratio_four_three");
    }

    public static void recordSquareRatio() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "ratio_square");
    }

    public static void recordFullRatio() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "ratio_full");
    }
}
