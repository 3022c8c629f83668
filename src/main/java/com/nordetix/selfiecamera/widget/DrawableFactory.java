package com.nordetix.selfiecamera.widget;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Drawables made in code.
 */
public class DrawableFactory {

    /** A rounded rectangle with a stroke (none at width 0) and a fill. */
    public static Drawable createShape(int strokeWidth, int cornerRadius, int strokeColor, int fillColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(cornerRadius);
        shape.setStroke(strokeWidth, strokeColor);
        shape.setColor(fillColor);
        return shape;
    }

    public static Drawable createSolid(int color) {
        return new ColorDrawable(color);
    }

    /** Each state set shows its drawable; the first set that matches wins. */
    public static Drawable createStateList(int[][] states, Drawable[] drawables) {
        StateListDrawable list = new StateListDrawable();
        for (int i = 0; i < states.length; i++) {
            list.addState(states[i], drawables[i]);
        }
        return list;
    }
}
