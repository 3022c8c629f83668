package com.nordetix.selfiecamera.widget;

import android.content.Context;
import android.graphics.RectF;

import com.nordetix.selfiecamera.bean.FilterBean;

/**
 * What a photograph needs for processing: the filter, the crop as fractions of the frame (left
 * greater than right means mirrored), the mirror flag, the rotation angle and the device.
 */
public class PhotoRequest {
    private Context context;
    private FilterBean filter;
    private boolean cropEnabled = true;
    private RectF cropRect;
    private boolean mirror;
    private float angle;
    private String deviceInfo;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public FilterBean getFilter() {
        return filter;
    }

    public void setFilter(FilterBean filter) {
        this.filter = filter;
    }

    public boolean isCropEnabled() {
        return cropEnabled;
    }

    public RectF getCropRect() {
        return cropRect;
    }

    public void setCropRect(RectF cropRect) {
        this.cropRect = cropRect;
    }

    public boolean isMirror() {
        return mirror;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
