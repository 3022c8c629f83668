package com.nordetix.selfiecamera.activity;

import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.FilterStorePage.net.FilterDataStruct;
import com.nordetix.selfiecamera.utils.FileUtils;

/**
 * Prepares a download away from the UI thread: makes sure the download folder exists.
 */
class StartDownloadRunnable implements Runnable {
    final FilterDownloadActivity activity;
    final FilterDataStruct.FilterItem filterItem;

    StartDownloadRunnable(FilterDownloadActivity activity, FilterDataStruct.FilterItem filterItem) {
        this.activity = activity;
        this.filterItem = filterItem;
    }

    @Override
    public void run() {
        FileUtils.createDirectory(AppPaths.downloadDir);
    }
}
