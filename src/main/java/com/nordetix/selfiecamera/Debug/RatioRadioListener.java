/*
 * Maps the four ratio radio buttons to preview scale 1, 0.75, 0.5 or 0.25 through
 * PreviewScale.setScale.
 */
package com.nordetix.selfiecamera.Debug;

import android.widget.RadioGroup;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.PreviewScale;

class RatioRadioListener implements RadioGroup.OnCheckedChangeListener {
    private final DebugActivity activity;

    RatioRadioListener(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, including -1 when the group is cleared, leaves the scale as it was.
        if (checkedId == R.id.rb_1) {
            PreviewScale.setScale(1);
        } else if (checkedId == R.id.rb_75) {
            PreviewScale.setScale(0.75f);
        } else if (checkedId == R.id.rb_50) {
            PreviewScale.setScale(0.5f);
        } else if (checkedId == R.id.rb_25) {
            PreviewScale.setScale(0.25f);
        }
    }

}
