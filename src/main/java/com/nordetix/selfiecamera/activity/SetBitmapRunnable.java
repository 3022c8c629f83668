package com.nordetix.selfiecamera.activity;

/**
 * Shows the editor's bitmap in its image layout.
 */
class SetBitmapRunnable implements Runnable {
    final ImagePostProductionActivity activity;

    SetBitmapRunnable(ImagePostProductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.imageLayout.setBitmap(activity.bitmap);
    }
}
