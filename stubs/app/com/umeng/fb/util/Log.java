// Stand-in for the Umeng feedback SDK's log helper: passes the message on to android.util.Log.
package com.umeng.fb.util;

public class Log {
    private static final String DEFAULT_TAG = "umeng";

    private Log() {
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag == null ? DEFAULT_TAG : tag, String.valueOf(msg));
    }
}
