package com.nordetix.selfiecamera.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.nordetix.kik.R;

/**
 * The camera screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
