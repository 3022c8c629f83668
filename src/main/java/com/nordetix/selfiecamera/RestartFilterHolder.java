package com.nordetix.selfiecamera;

/**
 * Holds the folder of the filter to use after the app restarts.
 */
public class RestartFilterHolder {
    static String filterPath;

    public static void setFilterPath(String path) {
        filterPath = path;
    }
}
