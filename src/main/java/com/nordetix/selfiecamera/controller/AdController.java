/*
 * Keeps one lazily made controller that holds the platform's rewarded video ad, with its events
 * wired to a RewardVideoAdListener built around this controller; loadAd requests a video for the
 * fixed unit id.
 */
package com.nordetix.selfiecamera.controller;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.nordetix.selfiecamera.SelfieApplication;

/**
 * The app's one rewarded video: loads it and tells the listener of the screen showing it.
 */
public class AdController {
    private static final String UNIT_ID = "YOUR_ADMOB_REWARDED_VIDEO_UNIT_ID";
    private static AdController instance;
    private final RewardedVideoAd rewardVideoAd;
    /**
     * Only one screen listener is held at a time; each call to setVideoAdListener replaces the
     * previous one.
     */
    VideoAdListener listener;
    int failCount;

    private AdController() {
        rewardVideoAd = MobileAds.getRewardedVideoAdInstance(SelfieApplication.getInstance());
        rewardVideoAd.setRewardedVideoAdListener(new RewardVideoAdListener(this));
    }

    /**
     * Synchronized so that two threads calling this first at the same moment cannot both build an
     * instance.
     */
    public static synchronized AdController getInstance() {
        if (instance == null) {
            instance = new AdController();
        }
        return instance;
    }

    public RewardedVideoAd getRewardVideoAd() {
        return rewardVideoAd;
    }

    public void setVideoAdListener(VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        rewardVideoAd.loadAd(UNIT_ID, new AdRequest.Builder().build());
    }
}
