/*
 * Shows the filters held by the FilterManager singleton as list rows, reading that list afresh for
 * the count and for every bind, so any change to it must be followed by a notify call on this
 * adapter. Each row gets a preview image, a round color swatch, the name, and a delete button
 * whose listener carries the filter bound there.
 */
package com.nordetix.selfiecamera.fragment;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.bean.FilterBean;
import com.nordetix.selfiecamera.bean.FilterManager;

class FilterAdapter extends RecyclerView.Adapter {
    final LocalFilterFragment fragment;

    FilterAdapter(LocalFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFilterItem((FilterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFilterHolder(parent, viewType);
    }

    public FilterViewHolder createFilterHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_manage_list, parent, false);
        return new FilterViewHolder(this, convertView);

    }

    public void bindFilterItem(FilterViewHolder holder, int position) {

        // The position indexes straight into the manager's list, which must still be the size that
        // getItemCount reported.
        FilterBean filter = FilterManager.getInstance().getFilters().get(position);

        // getPreview is used as a local file path, so the file scheme is added in front.
        ImageLoader.getInstance().displayImage("file://" + filter.getPreview(), holder.preview);

        holder.colorHint.setImageDrawable(createColorDrawable(filter.getColor()));
        holder.nameText.setText(filter.getName());
        // A new listener on each bind ties the button to this row's current filter, so a recycled
        // holder never deletes the filter it showed before.
        holder.deleteButton.setOnClickListener(new FilterDeleteClickListener(this, filter));
    }

    @Override
    public int getItemCount() {
        return FilterManager.getInstance().getFilters().size();
    }

    private Drawable createColorDrawable(int color) {

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);

        return drawable;
    }

}
