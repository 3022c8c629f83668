/*
 * Keeps unlocked filter names in one in-memory set, loaded from preferences on first access;
 * unlock changes only that set, and nothing is stored until save writes the whole set back.
 */
package com.nordetix.selfiecamera;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The names of the paid filters unlocked, by a video or a purchase.
 */
public class UnlockManager {
    private static final String PREFS = "unlocked_filters";
    private static Set<String> names;

    /**
     * Hands back the live set, so adding to it also unlocks.
     */
    public static synchronized Collection<String> getUnlockedNames() {
        if (names == null) {
            names = new HashSet<String>(prefs().getStringSet(PREFS, new HashSet<String>()));
        }
        return names;
    }

    public static synchronized void unlock(String name) {
        getUnlockedNames().add(name);
    }

    public static synchronized void save() {
        prefs().edit().putStringSet(PREFS, new HashSet<String>(getUnlockedNames())).apply();
    }

    private static SharedPreferences prefs() {
        return SelfieApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
