/*
 * Stand-in for the maker's OpenGL renderer: told when the camera reports an error.
 */
package com.nordetix.filter.opengl.camera;

public interface CameraListener {

    void onCameraError(int errorCode);
}
