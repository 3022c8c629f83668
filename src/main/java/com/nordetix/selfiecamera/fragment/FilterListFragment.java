/*
 * Shows the filter list as a horizontal strip and routes taps on it. Selecting a row either hands
 * the bean to the host activity's OnFilterSelectListener or applies it through FilterManager. As a
 * registered FilterChangeListener, onFilterChanged highlights and scrolls to the applied filter.
 * Favourite toggles update and persist FilterManager's collected set, then move the row in the
 * adapter to match. Listeners added in onViewCreated are removed in onDestroyView.
 */
package com.nordetix.selfiecamera.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.FilterStorePage.FilterStoreActivity;
import com.nordetix.selfiecamera.bean.FilterBean;
import com.nordetix.selfiecamera.bean.FilterChangeListener;
import com.nordetix.selfiecamera.bean.FilterInfo;
import com.nordetix.selfiecamera.bean.FilterManager;
import com.nordetix.selfiecamera.filterlist.OnItemCollectListener;
import com.nordetix.selfiecamera.filterlist.OnItemSelectedListener;
import com.nordetix.selfiecamera.filterlist.SelectableAdapter;
import com.nordetix.selfiecamera.stats.AnalyticsLogger;
import com.nordetix.selfiecamera.stats.AnalyticsTracker;
import com.nordetix.selfiecamera.utils.FilterPreferences;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper;
import com.nordetix.selfiecamera.utils.MessageListener;
import com.nordetix.selfiecamera.utils.PreviewUtils;
import com.umeng.fb.util.Log;

import java.util.List;

