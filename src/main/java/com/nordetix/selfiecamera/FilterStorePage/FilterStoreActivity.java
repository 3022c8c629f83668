package com.nordetix.selfiecamera.FilterStorePage;

import android.app.Activity;
import android.content.Intent;

import com.nordetix.selfiecamera.activity.BaseActivity;

/**
 * The filter store.
 */
public class FilterStoreActivity extends BaseActivity {

    public static void start(Activity activity, boolean fromPush) {
        activity.startActivity(new Intent(activity, FilterStoreActivity.class));
    }
}
