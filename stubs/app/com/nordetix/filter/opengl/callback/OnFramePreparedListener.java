/*
 * Stand-in for the maker's OpenGL renderer: told when the first frame of a source is ready.
 */
package com.nordetix.filter.opengl.callback;

public interface OnFramePreparedListener {

    void onFramePrepared();
}
