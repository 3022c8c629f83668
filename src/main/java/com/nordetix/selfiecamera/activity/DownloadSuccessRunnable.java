package com.nordetix.selfiecamera.activity;

/**
 * The filter is on disk: the download ends and the button becomes Apply.
 */
class DownloadSuccessRunnable implements Runnable {
    final FilterDownloadActivity activity;

    DownloadSuccessRunnable(FilterDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.downloading = false;
        activity.downloaded = true;
        activity.progressBar.setProgress(100);
        activity.showDownloadedState();
    }
}
