/*
 * When the animator it listens to ends, sets the preview activity's WeChat layout to INVISIBLE, so
 * it stops showing but keeps its space in the layout.
 */
package com.nordetix.selfiecamera.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the WeChat menu once it has shrunk away.
 */
class WeChatHideListener extends AnimatorListenerAdapter {
    final PreviewActivity activity;

    WeChatHideListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.wechatLayout.setVisibility(View.INVISIBLE);
    }
}
