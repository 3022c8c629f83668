package com.nordetix.selfiecamera.activity;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;

/**
 * Base of the screens that keep the action bar.
 */
public class BaseActionbarActivity extends BaseActivity {

    /** Titles the action bar and hands it back. */
    public ActionBar initActionBar(int titleRes) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(titleRes);
        return actionBar;
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
