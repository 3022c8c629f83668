// Stand-in for the maker's ad library: the registry of ad units and ad locations. It only logs
// what it is given; nothing is ever loaded from it.
package com.nordetix.adlibrary;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;

public class AdConfigContainer {
    private static final String TAG = "AdConfigContainer";
    private static final AdConfigContainer instance = new AdConfigContainer();

    private AdConfigContainer() {
    }

    public static AdConfigContainer getInstance() {
        return instance;
    }

    public void init(Context context) {
        Log.d(TAG, "init: ad stand-in, no ad network is used");
    }

    public void addAdUnit(AdUnit unit) {
        Log.d(TAG, "addAdUnit " + unit);
    }

    public void registerLocation(int location, String[] unitIds) {
        registerLocation(location, unitIds, null, null, null);
    }

    // The callers pass only null as the third argument, so its meaning is not known.
    public void registerLocation(int location, String[] unitIds, Object reserved, int[] values) {
        registerLocation(location, unitIds, reserved, values, null);
    }

    public void registerLocation(int location, String[] unitIds, Object reserved, int[] values,
                                 Map<Integer, Integer> layoutIds) {
        Log.d(TAG, "registerLocation " + location + " units " + Arrays.toString(unitIds)
                + " values " + Arrays.toString(values) + " layouts " + layoutIds);
    }
}
