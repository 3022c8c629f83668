/*
 * Four static calls with no state, each sending one fixed event key with the application context
 * and no label; the gallery and plain variants of the next action use separate keys, so the two
 * paths are counted apart.
 */
package com.nordetix.selfiecamera.stats;

import com.nordetix.selfiecamera.SelfieApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Collage photo picker events.
 * Each method records one event through MobclickAgent.
 */
public class EventReporter {
    public static void twoPhotosSelectedFromGallery() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "collage_two_photos_gallery");
    }

    public static void folderSelectClicked() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "collage_folder_select");
    }

    public static void nextClickedFromGallery() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "collage_next_gallery");
    }

    public static void nextClicked() {
        MobclickAgent.onEvent(SelfieApplication.getInstance(), "collage_next");
    }
}
