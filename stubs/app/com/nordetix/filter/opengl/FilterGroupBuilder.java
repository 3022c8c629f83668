/*
 * Stand-in for the maker's OpenGL renderer: builds a filter chain.
 */
package com.nordetix.filter.opengl;

public class FilterGroupBuilder {

    public FilterGroup build() {
        return new FilterGroup();
    }
}
