package com.nordetix.selfiecamera.fragment;

/**
 * The host of the more panel, told what was changed there.
 */
public interface MoreCallback {
    void onFlashModeChanged(int mode);

    void onDelayChanged(int seconds);

    void onLomoChanged(boolean enabled);

    void onSettingClicked();

    void onPanelSelected(int panel);

    void onCameraIdChanged(int facingIndex);
}
