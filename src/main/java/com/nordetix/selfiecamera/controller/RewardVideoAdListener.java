/*
 * Passes rewarded video events on to the owning AdController's listener when one is set, and asks
 * the controller to load the next ad after a close or a failed load.
 */
package com.nordetix.selfiecamera.controller;

import android.util.Log;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class RewardVideoAdListener implements RewardedVideoAdListener {
    RewardVideoAdListener(AdController owner) {
        this.owner = owner;
    }

    final AdController owner;

    @Override
    public void onRewardedVideoAdLoaded() {
        if (owner.listener != null) owner.listener.onAdLoaded();
        // A successful load sets the controller's failCount back to 0; the failure callback below
        // leaves it unchanged.
        owner.failCount=0;
        Log.e("RewardVideoController", "onRewardedVideoAdLoaded ");
    }


    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }


    @Override
    public void onRewardedVideoAdClosed() {
        if (owner.listener != null) {
            owner.listener.onAdClosed();
        }
        owner.loadAd();
    }

    @Override
    public void onRewarded(RewardItem reward) {
        if (owner.listener != null) {
            owner.listener.onRewarded();
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Log.e("RewardVideoController", "onRewardedVideoAdFailedToLoad " + errorCode);
        // Reloads straight away with no delay, so how often this retries depends on
        // AdController.loadAd.
        owner.loadAd();
    }
}
