package com.nordetix.selfiecamera.fragment;

/**
 * The host of a panel fragment: told which panel to show; 0 is the main controls.
 */
public interface OnPanelListener {
    void onPanelSelected(int panel);
}
