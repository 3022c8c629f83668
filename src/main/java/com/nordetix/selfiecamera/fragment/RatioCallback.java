package com.nordetix.selfiecamera.fragment;

import com.nordetix.selfiecamera.bean.PhotoPaneRoot;

/**
 * The host of the ratio panel.
 */
public interface RatioCallback {
    void setRatio(float ratio);

    void setPaneRoot(PhotoPaneRoot root);

    void onTimerClicked();

    void showPanel(int panel);
}
