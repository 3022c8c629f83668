package com.nordetix.selfiecamera.fragment;

import android.support.v4.app.Fragment;

import com.nordetix.selfiecamera.utils.DeviceUtils;
import com.nordetix.selfiecamera.utils.OrientationListener;

/**
 * A panel that is told how the device is held while it is resumed.
 */
public class BaseFragment extends Fragment implements OrientationListener {

    @Override
    public void onResume() {
        super.onResume();
        DeviceUtils.registerOrientationListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        DeviceUtils.unregisterOrientationListener(this);
    }

    @Override
    public void onOrientationChanged(int rotation) {
    }
}
