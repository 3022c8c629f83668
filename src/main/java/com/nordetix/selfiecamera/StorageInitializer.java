package com.nordetix.selfiecamera;

import android.content.Context;

/**
 * Sets up paths and folders once per application, from the application when read access is
 * already granted, or from the splash screen once it is.
 */
public class StorageInitializer {
    private static final StorageInitializer instance = new StorageInitializer();
    private Context initializedFor;

    public static StorageInitializer getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        if (initializedFor != context.getApplicationContext()) {
            AppPaths.initPaths(context);
            initializedFor = context.getApplicationContext();
        }
    }
}
