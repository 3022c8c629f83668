/*
 * Parses one store page into the page count and one FilterItem for each entry of the "list" array.
 */
package com.nordetix.selfiecamera.FilterStorePage;

import com.nordetix.selfiecamera.FilterStorePage.net.FilterDataStruct.FilterItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the store's filters and the number of pages there are.
 */
public class FilterListData {
    public final List<FilterItem> list = new ArrayList<FilterItem>();
    public final int pages;

    public FilterListData(JSONObject json) {
        // A missing "pages" gives 0, and a missing "list" leaves the list empty.
        pages = json.optInt("pages");
        JSONArray array = json.optJSONArray("list");
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new FilterItem(array.optJSONObject(i)));
        }
    }
}
