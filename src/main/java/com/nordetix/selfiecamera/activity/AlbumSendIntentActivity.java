package com.nordetix.selfiecamera.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Back to capture: returns to the camera screen.
 */
public class AlbumSendIntentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.start(this);
        finish();
    }
}
