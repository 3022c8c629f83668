package com.nordetix.selfiecamera.bean;

import com.nordetix.selfiecamera.filterInfo.FilterCannotAnalyzeException;
import com.nordetix.selfiecamera.utils.AppInstallUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The description of one filter folder, read from its info.json: name, colour, preview file and
 * the list of stages ("filters") the renderer chains, such as lomo, shadow and brightness.
 */
public class FilterInfo {
    public static final String INFO_FILE = "info.json";
    final String dir;
    final JSONObject json;

    public FilterInfo(String dir) throws FilterCannotAnalyzeException {
        this.dir = dir;
        try {
            json = new JSONObject(AppInstallUtil.readStreamToString(new FileInputStream(new File(dir, INFO_FILE))));
            json.getString("name");
            json.getJSONArray("filters");
        } catch (IOException | JSONException e) {
            throw new FilterCannotAnalyzeException(dir, e);
        }
    }

    public JSONArray getStages() {
        return json.optJSONArray("filters");
    }

    /**
     * Index of the first stage of the given type, or -1.
     */
    int indexOf(String type) {
        JSONArray stages = getStages();
        for (int i = 0; i < stages.length(); i++) {
            if (type.equals(stages.optJSONObject(i).optString("type"))) {
                return i;
            }
        }
        return -1;
    }

    boolean isControllable(int index) {
        return index >= 0 && getStages().optJSONObject(index).optBoolean("controllable", true);
    }
}
