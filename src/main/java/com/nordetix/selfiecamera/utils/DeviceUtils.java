/*
 * Tracks device orientation from one shared sensor listener that exists only while at least one
 * listener is registered; readings are rounded to quarter turns and passed on to the registered
 * listeners, and getOrientation and getRotation read the last rounded value.
 */
package com.nordetix.selfiecamera.utils;

import android.os.Build;
import android.view.OrientationEventListener;

import com.nordetix.selfiecamera.SelfieApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device and how it is held. The screen stays in portrait, so views that should stand
 * upright turn by getRotation.
 */
public class DeviceUtils {
    private static final List<OrientationListener> listeners = new CopyOnWriteArrayList<OrientationListener>();
    private static OrientationEventListener sensorListener;
    /**
     * Last rounded orientation; 0 until the sensor reports.
     */
    private static int orientation;

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
    }

    /** The device orientation, rounded to 0, 90, 180 or 270 degrees. */
    public static int getOrientation() {
        return orientation;
    }

    /** The rotation that keeps a view upright on the portrait screen. */
    public static float getRotation() {
        // Turns the opposite way, e.g. 90 gives 270 and 0 gives 0, the modulo keeping 360 out.
        return (360 - orientation) % 360;
    }

    /**
     * Synchronized with unregister so the sensor listener is created once and disabled only when
     * the list empties.
     */
    public static synchronized void registerOrientationListener(OrientationListener listener) {
        listeners.add(listener);
        if (sensorListener == null) {
            sensorListener = new OrientationEventListener(SelfieApplication.getInstance()) {
                @Override
                public void onOrientationChanged(int degrees) {
                    if (degrees == ORIENTATION_UNKNOWN) {
                        return;
                    }
                    // Rounds to the nearest quarter turn: 44 gives 0, 45 gives 90, 350 gives 360,
                    // which the modulo wraps to 0.
                    int rounded = ((degrees + 45) / 90 * 90) % 360;
                    if (rounded != orientation) {
                        orientation = rounded;
                        for (OrientationListener l : listeners) {
                            l.onOrientationChanged(rounded);
                        }
                    }
                }
            };
            sensorListener.enable();
        }
    }

    public static synchronized void unregisterOrientationListener(OrientationListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && sensorListener != null) {
            sensorListener.disable();
            sensorListener = null;
        }
    }
}
