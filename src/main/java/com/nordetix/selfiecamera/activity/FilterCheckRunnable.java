/*
 * Decides, on the filter download screen, whether the unlock panel shows for a filter item. It
 * records which statistics apply and writes the current price into the buy label.
 */
package com.nordetix.selfiecamera.activity;

import android.view.View;
import android.widget.TextView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.FilterStorePage.net.FilterDataStruct;
import com.nordetix.selfiecamera.UnlockManager;
import com.nordetix.selfiecamera.stats.FreeFilterStatistics;
import com.nordetix.selfiecamera.stats.OwnedFilterStatistics;
import com.nordetix.selfiecamera.stats.UnlockStatistics;

class FilterCheckRunnable implements Runnable {
    final FilterDownloadActivity activity;
    final FilterDataStruct.FilterItem filterItem;

    FilterCheckRunnable(FilterDownloadActivity activity, FilterDataStruct.FilterItem filterItem) {
        this.activity = activity;
        this.filterItem = filterItem;
    }

    @Override
    public void run() {
        // Shown first and hidden again below when the filter is unlocked or free, so a locked paid
        // filter keeps it visible.
        activity.findViewById(R.id.ll_unlock_layout).setVisibility(View.VISIBLE);
        boolean isUnlockedFilter = UnlockManager.getUnlockedNames().contains(filterItem.name);
        // Any isfee value other than 1 counts as free.
        boolean isFreeFilter = filterItem.isfee != 1;
        if (isUnlockedFilter || isFreeFilter) {
            activity.findViewById(R.id.ll_unlock_layout).setVisibility(View.INVISIBLE);
        } else {
            activity.vipUser = true;
            activity.cycleVariantIndex();
            UnlockStatistics.recordUnlock(filterItem.name);
        }
        // A filter that is both free and unlocked is recorded in both statistics.
        if (isFreeFilter) {
            FreeFilterStatistics.recordFreeFilter(filterItem.name);
        }
        if (isUnlockedFilter) {
            OwnedFilterStatistics.recordOwnedFilter(filterItem.name);
        }
        ((TextView) activity.findViewById(R.id.tv_buy)).setText(activity.prices[FilterDownloadActivity.priceIndex]);
    }
}
