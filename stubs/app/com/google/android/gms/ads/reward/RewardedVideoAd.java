// Stand-in for Google Mobile Ads: a rewarded video that is never loaded; loadAd gets nothing (the
// listener hears nothing) and show() plays nothing.
package com.google.android.gms.ads.reward;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    public void loadAd(String adUnitId, AdRequest request) {
        Log.d("RewardedVideoAd", "loadAd " + adUnitId + ": no video in this build");
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.d("RewardedVideoAd", "show: no video in this build");
    }
}
