package com.nordetix.selfiecamera.controller;

import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of star images: a tapped star lights up to itself and tells the listener its index.
 */
public class StarRatingController {
    final List<ImageView> stars = new ArrayList<ImageView>();
    StarRatingListener listener;

    public void addStar(ImageView star) {
        star.setOnClickListener(new StarClickListener(this));
        stars.add(star);
    }

    public void setListener(StarRatingListener listener) {
        this.listener = listener;
    }
}
