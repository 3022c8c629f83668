/*
 * Stores a set of strings under one key in a preferences file of the same name: saving replaces
 * the whole set, and reading returns it as a list.
 */
package com.nordetix.selfiecamera;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The recommended apps seen installed once; their promotions stay hidden from then on.
 */
public class InstalledRecommandStore {
    private static final String PREFS = "installed_recommands";

    public static List<String> getInstalledRecommands(Context context) {
        // A fresh list in no set order; empty if nothing was saved.
        return new ArrayList<String>(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getStringSet(PREFS, new HashSet<String>()));
    }

    public static void saveInstalledRecommands(List<String> addresses) {
        Set<String> set = new HashSet<String>(addresses);
        SelfieApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putStringSet(PREFS, set).apply();
    }
}
