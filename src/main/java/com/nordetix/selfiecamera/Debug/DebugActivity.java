/*
 * A debug screen that wires views from activity_debug to listeners, each listener given this
 * activity. onCreate sets the content view first because every setup method finds its views by id.
 * It then shows heap figures and replaces the tv_tmp_debug text with a string from YUVJni.
 */
package com.nordetix.selfiecamera.Debug;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nordetix.YUVScale.YUVJni;
import com.nordetix.kik.R;

public class DebugActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);

        setTmpDebugListener();

        setPushTokenListeners();

        setRatioListener();

        setYuvListener();

        showMemoryInfo();

        // This is the same view that setTmpDebugListener gave a click listener, so that listener
        // stays while its text is replaced.
        final TextView tmpDebug = findViewById(R.id.tv_tmp_debug);
        tmpDebug.setText(YUVJni.stringFromJNI());
    }

    private void setPushTokenListeners() {
        // One view gets both a click and a long-click handler.
        findViewById(R.id.tv_push_token_view).setOnClickListener(new PushTokenClickListener(this));
        findViewById(R.id.tv_push_token_view).setOnLongClickListener(new PushTokenLongClickListener(this));
    }

    private void setRatioListener() {
        RadioGroup rg = findViewById(R.id.rg_ratio_group);

        rg.setOnCheckedChangeListener(new RatioRadioListener(this));
    }

    private void setYuvListener() {
        RadioGroup rg = findViewById(R.id.rg_YUV);

        rg.setOnCheckedChangeListener(new YuvModeListener(this));
    }

    /**
     * Reports the values in megabytes.
     */
    private void showMemoryInfo() {
        TextView memoryInfoView = findViewById(R.id.tv_memory);
        StringBuilder sb = new StringBuilder();
        Runtime rt = Runtime.getRuntime();
        long maxMemory = rt.maxMemory();
        sb.append("maxMemory=").append((int) (maxMemory / 1024 / 1024)).append("M,\n");
        // Used is total minus free, so it counts only heap reserved so far. Integer division
        // truncates, e.g. 268435456 bytes shows 256M and 1.9 MB shows 1M.
        long usedMemory = rt.totalMemory() - rt.freeMemory();
        sb.append("usedMemory=").append((int) (usedMemory / 1024 / 1024)).append("M,\n");
        long freeMemory = rt.freeMemory();
        sb.append("freeMemory=").append((int) (freeMemory / 1024 / 1024)).append("M");

        memoryInfoView.setText(sb.toString());
    }

    private void setTmpDebugListener() {
        final View tmpDebugView = findViewById(R.id.tv_tmp_debug);
        tmpDebugView.setOnClickListener(new TmpDebugClickListener(this));

    }

}
