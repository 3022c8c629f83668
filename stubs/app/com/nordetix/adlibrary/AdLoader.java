// Stand-in for the maker's ad library: the ad preloader. It loads nothing.
package com.nordetix.adlibrary;

import android.util.Log;

import java.util.Arrays;

public class AdLoader {
    private static final AdLoader instance = new AdLoader();

    private AdLoader() {
    }

    public static AdLoader getInstance() {
        return instance;
    }

    public void preloadAds(int[] locations) {
        Log.d("AdLoader", "preloadAds " + Arrays.toString(locations) + ": no ads in this build");
    }
}
