/*
 * Serves pages straight from the activity's fragments and titles lists. The page count follows
 * fragments.size(), so titles needs at least as many entries, in matching order.
 */
package com.nordetix.selfiecamera.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class DownloadedResPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final DownloadedResActivity activity;


    public DownloadedResPagerAdapter(DownloadedResActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.titles.get(position);
    }
}
