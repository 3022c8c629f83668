package com.nordetix.selfiecamera;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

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
            // images from the servers are kept on disk: the sticker panel hands on the cached file
            ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
                    .diskCache(new UnlimitedDiskCache(AppPaths.imageCacheDir)).build());
            initializedFor = context.getApplicationContext();
        }
    }
}
