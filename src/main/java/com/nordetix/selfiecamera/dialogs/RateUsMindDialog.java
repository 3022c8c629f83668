/*
 * Shows a rating dialog where a RatingBar and five star views both feed the user's score. The bar
 * reports through RateUsRatingChangeListener. The stars are collected into a StarRatingController,
 * which reports through the RateUsStarListener held in a field.
 */
package com.nordetix.selfiecamera.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.RatingBar;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.controller.StarRatingController;
import com.nordetix.selfiecamera.controller.StarRatingListener;

/**
 * 点击rate us弹出的对话框
 * 收集用户对程序的评分
 */
public class RateUsMindDialog extends Dialog{
    StarRatingListener listener = new RateUsStarListener(this);

    public RateUsMindDialog(Context context) {
        this(context, R.style.ad_dialog);
        // Only this constructor stores the context. A dialog built with the two-argument
        // constructor keeps context null.
        this.context = context;
    }

    Context context;

    public RateUsMindDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate_us_mind_rating);

        RatingBar ratingBar = findViewById(R.id.rb_rating);
        ratingBar.setOnRatingBarChangeListener(new RateUsRatingChangeListener(this));

        setupStars();
    }

    private void setupStars() {
        StarRatingController stars = new StarRatingController();
        // Each star id must exist in dialog_rate_us_mind_rating, since these lookups run from
        // onCreate after setContentView.
        stars.addStar(findViewById(R.id.iv_star1));
        stars.addStar(findViewById(R.id.iv_star2));
        stars.addStar(findViewById(R.id.iv_star3));
        stars.addStar(findViewById(R.id.iv_star4));
        stars.addStar(findViewById(R.id.iv_star5));
        stars.setListener(listener);
    }
}
