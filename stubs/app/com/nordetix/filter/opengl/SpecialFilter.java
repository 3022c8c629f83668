/*
 * Stand-in for the maker's OpenGL filter renderer (not available): the special effects it offers.
 */
package com.nordetix.filter.opengl;

public enum SpecialFilter {
    PIXELATION
}
