package com.nordetix.selfiecamera.utils;

/**
 * Told the device orientation (0, 90, 180 or 270 degrees) when it changes.
 */
public interface OrientationListener {
    void onOrientationChanged(int orientation);
}
