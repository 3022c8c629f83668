/*
 * Runs on the UI thread to slide the sticker screen's delete hint in or out. When show is true it
 * uses the up-to-middle animation, otherwise middle-to-up, each with a HintAnimationListener
 * holding this task.
 */
package com.nordetix.selfiecamera.fragment;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.nordetix.kik.R;

class HintAnimationTask implements Runnable {
    final LocalStickerFragment owner;
    final boolean show;

    HintAnimationTask(LocalStickerFragment fragment, boolean shown) {
        this.owner = fragment;
        this.show = shown;
    }

    @Override
    public void run() {
        // Skips the animation when the fragment has lost its context between posting and running.
        if (owner.getContext() != null) {
            int anim = show
                    ? R.anim.anim_up_middle
                    : R.anim.anim_middle_up;
            Animation animation = AnimationUtils.loadAnimation(owner.getContext(), anim);
            animation.setAnimationListener(new HintAnimationListener(this));
            owner.deleteHint.startAnimation(animation);
        }
    }
}
