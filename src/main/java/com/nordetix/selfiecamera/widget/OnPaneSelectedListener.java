package com.nordetix.selfiecamera.widget;

import com.nordetix.selfiecamera.bean.PhotoPane;

/**
 * Told the pane of a PhotoPaneView that the user tapped.
 */
public interface OnPaneSelectedListener {
    void onPaneSelected(PhotoPane pane);
}
