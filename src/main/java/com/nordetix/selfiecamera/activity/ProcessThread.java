package com.nordetix.selfiecamera.activity;

/**
 * Runs the editor's background work; the message it sends afterwards dismisses the waiting
 * dialog.
 */
class ProcessThread extends Thread {
    final ImagePostProductionActivity activity;
    final Runnable task;

    ProcessThread(ImagePostProductionActivity activity, Runnable task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
        activity.handler.sendEmptyMessage(0);
    }
}
