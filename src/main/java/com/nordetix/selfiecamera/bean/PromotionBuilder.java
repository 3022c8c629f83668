/*
 * Fills in a PromotionItem through setters that each return the builder for chaining;
 * setPromotionType ends the chain by storing the type and returning the item itself as a
 * Promotion.
 */
package com.nordetix.selfiecamera.bean;

import android.view.animation.Animation;

/**
 * Builds a PromotionItem; setting the type, the last step, hands out the item.
 */
public class PromotionBuilder {
    private final PromotionItem item;

    public PromotionBuilder(String packageName, String appName, int promotionType) {
        item = new PromotionItem(packageName, appName, promotionType);
    }

    public PromotionBuilder setAnimation(Animation animation) {
        item.animation = animation;
        return this;
    }

    public PromotionBuilder setEnabled(boolean enabled) {
        item.enabled = enabled;
        return this;
    }

    public PromotionBuilder setIcon(int icon) {
        item.icon = icon;
        return this;
    }

    /**
     * The builder keeps the same item after this call, so any later setter call on it still
     * changes the Promotion returned here.
     */
    public Promotion setPromotionType(PromotionType type) {
        item.type = type;
        return item;
    }
}
