// Stand-in for Google Mobile Ads: the reward handed to onRewarded. The app reads nothing from it,
// and no reward is ever given in this build.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
