/*
 * Rows for FilterManageActivity. There is no local copy: both the item count and each bound row
 * read FilterManager's shared list. Any change to that list therefore has to be followed by
 * notifyDataSetChanged, as the delete and message listeners do.
 */
package com.nordetix.selfiecamera.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.bean.FilterBean;
import com.nordetix.selfiecamera.bean.FilterManager;

/**
 * The rows of FilterManageActivity, read from FilterManager's live filter list; each row's delete
 * button gets a FilterDeleteButtonListener.
 */
class FilterListAdapter extends RecyclerView.Adapter<FilterItemViewHolder> {
    final FilterManageActivity activity;

    FilterListAdapter(FilterManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public FilterItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder gets the adapter so its rows can reach the activity.
        return new FilterItemViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_manage_list, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterItemViewHolder holder, int position) {
        // The position indexes the shared list directly, so it stays consistent with getItemCount
        // only while that list is not changed without a notify.
        FilterBean filter = FilterManager.getFilters().get(position);
        ImageLoader.getInstance().displayImage("file://" + filter.getPreview(), holder.previewImage);
        holder.colorHint.setBackgroundColor(filter.getColor());
        holder.nameText.setText(filter.getName());
        // Holders are recycled, so the listener is replaced on every bind to point at the filter
        // now shown.
        holder.deleteButton.setOnClickListener(new FilterDeleteButtonListener(this, filter));
    }

    @Override
    public int getItemCount() {
        return FilterManager.getFilters().size();
    }
}
