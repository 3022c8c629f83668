/*
 * Animates the switch between a row of sticker categories and the stickers of the chosen category,
 * sharing state through categoryOpen, itemLeft and the set of already animated holders.
 * selectItemPosition must come first: it records the chosen category's left edge, which both the
 * slide-in of each bound sticker in showStickerItem and the slide-back in hideStickers use as
 * their reference point. Opening fades the category list away and shows the stickers and toggle
 * button; hideStickers reverses this and restores the category list.
 */
package com.nordetix.selfiecamera.utils;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.filterlist.SelectableViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StickerCategoryAnimator {
    /**
     * Holders that have already slid in; each one animates at most once for this object's lifetime
     * since entries are only added.
     */
    private List<SelectableViewHolder> animatedItems = new ArrayList<SelectableViewHolder>();
    RecyclerView stickerList;
    boolean categoryOpen = false;
    private ImageButton toggleButton;
    private RecyclerView categoryList;
    /**
     * Left edge in pixels of the last selected category view, the origin for sticker slide
     * animations.
     */
    private int itemLeft;

    private Context context;

    public StickerCategoryAnimator(ImageButton toggleButton, RecyclerView categoryList, RecyclerView stickerList) {
        this.categoryList = categoryList;
        this.stickerList = stickerList;
        this.toggleButton = toggleButton;
        this.context = categoryList.getContext();
    }

    private void showStickers() {
        // This runs only while the categories show and hideStickers only while a category is
        // open; each flips categoryOpen.
        if (!categoryOpen) {
            Log.e("cate animation", "do cate open animation");
            // The sticker list is made visible and fully opaque before the category list animates
            // away, so stickers are not hidden by an alpha left over from earlier.
            stickerList.setVisibility(View.VISIBLE);
            stickerList.setAlpha(1);
            animateOpenHide(categoryList);
            toggleButton.setVisibility(View.VISIBLE);
            categoryOpen = true;
        }
    }

    private void animateOpenHide(RecyclerView categoryList) {
        Animator animator = AnimatorInflater.loadAnimator(context, R.animator.sticker_cate_open_hide_animator);
        // The target is cleared when the animation ends so the animator keeps no reference to the
        // list.
        animator.setTarget(categoryList);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animation.setTarget(null);
            }
        });
        animator.start();
    }

    private void animateCloseHide() {
        Animator animator = AnimatorInflater.loadAnimator(context, R.animator.sticker_cate_close_hide_animator);
        animator.setTarget(stickerList);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the fade ends the list is set GONE and its alpha reset to 1, leaving it
                // ready for the next open.
                stickerList.setVisibility(View.GONE);
                animation.setTarget(null);
                stickerList.setAlpha(1);
            }
        });
        animator.start();
    }

    private void animateCloseShow() {
        categoryList.setVisibility(View.VISIBLE);
        Animator animator = AnimatorInflater.loadAnimator(context, R.animator.sticker_cate_close_show_animator);
        animator.setTarget(categoryList);
        animator.start();
    }

    public void hideStickers() {
        if (categoryOpen) {
            categoryOpen = false;
            // Each visible sticker runs the hide animation; the second child animation of the
            // inflated set gets values from 0 to itemLeft minus the item's left plus 2 px per
            // index, so with itemLeft 300 the child at index 1 with left 100 goes 0 to 202.
            for (int i = 0; i < stickerList.getChildCount(); i++) {
                View itemView = stickerList.getChildAt(i);
                AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.sticker_hide_animator);
                ((ObjectAnimator) animator.getChildAnimations().get(1)).setFloatValues(0, itemLeft - itemView.getLeft() + i * 2);
                animator.setTarget(itemView);
                animator.start();
                // This is set inside the loop, so with no visible children the toggle button keeps
                // its visibility.
                toggleButton.setVisibility(View.GONE);
            }
            animateCloseShow();
            animateCloseHide();
        }
    }

    public void selectItemPosition(int position) {
        SelectableViewHolder selectedItem = (SelectableViewHolder) categoryList.findViewHolderForAdapterPosition(position);
        // Needs the category's view holder to be laid out at that adapter position.
        itemLeft = selectedItem.getView().getLeft();
        showStickers();
    }


    public void showStickerItem(SelectableViewHolder item, int position) {
        if (!animatedItems.contains(item)) {
            View view = item.getView();
            // Starts each sticker offset so it appears to come from the category: itemLeft 300,
            // item width 100 and position 2 give fromX 100, animated to 0.
            float fromX = itemLeft - context.getResources().getDimensionPixelSize(R.dimen.sticker_item_width) * position;
            AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.sticker_show_animator);
            ((ObjectAnimator) animator.getChildAnimations().get(1)).setFloatValues(fromX, 0);
            animator.setTarget(view);
            animator.start();
            animatedItems.add(item);
        }
    }
}
