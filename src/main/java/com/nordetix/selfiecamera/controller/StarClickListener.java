/*
 * Handles clicks on a StarRatingController's star images by redrawing all of them and reporting
 * the clicked position.
 */
package com.nordetix.selfiecamera.controller;

import android.view.View;
import android.widget.ImageView;

import com.nordetix.kik.R;

class StarClickListener implements View.OnClickListener {
    StarClickListener(StarRatingController owner) {
        this.owner = owner;
    }

    final StarRatingController owner;

    @Override
    public void onClick(View v) {
        // stars up to and including the clicked one are highlighted, the rest turn grey
        int starImage = R.drawable.icon_star_pressed;
        for (ImageView s : owner.stars) {
            s.setImageResource(starImage);
            // The switch to grey comes after the clicked star is drawn, so that star stays
            // highlighted; with five stars, clicking the third highlights three and reports index
            // 2.
            if (s.equals(v)) {
                starImage = R.drawable.icon_satr_grey;
            }
        }
        if (owner.listener != null) {
            owner.listener.onRatingSelected(owner.stars.indexOf(v));
        }
    }
}
