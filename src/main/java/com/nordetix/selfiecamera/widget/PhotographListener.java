package com.nordetix.selfiecamera.widget;

/**
 * The host's listener for photographs taken through the layout.
 */
public interface PhotographListener {
}
