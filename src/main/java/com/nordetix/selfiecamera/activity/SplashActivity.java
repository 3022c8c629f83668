package com.nordetix.selfiecamera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nordetix.selfiecamera.StorageInitializer;

/**
 * Runs once the permissions are granted: sets up storage, then opens the camera screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StorageInitializer.getInstance().init(getApplication());
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
