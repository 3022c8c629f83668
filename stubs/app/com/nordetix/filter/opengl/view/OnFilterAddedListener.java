/*
 * Stand-in for the maker's OpenGL renderer: told when a filter has been set on the view.
 */
package com.nordetix.filter.opengl.view;

import com.nordetix.filter.opengl.OpenGLFilter;

public interface OnFilterAddedListener {

    void onFilterAdded(OpenGLFilter filter);
}
