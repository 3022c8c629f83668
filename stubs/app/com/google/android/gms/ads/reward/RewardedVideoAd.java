// Stand-in for Google Mobile Ads: a rewarded video that is never loaded; show() plays nothing.
package com.google.android.gms.ads.reward;

import android.util.Log;

public class RewardedVideoAd {
    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.d("RewardedVideoAd", "show: no video in this build");
    }
}
