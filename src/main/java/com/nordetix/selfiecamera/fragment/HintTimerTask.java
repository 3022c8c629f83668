/*
 * Runs on the Timer's own thread and asks the fragment to slide the delete hint out.
 */
package com.nordetix.selfiecamera.fragment;

import java.util.TimerTask;

/**
 * Slides the delete hint out again.
 */
class HintTimerTask extends TimerTask {
    final LocalStickerFragment fragment;

    HintTimerTask(LocalStickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showDeleteHint(false);
    }
}
