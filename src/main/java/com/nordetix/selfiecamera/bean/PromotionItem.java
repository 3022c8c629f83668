package com.nordetix.selfiecamera.bean;

import android.content.Context;
import android.view.animation.Animation;

import com.nordetix.moreapp.util.MoreAppUtils;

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

    /** The promoted app's page in the store. */
    @Override
    public void open(Context context) {
        MoreAppUtils.openMarket(context, packageName);
    }
}
