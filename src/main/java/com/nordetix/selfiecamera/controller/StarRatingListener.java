package com.nordetix.selfiecamera.controller;

/**
 * Told the 0-based index of the star tapped.
 */
public interface StarRatingListener {
    void onRatingSelected(int index);
}
