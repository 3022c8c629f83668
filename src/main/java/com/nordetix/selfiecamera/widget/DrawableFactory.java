/*
 * Builds drawables in code: a rounded rectangle with an outline and a fill, a flat colour, and a
 * state list that picks a drawable by view state.
 */
package com.nordetix.selfiecamera.widget;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Drawables made in code.
 */
public class DrawableFactory {

    /** A rectangle with rounded corners, filled and outlined. */
    public static Drawable createShape(int strokeWidth, int cornerRadius, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setColor(fillColor);
        return drawable;
    }

    public static Drawable createColor(int color) {
        return new ColorDrawable(color);
    }

    /** states[i] shows layers[i]; the first state that matches wins. */
    public static Drawable createSelector(int[][] states, Drawable[] layers) {
        StateListDrawable drawable = new StateListDrawable();
        // states and layers are parallel arrays: layers needs at least states.length entries or
        // this loop throws, and any extra layers are ignored; put a catch-all empty state last,
        // since an earlier match hides everything after it.
        for (int i = 0; i < states.length; i++) {
            drawable.addState(states[i], layers[i]);
        }
        return drawable;
    }
}
