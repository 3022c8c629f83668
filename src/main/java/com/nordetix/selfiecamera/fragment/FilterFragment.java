/*
 * A single shared fragment that holds three switchable tabs: a horizontal filter list, a shape
 * slider and a beauty level selector. The filter list is a FilterPanelAdapter over
 * FilterManager.getFilters(). A selected filter goes to the host activity's FilterSelectCallback
 * when there is one; otherwise it goes to FilterManager.applyFilter, and FilterManager then calls
 * onFilterChanged so the list can mark and scroll to the active filter. Collecting a filter moves
 * it to the top, both in FilterManager and in the adapter. The listeners registered in
 * onViewCreated are removed again in onDestroyView.
 */
package com.nordetix.selfiecamera.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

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
import com.nordetix.selfiecamera.stats.TabEventLogger;
import com.nordetix.selfiecamera.utils.FilterPreferences;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper;
import com.nordetix.selfiecamera.utils.MessageListener;
import com.nordetix.selfiecamera.utils.PreviewUtils;
import com.nordetix.selfiecamera.widget.LevelSelectListener;
import com.nordetix.selfiecamera.widget.SkinLevelSelectView;
import com.umeng.fb.util.Log;

import java.util.List;

public class FilterFragment extends BaseFragment implements View.OnClickListener, FilterChangeListener, OnItemSelectedListener, OnItemCollectListener {
    /**
     * Created eagerly and returned by getInstance. Its fields therefore outlive any single
     * activity, which is why onDetach drops the host callbacks.
     */
    private static FilterFragment instance = new FilterFragment();
    private final int noIndex = -1;
    RecyclerView filterList;
    /**
     * Images are disk-cached, decoded with EXIF orientation as RGB_565, and the same default
     * drawable is shown while loading, on failure and for an empty URI.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.ic_imageload_default).
            showImageOnFail(R.drawable.ic_imageload_default).showImageOnLoading(R.drawable.ic_imageload_default).build();
    private LinearLayoutManager layoutManager;
    private OnPanelListener panelCallback;
    private SeekBar shapeSeekBar;
    /**
     * Keeps the last requested selected state, so that onResume can apply it again to a recreated
     * view.
     */
    private boolean rootSelected;
    private LevelSelectListener levelListener = new LevelSelectListenerImpl(this);
    private SeekBar.OnSeekBarChangeListener shapeSeekListener = new ShapeSeekBarListener(this);
    private FilterSelectCallback filterSelectCallback;
    private MessageListener messageListener = new FilterPanelMessageListener(this);
    private FilterInfo filterInfo;
    private RecyclerView.OnScrollListener scrollListener = new FilterScrollListener(this);

