/*
 * Receives the new brightness value when the user changes it.
 */
package com.nordetix.selfiecamera.widget;

public interface BrightnessListener {
    void onBrightnessChanged(int brightness);
}
