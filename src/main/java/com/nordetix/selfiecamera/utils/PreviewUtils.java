package com.nordetix.selfiecamera.utils;

import android.view.View;

/**
 * Keeps preview views upright on the portrait screen.
 */
public class PreviewUtils {

    public static void updateRotation(View view) {
        view.setRotation(DeviceUtils.getRotation());
    }
}