    public static FilterFragment getInstance() {
        return instance;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each callback is kept only if the activity implements that interface; otherwise the
        // field stays null, and the null checks in onClick and onItemSelected take their fallback
        // paths.
        if (activity instanceof OnPanelListener) {
            panelCallback = (OnPanelListener) activity;
        }
        if(activity instanceof FilterSelectCallback){
            filterSelectCallback = (FilterSelectCallback) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // the single instance keeps no finished activity
        panelCallback = null;
        filterSelectCallback = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        super.onOrientationChanged(orientation);
        // Only visible rows are rotated; rows bound later get the rotation in
        // FilterPanelAdapter.bindSelectableHolder.
        if (filterList != null && filterList.getVisibility() == View.VISIBLE) {
            Log.e(getTag(), "screen orientation changed and need controll");
            // These indexes cover only the child views currently attached to the list, not adapter
            // positions.
            for (int index = 0; index < filterList.getChildCount(); index++) {
                final View previewContainer = filterList.getChildAt(index).findViewById(R.id.rela_preview);
                if (previewContainer != null) {
                    PreviewUtils.updateRotation(previewContainer);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        FilterManager.addFilterChangeListener(this);
        MessageDeliverHelper.getInstance().addListener(messageListener);
        setupFilterContainer(view);
    }

    private void setupFilterContainer(final View containerView) {
        final LinearLayout filterContainer = containerView.findViewById(R.id.filter_container);
        // View.post queues FilterListLayoutTask on the UI thread's message queue, so it runs after
        // onViewCreated returns rather than during it.
        filterContainer.post(new FilterListLayoutTask(this, filterContainer));
    }


    @Override
    public void onResume() {
        super.onResume();
        setRootSelected(rootSelected);
    }

    public void setRootSelected(boolean isSelected) {
        // Without a view only the flag is kept, and onResume applies it.
        this.rootSelected = isSelected;
        if (getView() != null) {
            getView().findViewById(R.id.ll_root_view).setSelected(isSelected);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // The slider is enabled only when f() on com.faceunity.a.a() returns false. Only in
            // that case is the slider's current progress sent again as a fraction: a progress of
            // 40 is passed to b as 0.4.
            boolean canBeautyAdjust = !com.faceunity.a.a().f();
            shapeSeekBar.setEnabled(canBeautyAdjust);
            if (canBeautyAdjust) {
                float curProgress = shapeSeekBar.getProgress() / 100f;
                com.faceunity.a.a().b(curProgress);
                updateShapeAlpha(true);
            } else {
                updateShapeAlpha(false);
            }
        }
        // The superclass is notified only after the slider state has been updated.
        super.onHiddenChanged(hidden);
    }

    /**
     * The slider and its title are fully opaque when adjustable and half transparent otherwise.
     * Nothing happens when the fragment has no activity or no view.
     */
    private void updateShapeAlpha(boolean adjustable) {
        if (getActivity() != null && getView() != null) {
            float alpha = adjustable ? 1.0f : 0.5f;
            shapeSeekBar.setAlpha(alpha);
            getView().findViewById(R.id.tv_adjust_shape_title).setAlpha(alpha);
        }
    }

    /**
     * Builds the horizontal filter list and attaches the selection and collect listeners before
     * the adapter is set, then initialises both adjusters from the values returned by
     * com.faceunity.a.a(). It wires every tab and button to onClick.
     */
    private void initViews(View containerView) {
        filterList = containerView.findViewById(R.id.rcv_filters);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterList.setLayoutManager(layoutManager);
        filterList.setOnScrollListener(scrollListener);
        containerView.findViewById(R.id.ib_menu_back).setOnClickListener(this);
        final List<FilterBean> filters = FilterManager.getFilters();
        FilterPanelAdapter adapter = new FilterPanelAdapter(this, getActivity(), filterList, filters);
        adapter.setSelectionListener(this);
        adapter.setActionListener(this);
        filterList.setAdapter(adapter);
        SkinLevelSelectView beautySelector = containerView.findViewById(R.id.beauty_selector);
        // The level shown is d() rounded to the nearest whole number.
        beautySelector.setLevel(Math.round(com.faceunity.a.a().d()));
        beautySelector.setOnSelectListener(levelListener);
        shapeSeekBar = containerView.findViewById(R.id.sb_shape);
        // The listener is attached before setProgress, so an initial value that differs from the
        // bar's current progress is also delivered to shapeSeekListener.
        shapeSeekBar.setOnSeekBarChangeListener(shapeSeekListener);
        // Scales e() to the bar's 0-100 units; for example, 0.35 becomes 35.
        shapeSeekBar.setProgress(Math.round(100 * com.faceunity.a.a().e()));
        containerView.findViewById(R.id.ib_store).setOnClickListener(this);
        containerView.findViewById(R.id.iv_filter).setOnClickListener(this);
        containerView.findViewById(R.id.iv_shape).setOnClickListener(this);
        containerView.findViewById(R.id.iv_beauty).setOnClickListener(this);
    }

    @Override
    public void onItemCollectClick(int position, SelectableAdapter adapter) {
        // The adapter's item at the clicked position is taken as a FilterBean, and whether it is
        // collected decides which branch runs.
        final FilterBean filter = (FilterBean) adapter.getItem(position);
        boolean collected = FilterManager.getInstance().isCollected(filter);
        if (!collected) {
            setCollectedVisible(position, true);
            FilterManager.getInstance().addCollected(filter.getName());
            FilterManager.getInstance().saveCollected(getContext());
            // FilterManager's list is reordered before the adapter is told about the move, so rows
            // rebound afterwards read the new order. Collecting position 5 puts it at 0 and shifts
            // the old rows 0-4 to 1-5.
            FilterManager.getInstance().moveToTop(position);
            adapter.notifyItemMoved(position, 0);
            AnalyticsLogger.filterCollected();
        } else {
            FilterManager.getInstance().removeCollected(filter.getName());
            FilterManager.getInstance().saveCollected(getContext());
            setCollectedVisible(position, false);
            // restorePosition reports where the uncollected filter now sits, and the adapter moves
            // the row to that same index.
            int toPosition = FilterManager.getInstance().restorePosition(position);
            adapter.notifyItemMoved(position, toPosition);
        }
    }

    private void setCollectedVisible(int position, boolean visible) {
        // Expects the row at this position to be laid out, since findViewHolderForAdapterPosition
        // returns null for rows that are not on screen.
        FilterPanelViewHolder holder = (FilterPanelViewHolder) filterList.findViewHolderForAdapterPosition(position);
        holder.collectedView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // A fresh animator is inflated on every call and plays on the collected marker only
            // when the marker is being shown.
            Animator animator = AnimatorInflater.loadAnimator(getActivity(), R.animator.filter_collected_animator);
            animator.setTarget(holder.collectedView);
            animator.start();
        }
    }

    @Override
    public void onItemSelected(int position, SelectableAdapter adapter) {
        // Calls from other adapters, or made while the fragment is detached, are ignored, and so
        // are corrupted filters.
        if (adapter instanceof FilterPanelAdapter && getActivity() != null) {
            final FilterBean newFilter = (FilterBean) adapter.getItem(position);
            if (newFilter.isCorrupted()) {
                return;
            }
            // When the host handles selection, this fragment neither applies the filter nor logs
            // the analytics events.
            if(filterSelectCallback != null){
                filterSelectCallback.onFilterSelected(newFilter);
            }else{
                FilterManager.applyFilter(newFilter, filterInfo);
                AnalyticsLogger.filterApplied();
                AnalyticsLogger.filterSelected(newFilter.getName());
            }

        }
    }

    @Override
    public void onFilterChanged(boolean success, FilterBean curFilter, FilterInfo filterInfo) {
        // The row is found with indexOf on FilterManager's current list, so it follows any
        // reordering made by collecting.
        int position = FilterManager.getFilters().indexOf(curFilter);
        final SelectableAdapter adapter = (SelectableAdapter) filterList.getAdapter();
        adapter.setItemSelected(position, true);
        filterList.scrollToPosition(position);
    }

    @Override
    public void onDestroyView() {
        // Undoes the two registrations made in onViewCreated, so each view lifetime registers
        // exactly once.
        super.onDestroyView();
        FilterManager.removeFilterChangeListener(this);
        MessageDeliverHelper.getInstance().removeListener(messageListener);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_menu_back:
                TabEventLogger.backClicked();
                if (panelCallback != null) {
                    // The back button asks the host to show panel 0.
                    panelCallback.onPanelSelected(0);
                }
                AnalyticsTracker.panelClosed();
                break;
            case R.id.ib_store:
                AnalyticsLogger.storeClicked();
                openFilterStore();
                break;
            case R.id.iv_filter:
                showFilterPanel(getView());
                break;
            case R.id.iv_shape:
                TabEventLogger.shapeClicked();
                showShapePanel(getView());
                break;
            case R.id.iv_beauty:
                TabEventLogger.beautyClicked();
                showBeautyPanel(getView());
                break;
            default:
                break;
        }
    }

    /**
     * Each of the three show methods selects exactly one tab icon and makes its layout VISIBLE.
     * The other two layouts become INVISIBLE rather than GONE, so they keep their space. A null
     * view does nothing.
     */
    private void showFilterPanel(View containerView) {
        if (containerView != null) {
            containerView.findViewById(R.id.iv_filter).setSelected(true);
            containerView.findViewById(R.id.iv_shape).setSelected(false);
            containerView.findViewById(R.id.iv_beauty).setSelected(false);
            containerView.findViewById(R.id.layout_filter_list).setVisibility(View.VISIBLE);
            containerView.findViewById(R.id.layout_shape_adjust).setVisibility(View.INVISIBLE);
            containerView.findViewById(R.id.layout_beauty_adjust).setVisibility(View.INVISIBLE);
        }
    }

    private void showShapePanel(View containerView) {
        if (containerView != null) {
            containerView.findViewById(R.id.iv_filter).setSelected(false);
            containerView.findViewById(R.id.iv_shape).setSelected(true);
            containerView.findViewById(R.id.iv_beauty).setSelected(false);
            containerView.findViewById(R.id.layout_filter_list).setVisibility(View.INVISIBLE);
            containerView.findViewById(R.id.layout_shape_adjust).setVisibility(View.VISIBLE);
            containerView.findViewById(R.id.layout_beauty_adjust).setVisibility(View.INVISIBLE);
        }
    }

    private void showBeautyPanel(View containerView) {
        if (containerView != null) {
            containerView.findViewById(R.id.iv_filter).setSelected(false);
            containerView.findViewById(R.id.iv_shape).setSelected(false);
            containerView.findViewById(R.id.iv_beauty).setSelected(true);
            containerView.findViewById(R.id.layout_filter_list).setVisibility(View.INVISIBLE);
            containerView.findViewById(R.id.layout_shape_adjust).setVisibility(View.INVISIBLE);
            containerView.findViewById(R.id.layout_beauty_adjust).setVisibility(View.VISIBLE);
        }
    }

    private void openFilterStore() {
        // The simple class name of the current activity is stored before the store is opened;
        // false is passed to FilterStoreActivity.start.
        FilterPreferences.getInstance().setFromPage(getActivity().getClass().getSimpleName());
        FilterStoreActivity.start(getActivity(), false);

    }
}
