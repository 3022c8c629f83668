/*
 * One eagerly built instance, reached through getInstance, carries a shared context and an init
 * status that starts as "no init".
 */
package com.nordetix.selfiecamera.core;

import android.content.Context;

/**
 *  运行时
 */
public class AppRuntime {
    public Context context;
    public String initStatus = "no init";
    private final static AppRuntime instance = new AppRuntime();

    public static AppRuntime getInstance(){
        return instance;
    }

    private AppRuntime(){
    }
}
