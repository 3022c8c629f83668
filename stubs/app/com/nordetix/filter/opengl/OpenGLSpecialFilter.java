/*
 * Stand-in for the maker's OpenGL filter renderer (not available): a special effect (such as
 * pixelation) that, like every filter here, hands a bitmap back as it is.
 */
package com.nordetix.filter.opengl;

public class OpenGLSpecialFilter extends OpenGLFilter {
    public OpenGLSpecialFilter(SpecialFilter effect) {
    }
}
