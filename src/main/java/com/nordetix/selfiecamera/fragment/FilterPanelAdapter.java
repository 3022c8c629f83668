/*
 * Feeds the filter panel's list from a list of FilterBean. Each row shows the filter's preview
 * image and name, a rounded block in the filter's colour, and a mark when FilterManager has the
 * filter collected. It also draws a frame in a darker shade of that colour, which shows only when
 * the row is activated and selected. Binding runs from onBindViewHolder to bindSelectableHolder,
 * which reads the FilterFragment's image options and resources, so the fragment must be attached
 * while rows bind.
 */
package com.nordetix.selfiecamera.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.bean.FilterBean;
import com.nordetix.selfiecamera.bean.FilterManager;
import com.nordetix.selfiecamera.filterlist.SelectableAdapter;
import com.nordetix.selfiecamera.filterlist.SelectableViewHolder;
import com.nordetix.selfiecamera.utils.DeviceUtils;
import com.nordetix.selfiecamera.widget.DrawableFactory;

import java.util.List;

class FilterPanelAdapter extends SelectableAdapter {
    /**
     * Position 0 reports the header type and every other row the item type.
     */
    private final int viewTypeHeader = 1;
    private final int viewTypeItem = 2;
    private boolean clickable = true;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference, not copied, so changes to the caller's list show only after a notify
     * call.
     */
    private List<FilterBean> filters;
    final FilterFragment fragment;

    public FilterPanelAdapter(FilterFragment fragment, Context context, RecyclerView recyclerView, List<FilterBean> filters) {
        super(recyclerView);
        this.fragment = fragment;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.filters = filters;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public Object getItem(int position) {
        return getFilter(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindSelectableHolder((SelectableViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list; getItem also goes through
     * here.
     */
    public FilterBean getFilter(int position) {
        return filters.get(position);
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? viewTypeHeader : viewTypeItem;
    }

    @Override
    public void bindSelectableHolder(SelectableViewHolder viewHolder, int position) {
        super.bindSelectableHolder(viewHolder, position);
        final FilterBean filter = getFilter(position);
        final FilterPanelViewHolder holder = (FilterPanelViewHolder) viewHolder;
        // Set again on every bind from the current device rotation, so recycled rows stand upright
        // after the device turns.
        holder.previewContainer.setRotation(DeviceUtils.getRotation());
        ImageLoader.getInstance().displayImage("file://" + filter.getPreview(), holder.previewView, fragment.imageOptions);
        holder.nameView.setText(filter.getName());
        final Drawable coloredBackground = DrawableFactory.createShape(0, fragment.getResources().
                getDimensionPixelSize(R.dimen.filter_preview_corner_radius), 0, filter.getColor());
        holder.colorBlock.setBackgroundDrawable(coloredBackground);
        // INVISIBLE rather than GONE keeps the mark's space, so the row does not shift when a
        // filter is collected or uncollected.
        holder.collectedView.setVisibility(FilterManager.getInstance().isCollected(filter) ? View.VISIBLE : View.INVISIBLE);
        holder.checkedView.setImageDrawable(createSelectedDrawable(filter.getColor()));
    }

    /**
     * Pairs each state set with the drawable at the same index: transparent for state_empty, and a
     * stroke of filter_preview_checked_boarder_width in the darkened colour for activated plus
     * selected.
     */
    private Drawable createSelectedDrawable(int color) {
        final int darkenColor = darkenColor(color);
        Drawable transparentDrawable = DrawableFactory.createColor(Color.TRANSPARENT);
        Drawable selectedDrawable = DrawableFactory.createShape(fragment.getResources().getDimensionPixelSize(R.dimen.filter_preview_checked_boarder_width), 0, darkenColor, Color.TRANSPARENT);
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_empty};
        states[1] = new int[]{android.R.attr.state_activated, android.R.attr.state_selected};
        Drawable[] layers = new Drawable[2];
        layers[0] = transparentDrawable;
        layers[1] = selectedDrawable;
        return DrawableFactory.createSelector(states, layers);
    }

    /**
     * Subtracts 30 from each of alpha, red, green and blue and clamps at 0. For example 0xFF80C010
     * gives alpha 225, red 98, green 162 and blue 0, so an opaque colour comes back slightly
     * translucent.
     */
    private int darkenColor(int color) {
        int maxDarken = 30;
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = Color.alpha(color);
        int maxColor = 255;
        int minColor = 0;
        red = red - maxDarken < minColor ? 0 : (red - maxDarken > maxColor ? maxColor : red - maxDarken);
        green = green - maxDarken < minColor ? 0 : (green - maxDarken > maxColor ? maxColor : green - maxDarken);
        blue = blue - maxDarken < minColor ? 0 : (blue - maxDarken > maxColor ? maxColor : blue - maxDarken);
        alpha = alpha - maxDarken < minColor ? 0 : (alpha - maxDarken > maxColor ? maxColor : alpha - maxDarken);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * viewType is not read: every row, header included, gets listitem_filters_list in a
     * FilterPanelViewHolder. attachToRoot is false because the RecyclerView adds the view itself.
     */
    public SelectableViewHolder createItemView(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.listitem_filters_list, parent, false);
        return new FilterPanelViewHolder(this, view);
    }

}
