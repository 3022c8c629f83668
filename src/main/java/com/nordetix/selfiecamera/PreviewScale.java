package com.nordetix.selfiecamera;

/**
 * The preview scale chosen on the debug screen (1, 0.75, 0.5 or 0.25; 1 until one is chosen).
 * Nothing in the app reads it yet: it only holds it.
 */
public class PreviewScale {
    private static float scale = 1;

    public static void setScale(float scale) {
        PreviewScale.scale = scale;
    }

    public static float getScale() {
        return scale;
    }
}
