/*
 * Stand-in for the maker's OpenGL renderer: the camera whose frames a FilterSurfaceView shows.
 */
package com.nordetix.filter.opengl.camera;

import android.hardware.Camera;

public class CameraSource {
    final Camera camera;

    public CameraSource(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }
}
