/*
 * Feeds the filter strip from a list of FilterBean. Each row gets the filter's rotated preview
 * image, its name, a colour block, a collected mark and a frame that shows only for an activated,
 * selected row. Rows are filled in bindSelectableHolder using FilterListFragment's display options
 * and resources, so the fragment must be attached while binding.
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

class FilterStripAdapter extends SelectableAdapter {
	final FilterListFragment fragment;
	/**
	 * Position 0 reports the header type, all others the item type; createHolder inflates the same
	 * layout for both.
	 */
	private final int VIEW_TYPE_HEADER = 1;
	private final int VIEW_TYPE_ITEM = 2;
	private boolean enabled = true;
	/**
	 * Kept by reference, so edits to the caller's list need a notify call to appear.
	 */
	private List<FilterBean> filters;
	private Context context;
	private LayoutInflater inflater;

	@Override
	public Object getItem(int position) {
		return getFilter(position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindSelectableHolder((SelectableViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	public FilterStripAdapter(FilterListFragment fragment, Context context, RecyclerView recyclerView,
						  List<FilterBean> filters) {
		super(recyclerView);
		this.fragment = fragment;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.filters = filters;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public FilterBean getFilter(int position) {
		return filters.get(position);
	}

	@Override public int getItemCount() {
		return filters.size();
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
	}

	@Override
	public void bindSelectableHolder(SelectableViewHolder vh, int position) {
		super.bindSelectableHolder(vh, position);
		FilterBean filter = getFilter(position);
		FilterStripViewHolder holder = (FilterStripViewHolder) vh;
		// Rotated on each bind to DeviceUtils' current rotation, so recycled rows follow the
		// device.
		holder.previewContainer.setRotation(DeviceUtils.getRotation());
		ImageLoader.getInstance().displayImage("file://" + filter.getPreview(),
				holder.previewView, fragment.displayOptions);
		holder.nameView.setText(filter.getName());
		holder.colorBlock.setBackgroundDrawable(DrawableFactory.createShape(0, fragment.getResources()
				.getDimensionPixelSize(R.dimen.filter_preview_corner_radius), 0, filter.getColor()));
		// INVISIBLE keeps the mark's space, so names and previews do not shift.
		holder.collectedView.setVisibility(FilterManager.getInstance().isCollected(filter) ? View.VISIBLE
				: View.INVISIBLE);
		holder.checkedView.setImageDrawable(createCheckedBackground(filter.getColor()));
	}

	/**
	 * The first state set maps to a transparent drawable; activated together with selected maps to
	 * a darkened stroke of filter_preview_checked_boarder_width.
	 */
	private Drawable createCheckedBackground(int color) {
		color = darkenColor(color);
		Drawable emptyDrawable = DrawableFactory.createColor(Color.TRANSPARENT);
		Drawable stroke = DrawableFactory.createShape(fragment.getResources()
				.getDimensionPixelSize(R.dimen.filter_preview_checked_boarder_width), 0, color, Color.TRANSPARENT);
		return DrawableFactory.createSelector(
				new int[][] { new int[] { android.R.attr.state_empty },
						new int[] { android.R.attr.state_activated, android.R.attr.state_selected } },
				new Drawable[] { emptyDrawable, stroke });
	}

	// Lowers every channel, alpha included, by 30 and clamps it to 0..255.
	private int darkenColor(int color) {
		int r = Color.red(color);
		int g = Color.green(color);
		int b = Color.blue(color);
		int a = Color.alpha(color);
		int darkenAmount = 30;
		// For example, red 20 drops to -10 and the next line raises it to 0, while red 200 becomes
		// 170.
		r -= darkenAmount;
		r = r >= 0 ? r : 0;
		r = r > 255 ? 255 : r;
		g -= darkenAmount;
		g = g >= 0 ? g : 0;
		g = g > 255 ? 255 : g;
		b -= darkenAmount;
		b = b >= 0 ? b : 0;
		b = b > 255 ? 255 : b;
		a -= darkenAmount;
		a = a >= 0 ? a : 0;
		a = a > 255 ? 255 : a;
		return Color.argb(a, r, g, b);
	}

	/**
	 * Ignores viewType and gives every row listitem_filters_list in a FilterStripViewHolder;
	 * attachToRoot is false because the RecyclerView attaches the view.
	 */
	public SelectableViewHolder createHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.listitem_filters_list, parent, false);
		return new FilterStripViewHolder(this, view);
	}
}
