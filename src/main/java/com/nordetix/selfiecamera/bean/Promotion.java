package com.nordetix.selfiecamera.bean;

import android.content.Context;

/**
 * A promotion of another app shown in this one.
 */
public abstract class Promotion {

    /** Takes the user to the promoted app. */
    public abstract void open(Context context);
}
