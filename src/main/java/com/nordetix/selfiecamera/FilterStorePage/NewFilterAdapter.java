/*
 * Binds filter items into two-column grid cells for the newest-filters list. The constructor
 * computes one shared cell height from the screen width. onCreate inflates the cell and wraps it
 * in a HotFilterHolder, and onBind fills it from a FilterItem, using the fragment's last-visit
 * update time, click listener and download check. Color or time strings that fail to parse fall
 * back to 0.
 */
package com.nordetix.selfiecamera.FilterStorePage;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.FilterStorePage.net.FilterDataStruct.FilterItem;
import com.nordetix.selfiecamera.PhotoGridPage.CommonUtil;
import com.nordetix.selfiecamera.utils.FilterPreferences;

class NewFilterAdapter extends HeaderRecyclerAdapter<FilterItem>
{
    final NewFragment fragment;
    private RelativeLayout.LayoutParams layoutParams;

    public NewFilterAdapter(NewFragment _fragment)
    {
        fragment = _fragment;
        int width = CommonUtil.getDisplayMetrics(_fragment.getActivity()).widthPixels;
        int bottomHeight = _fragment.getResources().getDimensionPixelSize(R.dimen.item_new_bottom_height);
        // Every cell shares this one LayoutParams object. Its height is half the screen width (one
        // grid column) plus the bottom strip, e.g. a 1080 px screen with a 120 px strip gives 660
        // px.
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width / 2 + bottomHeight);
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup container, int viewType)
    {
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_new_filter_list, container, false);
        return new HotFilterHolder(this, itemView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, FilterItem item) {

        if (holder instanceof HotFilterHolder) {

            HotFilterHolder filterHolder = (HotFilterHolder) holder;

            filterHolder.rootView.setLayoutParams(layoutParams);

            filterHolder.nameView.setText(item.name);
            int color = 0;
            long updateTime = 0;
            try {
                // A parse failure leaves color 0, which is fully transparent, and updateTime 0,
                // which cannot beat a positive saved time.
                color = Color.parseColor(item.color);
            } catch (Exception e) {
            }
            try {
                updateTime = Long.parseLong(item.updateTime);
            } catch (Exception e) {
            }
            filterHolder.colorView.setBackgroundColor(color);

            // A badge needs three things: a saved time exists, the item is newer than it, and the
            // user hasn't opened it (the fragment's click listener adds the name to the viewed
            // set). E.g. saved 1000 and item 1200, unviewed, shows the badge; a saved 0 shows
            // none.
            boolean isNew = fragment.preFilterUpdateTime != 0 && updateTime > fragment.preFilterUpdateTime
                    && !FilterPreferences.getInstance().getViewedFilterNames().contains(item.name);

            if (isNew) {
                filterHolder.newHintView.setVisibility(View.VISIBLE);
            } else {
                filterHolder.newHintView.setVisibility(View.INVISIBLE);
            }


            ImageLoader.getInstance().displayImage(item.image1, filterHolder.preview);


            // The tag carries the item to the fragment's click listener, which reads it back to
            // find its index and store the selection.
            filterHolder.preview.setTag(item);
            filterHolder.preview.setOnClickListener(fragment.onClickListener);

            // Checks whether a file derived from the zip package address exists in the download
            // folder; see NewFragment.isFilterDownload.
            boolean isDownload = fragment.isFilterDownload(item.zipPackage);
            if (isDownload) {

                filterHolder.downloadFlag.setVisibility(View.VISIBLE);
            } else {
                filterHolder.downloadFlag.setVisibility(View.INVISIBLE);
            }
        }
    }
}
