package com.nordetix.selfiecamera.activity;

import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.FilterStorePage.net.FilterDataStruct;
import com.nordetix.selfiecamera.utils.FileUtils;

/**
 * Prepares the older download page's download away from the UI thread: makes sure the download
 * folder exists.
 */
class LegacyStartDownloadRunnable implements Runnable {
    final FilterDownloadActivity_bak activity;
    final FilterDataStruct.FilterItem filterItem;

    LegacyStartDownloadRunnable(FilterDownloadActivity_bak activity, FilterDataStruct.FilterItem filterItem) {
        this.activity = activity;
        this.filterItem = filterItem;
    }

    @Override
    public void run() {
        FileUtils.createDirectory(AppPaths.downloadDir);
    }
}
