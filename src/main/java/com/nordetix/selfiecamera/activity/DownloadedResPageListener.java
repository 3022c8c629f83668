/*
 * Reacts to page changes of the downloaded resources pager. Only the second page shows the
 * activity's menu item, and selecting it or moving to any other page is recorded as a page show or
 * a page hide.
 */
package com.nordetix.selfiecamera.activity;

import android.support.v4.view.ViewPager;

import com.nordetix.selfiecamera.stats.PageStatistics;

class DownloadedResPageListener implements ViewPager.OnPageChangeListener {
    final DownloadedResActivity activity;

    DownloadedResPageListener(DownloadedResActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 1 is the second page, so positions 0 and 2 both hide the item.
        activity.menuItem.setVisible(position == 1);
        if (position == 1) {
            PageStatistics.recordPageShow();
        } else {
            PageStatistics.recordPageHide();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
