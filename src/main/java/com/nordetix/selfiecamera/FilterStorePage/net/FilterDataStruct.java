package com.nordetix.selfiecamera.FilterStorePage.net;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the store server sends: filters and recommended apps.
 */
public class FilterDataStruct {

    /**
     * One filter of the store. Built from the server's JSON object; null gives an empty item.
     */
    public static class FilterItem implements Serializable {
        public int id;
        public int hot;
        public int platform;
        /** 1: a paid filter. */
        public int isfee;
        public String name;
        public String color;
        public String updateTime;
        /** Preview in the store grid. */
        public String image1;
        /** Preview on the download page. */
        public String image3;
        public String zipPackage;
        /** The lowest app version the filter works with. */
        public String version;

        public FilterItem(JSONObject json) {
            if (json != null) {
                isfee = json.optInt("isfee");
                name = json.optString("name", null);
                color = json.optString("color", null);
                updateTime = json.optString("updateTime", null);
                image1 = json.optString("image1", null);
                image3 = json.optString("image3", null);
                zipPackage = json.optString("zipPackage", null);
                version = json.optString("version", null);
            }
        }
    }

    /** A recommended app: address is its package name, image its banner. */
    public static class ADItem {
        public String address;
        public String image;
    }

    public static class RecommandData {
        public List<ADItem> ads = new ArrayList<ADItem>();

        public RecommandData(JSONObject json) {
            JSONArray array = json.optJSONArray("ads");
            for (int i = 0; array != null && i < array.length(); i++) {
                ADItem item = new ADItem();
                item.address = array.optJSONObject(i).optString("address");
                item.image = array.optJSONObject(i).optString("image");
                ads.add(item);
            }
        }
    }
}
