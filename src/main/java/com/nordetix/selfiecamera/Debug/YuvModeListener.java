/*
 * Passes the chosen YUV radio button to com.faceunity.a.a().b as 1, 2 or 3.
 */
package com.nordetix.selfiecamera.Debug;

import android.widget.RadioGroup;

import com.nordetix.kik.R;

class YuvModeListener implements RadioGroup.OnCheckedChangeListener {
    private final DebugActivity activity;

    YuvModeListener(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids outside the three buttons make no call, so the previous mode stays.
        if (checkedId == R.id.rb_yuv1) {
            com.faceunity.a.a().b(1);
        } else if (checkedId == R.id.rb_yuv2) {
            com.faceunity.a.a().b(2);
        } else if (checkedId == R.id.rb_yuv3) {
            com.faceunity.a.a().b(3);
        }
    }

}
