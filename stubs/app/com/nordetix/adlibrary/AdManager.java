// Stand-in for the maker's ad library: an ad service that never has an ad. It loads nothing and
// shows nothing, and every "is there an ad" question is answered false.
package com.nordetix.adlibrary;

import android.util.Log;
import android.view.ViewGroup;

import java.util.Arrays;

public class AdManager {
    private static final String TAG = "AdManager";
    private static final AdManager instance = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return instance;
    }

    public void loadAds(int[] locations) {
        Log.d(TAG, "loadAds " + Arrays.toString(locations) + ": no ads in this build");
    }

    public void preloadAds(int[] locations) {
        Log.d(TAG, "preloadAds " + Arrays.toString(locations) + ": no ads in this build");
    }

    /** Leaves the container as it is: there is never an ad to put in it. */
    public void showAd(int location, ViewGroup container) throws NotRegistedException {
        Log.d(TAG, "showAd " + location + ": nothing to show");
    }

    /** Leaves the container as it is: there is never a banner to put in it. */
    public void showBanner(int location, ViewGroup container) throws NotRegistedException {
        Log.d(TAG, "showBanner " + location + ": nothing to show");
    }

    public void hideAd(int location) {
    }

    public void removeAd(int location) {
    }

    public void removeBanner(int location) {
    }

    public void releaseAd(int location) {
    }

    public boolean isLoaded(int location) throws NotRegistedException {
        return false;
    }

    public boolean isAdAvailable(int location) throws NotRegistedException {
        return false;
    }

    public boolean isAdReady(int location) throws NotRegistedException {
        return false;
    }
}
