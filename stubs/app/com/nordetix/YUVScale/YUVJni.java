// Stand-in for the YUVScale native library: no native code is loaded.
package com.nordetix.YUVScale;

public class YUVJni {
    private YUVJni() {
    }

    public static String stringFromJNI() {
        return "YUVScale stand-in: no native library";
    }
}
