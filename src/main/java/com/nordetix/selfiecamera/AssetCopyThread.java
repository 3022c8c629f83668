package com.nordetix.selfiecamera;

import android.content.res.AssetManager;
import android.util.Log;

import com.nordetix.selfiecamera.utils.AppInstallUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;

/**
 * Copies the built-in filters (assets/filters/NAME/...) into AppPaths.filterDir, where the filter
 * list reads them, and the image that sharing the app attaches to AppPaths.shareImageFile; files
 * already there are kept.
 */
class AssetCopyThread extends Thread {
    static final String FILTER_ASSETS = "filters";
    static final String SHARE_IMAGE_ASSET = "share_image.jpg";
    /**
     * Counted down once the latest copy has ended, so the filter loading waits for it.
     */
    static volatile CountDownLatch copied;
    private final CountDownLatch done = new CountDownLatch(1);
    private final AssetManager assetManager;

    AssetCopyThread(AssetManager assetManager) {
        this.assetManager = assetManager;
        copied = done;
    }

    @Override
    public void run() {
        try {
            copy(FILTER_ASSETS, new File(AppPaths.filterDir));
            copy(SHARE_IMAGE_ASSET, AppPaths.shareImageFile);
        } catch (IOException e) {
            Log.e("AssetCopyThread", "copying assets failed", e);
        } finally {
            done.countDown();
        }
    }

    private void copy(String assetPath, File target) throws IOException {
        String[] children = assetManager.list(assetPath);
        if (children != null && children.length > 0) {
            for (String child : children) {
                copy(assetPath + "/" + child, new File(target, child));
            }
        } else if (!target.exists()) {
            InputStream in = assetManager.open(assetPath);
            try {
                AppInstallUtil.copyStreamToFile(in, target);
            } finally {
                in.close();
            }
        }
    }
}
