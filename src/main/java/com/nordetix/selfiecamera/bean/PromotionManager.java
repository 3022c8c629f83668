/*
 * Keeps two sets of three promotions for one photo editor package in a SparseArray keyed by int
 * type. Key 0 holds list icons without animation, and key 1 holds preview icons with the shared
 * promotion animation. loadPromotions fills both sets and reads a saved index from private
 * preferences. It must run before anything relies on those fields, because the constructor only
 * creates the empty array.
 */
package com.nordetix.selfiecamera.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;
import android.view.animation.AnimationUtils;

import com.nordetix.kik.R;

public class PromotionManager {
    private static final PromotionManager instance = new PromotionManager();
    private SparseArray<Promotion[]> promotionsByType;
    private SharedPreferences preferences;
    private int promotionIndex;

    private PromotionManager() {
        promotionsByType = new SparseArray<>();
    }

    public static PromotionManager getInstance() {
        return instance;
    }

    /**
     * Calling this again builds new arrays and replaces both keys instead of adding to them.
     */
    public void loadPromotions(Context context) {
        Promotion[] coverPromotions = new Promotion[3];
        Promotion[] previewPromotions = new Promotion[3];
        final String PN_PHOTO_EDITOR = "com.nordetix.photoeditornew";

        coverPromotions[0] = createPromotion(context, "PIPLove", PN_PHOTO_EDITOR, false, R.drawable.ic_promotion_photoeditor_list_1, 0, false);
        coverPromotions[1] = createPromotion(context, "PIPSand", PN_PHOTO_EDITOR, false, R.drawable.ic_promotion_photoeditor_list_2, 0, false);
        coverPromotions[2] = createPromotion(context, "PIPBottle", PN_PHOTO_EDITOR, false, R.drawable.ic_promotion_photoeditor_list_3, 0, false);

        previewPromotions[0] = createPromotion(context, "PIPLove", PN_PHOTO_EDITOR, false, R.drawable.ic_promotion_photoeditor_preview_1, 1, true);
        previewPromotions[1] = createPromotion(context, "PIPSand", PN_PHOTO_EDITOR, false, R.drawable.ic_promotion_photoeditor_preview_2, 1, true);
        previewPromotions[2] = createPromotion(context, "PIPBottle", PN_PHOTO_EDITOR, false, R.drawable.ic_promotion_photoeditor_preview_3, 1, true);


        promotionsByType.put(0, coverPromotions);
        promotionsByType.put(1, previewPromotions);

        preferences = context.getSharedPreferences("promotion_pref", Context.MODE_PRIVATE);
        // Falls back to -1 when promotion_index has never been stored.
        promotionIndex = preferences.getInt("promotion_index", -1);

    }

    private Promotion createPromotion(Context context, String appName, String packageName, boolean launchImmediate, int icon,
                                      int promotionType, boolean addAnim) {

        // The builder's setters are chained and the result is cast to PromotionItem, so the last
        // setter must return a PromotionItem or the cast throws ClassCastException;
        // launchImmediate goes to setEnabled, and every call above passes false.
        PromotionBuilder builder = new PromotionBuilder(packageName, appName, promotionType);
        if (addAnim) {
            builder.setAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_promotion));
        }
        PromotionItem promotion = (PromotionItem) builder.setEnabled(launchImmediate).setIcon(icon).setPromotionType(PromotionType.COVER);
        promotion.setIcon(icon);
        return promotion;
    }
}
