/*
 * Waits on the latch of the most recent AssetCopyThread, then loads the filter list with the
 * application context.
 */
package com.nordetix.selfiecamera;

import android.content.Context;

import com.nordetix.selfiecamera.bean.FilterManager;

/**
 * Loads the filter list once the built-in filters have been copied.
 */
class FilterLoadThread extends Thread {
    private final Context context;

    FilterLoadThread(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void run() {
        try {
            // An AssetCopyThread must already have been constructed, or copied is still null; an
            // interrupt ends the thread without loading.
            AssetCopyThread.copied.await();
        } catch (InterruptedException e) {
            return;
        }
        FilterManager.getInstance().loadFilters(context);
    }
}
