package com.nordetix.selfiecamera.fragment;

import com.nordetix.selfiecamera.widget.LevelSelectListener;

/**
 * Sets the chosen skin level as the face effects' beauty level.
 */
class LevelSelectListenerImpl implements LevelSelectListener {
    final FilterFragment fragment;

    LevelSelectListenerImpl(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLevelSelected(int level) {
        com.faceunity.a.a().c(level);
    }
}
