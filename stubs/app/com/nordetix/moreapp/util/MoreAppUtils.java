// Replacement for the maker's utility library: opens the app store and a social page, and
// describes the app and device for feedback.
package com.nordetix.moreapp.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.util.Locale;

public class MoreAppUtils {
    private static final String TAG = "MoreAppUtils";

    private MoreAppUtils() {
    }

    /** Opens the store page of the package in a market app, or in a browser when there is none. */
    public static void openMarket(Context context, String packageName) {
        if (!open(context, Uri.parse("market://details?id=" + packageName))) {
            if (!open(context, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))) {
                Log.w(TAG, "nothing can open the store page of " + packageName);
            }
        }
    }

    /** Opens the social page of the account in a browser. */
    public static void openSocialPage(Context context, String account) {
        if (!open(context, Uri.parse("https://www.facebook.com/" + Uri.encode(account)))) {
            Log.w(TAG, "nothing can open the page of " + account);
        }
    }

    /** The app's version, e.g. "2.0.1 (21)". */
    @SuppressWarnings("deprecation")
    public static String getVersionInfo(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return info.versionName + " (" + info.versionCode + ")";
    }

    /** The locale the app's resources use, e.g. "en_US". */
    @SuppressWarnings("deprecation")
    public static String getLocaleInfo(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return String.valueOf(locale != null ? locale : Locale.getDefault());
    }

    /** The platform level and maker of the device, e.g. "API 23 samsung". */
    public static String getEnvironmentInfo() {
        return "API " + Build.VERSION.SDK_INT + " " + Build.MANUFACTURER;
    }

    private static boolean open(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