public class FilterListFragment extends BaseFragment
		implements View.OnClickListener, FilterChangeListener, OnItemSelectedListener, OnItemCollectListener {
	RecyclerView recyclerView;
	private final int noSelection = -1;
	private OnPanelListener panelListener;
	private LinearLayoutManager layoutManager;
	private OnFilterSelectListener selectionListener;
	/**
	 * Image options: cache on disk, follow EXIF orientation, decode as RGB_565 (2 bytes per
	 * pixel), and show the same default drawable while loading, for an empty URI and on failure.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheOnDisk(true)
			.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
			.showImageForEmptyUri(R.drawable.ic_imageload_default)
			.showImageOnFail(R.drawable.ic_imageload_default)
			.showImageOnLoading(R.drawable.ic_imageload_default).build();
	/**
	 * Passed with the chosen bean to FilterManager.applyFilter when no activity selection listener
	 * exists; the category back button resets it to null.
	 */
	private FilterInfo filterInfo;
	/**
	 * Held in a field so that onDestroyView removes the same instance that onViewCreated added to
	 * MessageDeliverHelper.
	 */
	private MessageListener messageListener = new DeliverMessageListener(this);

	private FilterStripScrollListener scrollListener = new FilterStripScrollListener(this);

	public static Fragment newInstance() {
		return new FilterListFragment();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Both callbacks are optional; an activity implementing neither leaves both null, and each
		// use below checks for null first.
		if (activity instanceof OnPanelListener) {
			this.panelListener = (OnPanelListener) activity;
		}
		if (activity instanceof OnFilterSelectListener) {
			selectionListener = (OnFilterSelectListener) activity;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onOrientationChanged(int rotation) {
		super.onOrientationChanged(rotation);
		// Only runs while the strip is visible, and only walks the currently attached child rows,
		// updating the rotation of each row's preview view.
		if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
			Log.e(getTag(), "screen orientation changed and need controll");
			int childCount = recyclerView.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View view = recyclerView.getChildAt(i).findViewById(R.id.rela_preview);
				if (view != null) {
					PreviewUtils.updateRotation(view);
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_filter_list_org, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.setOnTouchListener(new FilterListTouchListener(this));
		setupViews(view);
		// Registered after setupViews because onFilterChanged dereferences recyclerView and its
		// adapter.
		FilterManager.addFilterChangeListener(this);
		MessageDeliverHelper.getInstance().addListener(messageListener);
	}

	private void setupViews(View rootView) {
		rootView.findViewById(R.id.ib_back_cate).setOnClickListener(this);
		recyclerView = rootView.findViewById(R.id.rcv_filters);
		layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setOnScrollListener(scrollListener);

		rootView.findViewById(R.id.ib_menu_back).setOnClickListener(this);
		List<FilterBean> filterBeans = FilterManager.getFilters();
		// The fragment itself is both the selection and the collect listener, so row taps come
		// back to onItemSelected and onItemCollectClick.
		FilterStripAdapter filterAdapter = new FilterStripAdapter(this, getActivity(), recyclerView, filterBeans);
		filterAdapter.setSelectionListener(this);
		filterAdapter.setActionListener(this);
		recyclerView.setAdapter(filterAdapter);
		rootView.findViewById(R.id.ib_store).setOnClickListener(this);
	}

	/**
	 * Toggles a filter's favourite state. Collecting marks the row, saves the set and moves the
	 * row to position 0. Uncollecting saves the set too and moves the row to the slot
	 * FilterManager reports.
	 */
	@Override
	public void onItemCollectClick(int pos, SelectableAdapter adapter) {
		FilterBean bean = (FilterBean) adapter.getItem(pos);
		// The current collected state decides the direction of the toggle, so a second tap undoes
		// the first.
		boolean toCollect = !FilterManager.getInstance().isCollected(bean);
		if (toCollect) {
			// Marks the holder before the move, while the tapped row is still found at pos.
			// Collecting the row at 5 makes FilterManager put it at 0, and notifyItemMoved(5, 0)
			// shifts rows 0 to 4 down to 1 to 5.
			setCollectedVisible(pos, true);
			FilterManager.getInstance().addCollected(bean.getName());
			FilterManager.getInstance().saveCollected(getContext());
			FilterManager.getInstance().moveToTop(pos);
			adapter.notifyItemMoved(pos, 0);
			AnalyticsLogger.logFilterCollected();
		} else {
			// The name is removed before restorePosition is asked where pos now belongs; that
			// index is the move target.
			FilterManager.getInstance().removeCollected(bean.getName());
			FilterManager.getInstance().saveCollected(getContext());
			setCollectedVisible(pos, false);
			adapter.notifyItemMoved(pos, FilterManager.getInstance().restorePosition(pos));
		}
	}

	private void clearSelection() {
		filterInfo = null;
	}

	/**
	 * Finds the holder by adapter position. Showing the mark plays the collected animation on it;
	 * hiding takes effect at once.
	 */
	private void setCollectedVisible(int pos, boolean visible) {
		FilterStripViewHolder vh = (FilterStripViewHolder) recyclerView.findViewHolderForAdapterPosition(pos);
		vh.collectedView.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (visible) {
			Animator animator = AnimatorInflater.loadAnimator(getActivity(),
					R.animator.filter_collected_animator);
			animator.setTarget(vh.collectedView);
			animator.start();
		}
	}

	@Override
	public void onItemSelected(int position, SelectableAdapter adapter) {
		// Ignores other adapters and calls made while the fragment is not attached to an activity.
		if (adapter instanceof FilterStripAdapter && getActivity() != null) {
			FilterBean bean = (FilterBean) adapter.getItem(position);
			// Corrupted filters are skipped without any feedback.
			if (bean.isCorrupted()) {
				return;
			}
			// An activity listener takes precedence; the analytics events are logged only in the
			// fallback path.
			if (selectionListener != null) {
				selectionListener.onFilterSelected(bean);
			} else {
				FilterManager.applyFilter(bean, filterInfo);
				AnalyticsLogger.logFilterSelected();
				AnalyticsLogger.logFilterName(bean.getName());
			}
		}
	}

	@Override
	public void onFilterChanged(boolean success, FilterBean bean, FilterInfo info) {
		// Finds the row by the bean's position in FilterManager's list rather than a tapped index,
		// so changes made elsewhere are highlighted too.
		int index = FilterManager.getFilters().indexOf(bean);
		((SelectableAdapter) recyclerView.getAdapter()).setItemSelected(index, true);
		recyclerView.scrollToPosition(index);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Must mirror onViewCreated so no callback reaches this fragment after its views are gone.
		FilterManager.removeFilterChangeListener(this);
		MessageDeliverHelper.getInstance().removeListener(messageListener);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Asks the host to show panel 0; the analytics event is logged even when no panel listener
		// exists.
		if (id == R.id.ib_menu_back) {
			if (panelListener != null) {
				panelListener.onPanelSelected(0);
			}
			AnalyticsTracker.logMenuBack();

		} else if (id == R.id.ib_back_cate) {
			clearSelection();
		} else if (id == R.id.ib_store) {
			AnalyticsLogger.logStoreClick();
			openFilterStore();
		}
	}

	private void openFilterStore() {
		// Stores the host activity's simple class name as the page the store was opened from,
		// before the store starts.
		FilterPreferences.getInstance().setFromPage(getActivity().getClass().getSimpleName());
		FilterStoreActivity.start(getActivity(), false);
	}
}
