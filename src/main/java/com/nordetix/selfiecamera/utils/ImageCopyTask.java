package com.nordetix.selfiecamera.utils;

import android.os.Handler;

import com.nordetix.moreapp.util.MediaScanHelper;
import com.nordetix.selfiecamera.SelfieApplication;

import java.io.File;

/**
 * Copies the processed photo into the gallery file and adds it to the media library; reports 3000
 * (copied) or 3001 (failed) to the handler with the gallery file.
 */
public class ImageCopyTask implements Runnable {
    private final Handler handler;
    private final File src;
    private final File dst;

    public ImageCopyTask(Handler handler, File src, File dst) {
        this.handler = handler;
        this.src = src;
        this.dst = dst;
    }

    @Override
    public void run() {
        int what = 3001;
        try {
            AppInstallUtil.copyFile(src, dst);
            MediaScanHelper.scanFile(SelfieApplication.getInstance(), dst);
            what = 3000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.obtainMessage(what, dst).sendToTarget();
    }
}
