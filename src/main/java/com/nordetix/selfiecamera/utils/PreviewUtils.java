package com.nordetix.selfiecamera.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Previews in the panels' lists.
 */
public class PreviewUtils {

    /** Turns a preview upright for the way the device is held. */
    public static void updateRotation(View preview) {
        preview.animate().rotation(DeviceUtils.getRotation());
    }

    /** Keeps a list row square at its new height. */
    public static void adjustPreview(View row) {
        ViewGroup.LayoutParams params = row.getLayoutParams();
        params.width = row.getHeight();
        row.setLayoutParams(params);
    }
}
