// Replacement for the maker's utility library: questions about installed apps.
package com.nordetix.moreapp.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    private AppUtils() {
    }

    /** Whether the package manager knows an app with this package name. */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
