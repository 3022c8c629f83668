/*
 * Shows the watermark names from a string-array resource in a vertical list, with the one stored
 * in the preferences selected. When the user taps an entry, the adapter calls back into this
 * activity, which saves that name to the preferences.
 */
package com.nordetix.selfiecamera.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.ApplicationPreference;
import com.nordetix.selfiecamera.filterlist.OnItemSelectedListener;
import com.nordetix.selfiecamera.filterlist.SelectableAdapter;

/**
 * Lists the watermarks (drawable names) with the chosen one selected; a tap chooses another.
 */
public class WatermarkActivity extends BaseActivity implements OnItemSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watermark);
        RecyclerView list = findViewById(R.id.rv_watermarks);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The stored watermark is handed to the adapter so the list can open with the current
        // choice already selected.
        WatermarkAdapter adapter = new WatermarkAdapter(this, list, getResources().getStringArray(R.array.watermarks),
                ApplicationPreference.getWatermark());
        adapter.setSelectionListener(this);
        list.setAdapter(adapter);
    }

    @Override
    public void onItemSelected(int position, SelectableAdapter adapter) {
        // The cast relies on the adapter being the WatermarkAdapter that onCreate registered this
        // activity with.
        ApplicationPreference.setWatermark(((WatermarkAdapter) adapter).getWatermarkName(position));
    }
}
