/*
 * A seek bar that is its own change listener and passes only the progress changes the user makes
 * on to the level listener.
 */
package com.nordetix.selfiecamera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Chooses a skin (beauty) level from 0 to its max; the user's choice goes to the listener.
 */
public class SkinLevelSelectView extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private LevelSelectListener listener;

    public SkinLevelSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Another setOnSeekBarChangeListener call would replace this one and stop the forwarding.
        setOnSeekBarChangeListener(this);
    }

    public void setLevel(int level) {
        setProgress(level);
    }

    public void setOnSelectListener(LevelSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setLevel changes progress with fromUser false, so setting the level in code never echoes
        // back to the listener.
        if (fromUser && listener != null) {
            listener.onLevelSelected(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
