/*
 * Stand-in for the maker's OpenGL renderer: a chain of filter stages, rendering nothing.
 */
package com.nordetix.filter.opengl;

public class FilterGroup extends OpenGLFilter {
}
