/*
 * Stand-in for the maker's OpenGL renderer: turns a filter description into a renderable filter.
 */
package com.nordetix.filter.opengl.filter;

import com.nordetix.filter.opengl.OpenGLFilter;

import org.json.JSONArray;
import org.json.JSONException;

public interface FilterDecoder {

    OpenGLFilter decode(JSONArray stages) throws JSONException;
}
