/*
 * Tells the user the photo was saved by setting the attention text and playing the save result
 * animation on its frame.
 */
package com.nordetix.selfiecamera.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nordetix.kik.R;

class ShowSaveResultRunnable implements Runnable {
    final ImagePostProductionActivity activity;

    ShowSaveResultRunnable(ImagePostProductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TextView attentionView = activity.findViewById(R.id.tv_save_result_attention);
        FrameLayout resultLayout = activity.findViewById(R.id.frame_save_result);

        // Both views are looked up by id and may be missing from the current layout, in which case
        // nothing is shown.
        if (attentionView != null && resultLayout != null) {
            attentionView.setText(R.string.photo_save_completed);

            // A new animator is inflated on each run, so each save plays the animation from the
            // start.
            Animator animator = AnimatorInflater.loadAnimator(activity, R.animator.photo_save_result_animator);
            animator.setTarget(resultLayout);
            animator.start();
        }
    }
}
