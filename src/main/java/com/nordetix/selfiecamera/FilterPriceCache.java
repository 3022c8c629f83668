/*
 * Keeps a map from filter to price index in memory. The map is loaded lazily from a serialized
 * string in preferences and written back whole by save.
 */
package com.nordetix.selfiecamera;

import android.content.Context;

import com.nordetix.selfiecamera.utils.AppInstallUtil;

import java.util.HashMap;

/**
 * The price index each paid filter was offered at, kept so that it is offered at the same price
 * again.
 */
public class FilterPriceCache {
    private static final String PREFS = "filter_price";
    private static HashMap<String, Integer> priceMap;

    @SuppressWarnings("unchecked")
    public static synchronized HashMap<String, Integer> getPriceMap() {
        if (priceMap == null) {
            priceMap = (HashMap<String, Integer>) AppInstallUtil.deserialize(prefs().getString(PREFS, null));
            // When deserialize gives null, an empty map is used instead, so callers always get a
            // map.
            if (priceMap == null) {
                priceMap = new HashMap<String, Integer>();
            }
        }
        return priceMap;
    }

    /**
     * Changes made to the returned map stay in memory only until save is called; both methods lock
     * on the class.
     */
    public static synchronized void save() {
        prefs().edit().putString(PREFS, AppInstallUtil.serialize(getPriceMap())).apply();
    }

    private static android.content.SharedPreferences prefs() {
        return SelfieApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
