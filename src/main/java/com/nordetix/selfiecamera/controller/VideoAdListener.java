package com.nordetix.selfiecamera.controller;

/**
 * Hears what the rewarded video does: ready, closed, watched to the end.
 */
public interface VideoAdListener {
    void onAdLoaded();

    void onAdClosed();

    void onRewarded();
}
