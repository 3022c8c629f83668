// Stand-in for the maker's cross-promotion ("more apps") screen: there is no list of apps in this
// build, so the request is only logged.
package com.nordetix.moreapp.util;

import android.content.Context;
import android.util.Log;

public class MoreAppHelper {
    private MoreAppHelper() {
    }

    public static void openMoreApps(Context context, String packageName) {
        Log.i("MoreAppHelper", "openMoreApps for " + packageName + ": no more-apps list in this build");
    }
}
