package com.nordetix.selfiecamera.FilterStorePage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.activity.BaseActivity;
import com.nordetix.selfiecamera.listener.ScrollListenerActivity;

/**
 * The filter store: the store's filters (NewFragment) under an action bar that gets out of the
 * way while the list moves up.
 */
public class FilterStoreActivity extends BaseActivity implements ScrollListenerActivity {

    public static void start(Activity activity, boolean fromPush) {
        activity.startActivity(new Intent(activity, FilterStoreActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.str_store);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // the only item is the home arrow
        finish();
        return true;
    }

    @Override
    public void onScrollUp() {
        getSupportActionBar().hide();
    }

    @Override
    public void onScrollDown() {
        getSupportActionBar().show();
    }
}
