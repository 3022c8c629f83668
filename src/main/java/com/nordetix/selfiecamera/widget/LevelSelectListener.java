package com.nordetix.selfiecamera.widget;

/**
 * Told the level chosen on a SkinLevelSelectView.
 */
public interface LevelSelectListener {
    void onLevelSelected(int level);
}
