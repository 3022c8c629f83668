/*
 * Places the root view vertically by giving it a bottom margin of half the leftover space each
 * time the reported height changes.
 */
package com.nordetix.selfiecamera.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.widget.LayoutHeightListener;

class MainLayoutListener implements LayoutHeightListener {
    final MainActivity activity;

    MainLayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeightChanged(int length) {
        View rootView = activity.findViewById(R.id.ll_root_view);
        // A length of 1000 with a root of 800 gives 100. A root taller than length gives a
        // negative value, which is clamped to 0 on the next line.
        int bottomMargin = (length - rootView.getHeight()) / 2;
        bottomMargin = bottomMargin < 0 ? 0 : bottomMargin;
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) rootView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, bottomMargin);
        rootView.setLayoutParams(layoutParams);
    }
}
