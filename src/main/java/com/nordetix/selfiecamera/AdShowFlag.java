package com.nordetix.selfiecamera;

/**
 * Whether ad dialogs may still show in this run; the collage picker turns it off once it has shown
 * one. Nothing in the app reads it yet.
 */
public class AdShowFlag {
    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        AdShowFlag.enabled = enabled;
    }
}
