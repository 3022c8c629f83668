package com.nordetix.selfiecamera.listener;

/**
 * A screen told when its list starts moving up or down, so that it can hide or show its bars.
 */
public interface ScrollListenerActivity {
    void onScrollUp();

    void onScrollDown();
}
