package com.nordetix.selfiecamera.PhotoGridPage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The root of a template preview. Unless it is selected it keeps every touch from its children,
 * so a tap selects the template; the selected one lets touches through to its pieces.
 */
public class NoClickView extends RelativeLayout {
    public NoClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !isSelected();
    }
}
