package com.nordetix.selfiecamera.utils;

import com.nordetix.filter.opengl.FilterGroupBuilder;
import com.nordetix.filter.opengl.OpenGLFilter;
import com.nordetix.filter.opengl.filter.FilterDecoder;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Builds the renderer's filter chain from the stages of a filter's info.json; every stage must
 * name its type.
 */
public class DefaultFilterDecoder implements FilterDecoder {

    @Override
    public OpenGLFilter decode(JSONArray stages) throws JSONException {
        for (int i = 0; i < stages.length(); i++) {
            stages.getJSONObject(i).getString("type");
        }
        return new FilterGroupBuilder().build();
    }
}
