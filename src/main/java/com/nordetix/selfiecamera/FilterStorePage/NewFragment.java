/*
 * Shows the newest filters as a paged two-column grid under a promotion banner. onCreateView
 * builds the banner and list, requests page 1, registers for app messages and loads the last
 * visit's newest update time. requestCallback fills hotFilterList and hands it to the adapter. The
 * scroll and swipe listeners decide whether to load the next page, reload page 1 or only fake a
 * refresh. hotFilterList, netPageId and preFilterUpdateTime are shared with NewFilterAdapter and
 * the callbacks, and UI changes from callbacks go through runOnUiThread.
 */
package com.nordetix.selfiecamera.FilterStorePage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.FilterStorePage.net.FilterDataStruct.FilterItem;
import com.nordetix.selfiecamera.FilterStorePage.net.NetFilterDataRequest;
import com.nordetix.selfiecamera.activity.FilterDownloadActivity;
import com.nordetix.selfiecamera.listener.ScrollListenerActivity;
import com.nordetix.selfiecamera.utils.AppInstallUtil;
import com.nordetix.selfiecamera.utils.DeliverMessage;
import com.nordetix.selfiecamera.utils.DividerItemDecoration;
import com.nordetix.selfiecamera.utils.FilterPreferences;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper;
import com.nordetix.selfiecamera.utils.MessageListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class NewFragment extends Fragment {

    NewFilterAdapter newFilterAdapter;


    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    DividerItemDecoration headerRecyclerViewDecoration;
    /**
     * The list the adapter shows. Network pages append to it or replace it, and click indexes
     * refer to it.
     */
    ArrayList<FilterItem> hotFilterList = new ArrayList<FilterItem>();


    NetFilterDataRequest netFilterDataRequest;
    /**
     * The next page to request for ClientType_New. It starts at 1, and each ClientType_New
     * response increments it; a response while it is still 1 clears the list first.
     */
    int netPageId = 1;
    /**
     * -1 means nothing clicked yet. Otherwise it is the position that onResume redraws after
     * returning from the download screen.
     */
    int preClickIndex = -1;
    /**
     * The dy that last changed the reported scroll direction, so each direction change reaches the
     * activity once rather than on every scroll frame.
     */
    int preDy;
    PromotionControl promotionControl;

    /**
     * The newest update time of the last visit, read in onCreateView. The adapter treats 0 as "badge
     * nothing as new".
     */
    long preFilterUpdateTime = 0;

    /**
     * Handles three message tags. A newer server time triggers a delayed reload, a sort change
     * shows a toast, and an update-time change redraws all cells so their badges are recomputed.
     */
    private MessageListener onMessageListener = new MessageListener()
    {
        @Override
        public MessageDeliverHelper.MessageTag[] getSupportMessage() {
            return new MessageDeliverHelper.MessageTag[]{MessageDeliverHelper.MessageTag.IS_NEWEST,
                    MessageDeliverHelper.MessageTag.SORT_CHANGE, MessageDeliverHelper.MessageTag.FILTER_UPDATE_TIME};
        }

        @Override
        public void onMessageReceived(DeliverMessage message) {

            switch (message.tag) {
                case IS_NEWEST:

                    UpdateTime updateTime = (UpdateTime) message.data;
                    long newestTime = updateTime.getNewestTime();
                    // Reloads only when the announced newest time is later than the time read at
                    // creation, e.g. 1500 against 1200 reloads, while 1200 against 1200 does not.
                    if (newestTime > preFilterUpdateTime) {
                        refreshNewFiltersDelay();
                    }

                    break;
                case SORT_CHANGE:

                    Toast.makeText(getActivity(), getString(R.string.set_successfully), Toast.LENGTH_SHORT).show();
                    break;
                case FILTER_UPDATE_TIME:

                    if (newFilterAdapter != null) {
                        newFilterAdapter.notifyDataSetChanged();
                    }
                    break;
            }

        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_new, container, false);

        genDebugData(10);

        // The promotion controller must exist before initView, which adds its view and calls
        // update on it.
        promotionControl = new PromotionControl();
        promotionControl.setOnRecommandDataChangeListener(onRecommandDataChangeListener);
        initView(view);

        netFilterDataRequest = new NetFilterDataRequest(getContext(), requestCallback, HotFilterDataResponse.ClientType_New);
        // netPageId is still 1 here, so the first response clears the list before adding.
        netFilterDataRequest.requestInfo(netPageId);

        // Paired with removeListener in onDestroyView.
        MessageDeliverHelper.getInstance().addListener(onMessageListener);

        // Items updated after the newest one of the last visit get the "new" badge.
        preFilterUpdateTime = FilterPreferences.getInstance().getNewestUpdateTime();

        return view;
    }

    private void initView(View view) {
        // The adapter starts with the current list; each response later replaces its data through
        // updateDatas.
        newFilterAdapter = new NewFilterAdapter(this);
        ((ViewGroup) view).addView(promotionControl.onCreateView(getContext()));
        promotionControl.update();
        newFilterAdapter.addDatas(hotFilterList);

        recyclerView = view.findViewById(R.id.rv_new_wall);
        // Two columns; NewFilterAdapter sizes each cell from half the screen width to match.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        headerRecyclerViewDecoration = new DividerItemDecoration(getActivity());
        recyclerView.addItemDecoration(headerRecyclerViewDecoration);
        recyclerView.addOnScrollListener(onScrollListener);
        recyclerView.setAdapter(newFilterAdapter);

        swipeRefreshLayout = view.findViewById(R.id.srl_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        // The spinner shows at once because page 1 is requested right after initView;
        // requestCallback turns it off.
        swipeRefreshLayout.setRefreshing(true);
    }

    private PromotionControl.OnRecommandDataChangeListener onRecommandDataChangeListener = new PromotionControl.OnRecommandDataChangeListener() {
        @Override
        public void onRecommandDataChange(int size) {
            // Guards against an ad result arriving before initView has created the decoration.
            if (headerRecyclerViewDecoration != null) {

                // Room for the one-row banner when there are ads; zero ads give 0.
                headerRecyclerViewDecoration.setHeaderHeight(Math.min(size, 1) * promotionControl.pagerCombinedView.getResources().getDimensionPixelSize(R.dimen.promotion_view_height));
                recyclerView.invalidateItemDecorations();
            }
        }
    };
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // remember the clicked item so onResume can refresh it
            preClickIndex = hotFilterList.indexOf(v.getTag());
            // The selected item is stored in preferences before the download screen starts. Its
            // name joins the viewed set, so its new badge is gone on the next bind.
            FilterPreferences.getInstance().setFilterItem(v.getTag());
            FilterPreferences.getInstance().getViewedFilterNames().add(((FilterItem) v.getTag()).name);
            startActivity(new Intent(getActivity(), FilterDownloadActivity.class));
        }
    };

    /**
     * Waits 300 ms on the main looper, then reloads page 1 as a Refresh. This replaces the list
     * and stores the newest update time.
     */
    final void refreshNewFiltersDelay() {

        // Checked both before posting and again when the Runnable runs, because the fragment can
        // lose its activity during the 300 ms wait.
        if (getActivity() == null)
            return;

        new Handler(getActivity().getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                if (getActivity() == null)
                    return;

                netFilterDataRequest.requestType = HotFilterDataResponse.ClientType_Refresh;
                netFilterDataRequest.requestInfo(1);
            }
        }, 300);
    }

    /**
     * Scans the whole list for the largest parsable updateTime and stores it for the next visit's
     * badge comparison. Unparsable times count as 0, and an empty list stores 0, which turns
     * badges off next time.
     */
    final void saveNewestFilterUpdateTime() {
        long newestTime = 0;
        for (FilterItem item : hotFilterList) {

            long updateTime = 0;
            try {
                updateTime = Long.parseLong(item.updateTime);
            } catch (Exception e) {
            }
            if (updateTime > newestTime) {
                newestTime = updateTime;
            }
        }

        FilterPreferences.getInstance().setNewestUpdateTime(newestTime);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (promotionControl != null) {
            promotionControl.checkInstall(getActivity());
        }
        // Redraws only the clicked cell, so its download flag and new badge reflect what happened
        // on the download screen.
        if (newFilterAdapter != null && preClickIndex >= 0) {
            newFilterAdapter.notifyItemChanged(preClickIndex);
        }
        Log.e("dev", "new Fragment: onResume");
    }
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        MessageDeliverHelper.getInstance().removeListener(onMessageListener);
    }
    private NetFilterDataRequest.RequestCallback requestCallback = new NetFilterDataRequest.RequestCallback() {
        @Override
        public void onDataArrival(final FilterListData filterListData, int page, int clientType) {
            // A page that arrives after the screen was left is dropped.
            if (getActivity() == null) {
                return;
            }
            if (filterListData != null) {


                // ClientType_New pages append. The first one (netPageId 1) clears the list, and
                // each one advances netPageId, e.g. pages 1 and 2 leave it at 3. A Refresh always
                // replaces the list and leaves netPageId unchanged.
                if (clientType == HotFilterDataResponse.ClientType_New) {

                    if (netPageId == 1) {
                        hotFilterList.clear();
                    }
                    netPageId++;
                }
                else if(clientType == HotFilterDataResponse.ClientType_Refresh) {

                    hotFilterList.clear();
                }

                setRefreshing(false);
                // ArrayList.addAll throws on a null collection, so filterListData.list must be
                // non-null here.
                hotFilterList.addAll(filterListData.list);

                // Recomputed from the full list after every successful response, so the stored
                // time follows the newest item loaded so far.
                saveNewestFilterUpdateTime();

                // The adapter is updated on the UI thread because this callback is not guaranteed
                // to run there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newFilterAdapter.updateDatas(hotFilterList);
                    }
                });

                showNetState(true);
            } else {
                setRefreshing(false);
                showNetState(false);
            }
        }

        @Override
        public void onRequestError(int requestType, int clientType) {
            if (getActivity() == null) {
                return;
            }
            setRefreshing(false);
            showNetState(false);

            // new Handler() binds to the calling thread's Looper, so the thread delivering the
            // error must have one.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), R.string.str_net_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            super.onScrollStateChanged(recyclerView, newState);

            // When scrolling stops with no room left downward, the list is at its end. The spinner
            // is shown and onRefresh loads the next page. The isRefreshing check stops a second
            // request while one is pending.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                if (!recyclerView.canScrollVertically(1)) {

                    if (!swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                        refreshListener.onRefresh();
                    }

                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            super.onScrolled(recyclerView, dx, dy);
            if (getActivity() instanceof ScrollListenerActivity) {

                ScrollListenerActivity scrollListenerActivity = (ScrollListenerActivity) getActivity();
                // dy > 0 after a non-positive preDy reports onScrollUp, and dy < 0 after a
                // non-negative preDy reports onScrollDown. E.g. dy 5, 7, 3 reports once, then -2
                // reports again.
                if (dy > 0 && preDy <= 0) {

                    scrollListenerActivity.onScrollUp();
                    preDy = dy;
                }

                if (dy < 0 && preDy >= 0) {

                    scrollListenerActivity.onScrollDown();
                    preDy = dy;
                }
            }
        }
    };

   SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            // At the bottom, this loads the next page. At the top with an empty list, it reloads
            // page 1. At the top with data, it only fakes a refresh and re-requests the ads.
            if (! recyclerView.canScrollVertically(1)) {

                // netPageId already points past the last loaded page, so this fetches the next
                // one.
                netFilterDataRequest.requestInfo(netPageId);
            }
            else if (! recyclerView.canScrollVertically(-1)) {

                if (hotFilterList.size() == 0) {
                    netFilterDataRequest.requestInfo(1);
                } else {

                    pretendNetworkRequest();
                    promotionControl.update();
                }
            }
        }
    };

    /**
     * Posts the spinner change to the UI thread, which lets Timer and network threads call it. It
     * does nothing once the fragment has no activity.
     */
    final void setRefreshing(final boolean isRefreshing) {

        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                swipeRefreshLayout.setRefreshing(isRefreshing);
            }
        });
    }

    /**
     * Both hint texts show together after a failure and hide together after a success. getView is
     * checked again in the Runnable because the view may be gone by the time it runs.
     */
    final void showNetState(final boolean isNetUsable) {

        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if (getView() != null) {

                    getView().findViewById(R.id.tv_hint).setVisibility(isNetUsable ? View.INVISIBLE : View.VISIBLE);
                    getView().findViewById(R.id.tv_error_hint).setVisibility(!isNetUsable ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
    }

    private void genDebugData(int num) {

        for (int i = 0; i < num; i ++) {
        }
    }

    /**
     * Ends the spinner after 2000 ms without any request. The TimerTask runs on the Timer's own
     * thread, which works because setRefreshing posts to the UI thread.
     */
    final void pretendNetworkRequest() {

        if (getActivity() == null)
            return;

        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                setRefreshing(false);
                // ends the Timer's thread with its only task
                timer.cancel();
            }
        }, 2000);
    }

    /**
     * A filter counts as downloaded when a file named by AppInstallUtil.md5 of its zip package
     * address exists directly under AppPaths.downloadDir. A null package is never downloaded.
     */
    final boolean isFilterDownload(String zipPackage) {

        if (zipPackage == null)
            return false;


        String fileName = AppInstallUtil.md5(zipPackage);
        String downloadPath = AppPaths.downloadDir + "/" + fileName;
        return new File(downloadPath).exists();
    }
}
