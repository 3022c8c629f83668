package com.nordetix.selfiecamera.bean;

import android.view.animation.Animation;

/**
 * A promotion of one app: its package and name, icon, animation, whether it is on, and where it
 * shows.
 */
public class PromotionItem extends Promotion {
    final String packageName;
    final String appName;
    final int promotionType;
    PromotionType type;
    Animation animation;
    boolean enabled;
    int icon;

    PromotionItem(String packageName, String appName, int promotionType) {
        this.packageName = packageName;
        this.appName = appName;
        this.promotionType = promotionType;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
