/*
 * An auto-rotating image banner: a ViewPager over at most three ImageViews with a row of page
 * dots. Each constructor inflates the layout, creates the ImageViews and pager and starts the
 * rotation Timer. setShowImage then loads URLs into the first views, refreshes the pager and
 * builds the dots. itemList, photos and dotList are shared by the pager adapter, the dot
 * highlighting and the Timer, and the Timer stops on detach and restarts on attach.
 */
package com.nordetix.selfiecamera.FilterStorePage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nordetix.kik.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PagerCombinedView extends FrameLayout {

    /**
     * The upper bound on banner pages; URLs beyond the third are not shown.
     */
    private final int MAX_NUM = 3;
    private View rootView;
    private List<ImageView> dotList = new ArrayList<ImageView>();

    private View.OnClickListener pagerviewItemClickListener;

    /**
     * The URLs last passed to setShowImage; together with itemList it bounds the pager's page
     * count.
     */
    List<String> photos = new ArrayList<String>();

    public PagerCombinedView(Context context) {
        super(context);
        addView(onCreateView(context));
    }


    public PagerCombinedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(onCreateView(context));
    }

    public PagerCombinedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(onCreateView(context));
    }

    /**
     * Pages and dots are both capped at MAX_NUM. E.g. 5 URLs give 3 pages and 3 dots, while 1 URL
     * gives 1 page with the dot row hidden.
     */
    public void setShowImage(List<String> list) {
        photos = list;
        bindData(photos);
        initDotView(Math.min(MAX_NUM, photos.size()));
    }

    private View onCreateView(Context context) {
        // Inflated without a parent; each constructor adds the result as this FrameLayout's child.
        rootView = LayoutInflater.from(context).inflate(R.layout.pager_combined_view, null);
        initView(context, rootView);
        return rootView;
    }


    /**
     * Also applies the listener to the item views that already exist, so it takes effect whenever
     * it is set after construction.
     */
    public void setPagerviewItemClickListener(View.OnClickListener pagerviewItemClickListener) {
        this.pagerviewItemClickListener = pagerviewItemClickListener;

        for (ImageView iv : itemList) {

            iv.setOnClickListener(this.pagerviewItemClickListener);
        }
    }

    List<ImageView> itemList = new ArrayList<ImageView>();
    ViewPager viewPager;
    private PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // itemList is MAX_NUM long until delete shrinks it.
            return Math.min(itemList.size(), photos.size());
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the cached ImageView rather than the passed object; they are the same
            // because instantiateItem returns the view itself.
            container.removeView(itemList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same ImageView instances are reused each time a page is created, so a page keeps
            // its loaded image while off screen.
            container.addView(itemList.get(position));
            return itemList.get(position);
        }
    };

    private void initView(Context context, View view) {

        // Tags are page indexes; PromotionControl's click listener reads the tag as the index into
        // its ad list.
        for (int i = 0; i < MAX_NUM; i ++) {
            itemList.add(getImageView(context));
        }
        for (int i = 0; i < itemList.size(); i ++) {
            itemList.get(i).setTag(i);
        }

        viewPager = view.findViewById(R.id.vp_promotion);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(onPageChangeListener);
        // Starts rotation right away; onAttachedToWindow starts another Timer only if none exists.
        loopRollViewPager();
    }

    private void bindData(List<String> photos) {

        int bindNum = Math.min(MAX_NUM, photos.size());
        // Views past the URL count get no image, and getCount keeps them out of the pager.
        for (int i = 0; i < bindNum; i ++) {
            ImageView v = itemList.get(i);
            String photoUrl = photos.get(i);

            ImageLoader.getInstance().displayImage(photoUrl, v);
        }

        pagerAdapter.notifyDataSetChanged();
    }

    public void delete(int position) {

        itemList.remove(position);
        pagerAdapter.notifyDataSetChanged();
    }


    private ImageView getImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }


    private ImageView getDotImageView(Context context) {
        ImageView dotView = new ImageView(context);
        context.getResources().getDimensionPixelSize(R.dimen.interval_dot_index);
        dotView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
        return dotView;
    }


    /**
     * Resets every dot to unselected, then selects index, which must be within dotList. A single
     * dot is hidden, since one page needs no indicator.
     */
    final void highlightDot(int index) {

        for (ImageView view: dotList) {

            view.setImageResource(R.drawable.icon_unselect_dot);
        }
        if (dotList.size() != 0) {
            dotList.get(index).setImageResource(R.drawable.icon_select_dot);
        }

        if (dotList.size() == 1) {

            dotList.get(0).setVisibility(View.INVISIBLE);
        }
    }
    private void initDotView(int size) {

        for (int i = 0; i < size; i ++)
            dotList.add(getDotImageView(getContext()));

        LinearLayout linearLayout = rootView.findViewById(R.id.ll_dot_container);
        linearLayout.removeAllViews();

        for (int i = 0; i < size; i ++) {

            linearLayout.addView(dotList.get(i));

        }
        // Zero or one page hides the whole dot row.
        if (size < 2)
            linearLayout.setVisibility(View.INVISIBLE);
        else {
            linearLayout.setVisibility(View.VISIBLE);
        }
        highlightDot(0);
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {

            // Keeps the dots in step with both swipes and Timer moves.
            highlightDot(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    private Timer timer;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts rotation after a detach and reattach; onDetachedFromWindow sets timer to null
        // for this check.
        if (timer == null) {
            loopRollViewPager();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.cancel();
        timer = null;
    }

    /**
     * The Timer runs while the view is attached. Each tick is posted to the UI thread, moves to
     * the next page and wraps to 0 after the last one.
     */
    private void loopRollViewPager() {
        // Fires immediately and then every 4000 ms on the Timer's own thread. post moves the page
        // change to the UI thread, where the ViewPager must be changed.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                    post(new Runnable() {
                        @Override
                        public void run() {

                            // E.g. with 3 pages it goes 0 to 1, 1 to 2 and 2 back to 0; with one
                            // page it stays on 0.
                            if ((viewPager.getCurrentItem() + 1) < pagerAdapter.getCount()) {
                                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                            } else {
                                viewPager.setCurrentItem(0);
                            }
                        }
                    });
                }
        }, 0, 4000);
    }
}
