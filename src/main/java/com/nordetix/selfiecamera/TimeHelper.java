package com.nordetix.selfiecamera;

import android.util.Log;

/**
 * Notes a recorded time in the log.
 */
public class TimeHelper {
    public static void record(long time) {
        Log.d("TimeHelper", "time record " + time);
    }
}
