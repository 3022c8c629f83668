package com.nordetix.selfiecamera.utils;

import com.nordetix.selfiecamera.AppPaths;

/**
 * Sizes that keep an image's aspect.
 */
public class AspectUtils {

    /** The image's size, made smaller when needed so that neither side is over half the screen width. */
    public static int[] calculateSize(int width, int height) {
        float scale = Math.min(1f, AppPaths.screenWidth / 2f / Math.max(width, height));
        return new int[]{Math.round(width * scale), Math.round(height * scale)};
    }
}
