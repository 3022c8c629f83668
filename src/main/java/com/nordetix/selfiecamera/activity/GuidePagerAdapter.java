/*
 * Pages through the activity's guideImages. One image view is inflated for each page when the
 * pager asks for it and removed when the pager discards that page.
 */
package com.nordetix.selfiecamera.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nordetix.kik.R;

import java.util.HashMap;
import java.util.Map;

class GuidePagerAdapter extends PagerAdapter {
    final GuideActivity activity;
    /**
     * Keyed by position so that destroyItem removes exactly the view that instantiateItem added
     * for that page.
     */
    private Map<Integer, View> views = new HashMap<Integer, View>();

    GuidePagerAdapter(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public int getCount() {
        return activity.guideImages.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // views.remove both forgets the view and returns it for removal from the container.
        container.removeView(views.remove(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = (ImageView) activity.getLayoutInflater().inflate(R.layout.listitem_guide, container, false);
        view.setImageResource(activity.guideImages[position]);
        views.put(position, view);
        container.addView(view);
        return view;
    }
}
