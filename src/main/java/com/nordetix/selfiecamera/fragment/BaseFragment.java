package com.nordetix.selfiecamera.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.nordetix.selfiecamera.utils.DeviceUtils;
import com.nordetix.selfiecamera.utils.OrientationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the camera screen's panels. While a panel is resumed it hears the device orientation,
 * and turns the buttons given to applyButtonGroup so that they stand upright.
 */
public class BaseFragment extends Fragment implements OrientationListener {
    private final List<View> buttons = new ArrayList<View>();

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
    public void onOrientationChanged(int orientation) {
        for (View button : buttons) {
            button.setRotation(DeviceUtils.getRotation());
        }
    }

    /**
     * Told by the host the height left to the panel.
     */
    public void onSizeChanged(int height) {
    }

    protected void applyButtonGroup(List<View> group) {
        buttons.addAll(group);
    }
}
