/*
 * Fetches recommended-app ads and shows their images in a PagerCombinedView banner, leaving out
 * ads whose app is installed. onCreateView must run first: it stores the context, inflates the
 * header, finds the banner and creates the request that update() uses. Each response replaces
 * dataList, drops installed entries and rebinds the banner, reporting the image count to the
 * listener. checkInstall repeats the filtering when the host resumes. Clicking a banner page uses
 * its tag as an index into dataList and opens that ad's address.
 */
package com.nordetix.selfiecamera.FilterStorePage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nordetix.kik.R;
import com.nordetix.moreapp.util.MoreAppUtils;
import com.nordetix.selfiecamera.FilterStorePage.net.FilterDataStruct;
import com.nordetix.selfiecamera.InstalledRecommandStore;
import com.nordetix.selfiecamera.utils.AppInstallUtil;

import java.util.ArrayList;
import java.util.List;

public class PromotionControl {

    private View rootView;
    PagerCombinedView pagerCombinedView;

    List<FilterDataStruct.ADItem> dataList = new ArrayList<FilterDataStruct.ADItem>();
    List<String> tmpList;

    private View.OnClickListener recommandPluginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The tag set by PagerCombinedView is the page index, so it maps to dataList only
            // while both keep the same order.
            int index = (int)v.getTag();

            String url = "";


            boolean appInstalled = AppInstallUtil.isPackageInstalled(context, dataList.get(index).address);
            // For an installed app, a market address is rewritten to the web store page for the
            // same package id before the referrer is appended. Any other address is opened
            // unchanged.
            if (appInstalled) {

                String appAddress = dataList.get(index).address;
                if (appAddress.contains("market://details?id=")) {
                    String packageName = appAddress.substring("market://details?id=".length(), appAddress.length());
                    appAddress = "http://play.google.com/store/apps/details?id=" + packageName;
                }
                url = appAddress + "&referrer=utm_source%3DFilterStore";
            }
            else {

                url = dataList.get(index).address;
            }
            MoreAppUtils.openMarket(context, url);

        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    public View onCreateView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.new_header_view, null);
        initView(context, rootView);
        // The request is built from the context stored above, so update() only works after this
        // method has run.
        recommandDataRequest = new RecommandDataRequest(context, requestCallback);
        return rootView;
    }

    private RecommandDataRequest recommandDataRequest;
    public View getView() {

        return rootView;
    }

    public void update() {

        recommandDataRequest.requestInfo();
    }

    public void setOnRecommandDataChangeListener(OnRecommandDataChangeListener listener) {
        onRecommandDataChangeListener = listener;
    }
    private OnRecommandDataChangeListener onRecommandDataChangeListener;

    Context context;
    public void checkInstall(Context context) {

        // Rebinds the banner only when something was removed, so a resume without new installs
        // leaves the pager as it is.
        int removeNum = removeInstalledRecommands(context);
        if (removeNum > 0 ) {
            bindData(dataList);
        }
    }

    /**
     * Works in two steps. Apps found installed now are added to the stored installed list, then
     * every ad whose address is in that list is removed, including apps installed earlier and
     * uninstalled since. Returns how many were removed; a null context removes none.
     */
    final int removeInstalledRecommands(Context context) {

        if (context == null)
            return 0;

        List<String> installedRecommands = InstalledRecommandStore.getInstalledRecommands(context);
        // Removals are collected and applied after the loop, because removing from dataList while
        // iterating it throws ConcurrentModificationException.
        List<FilterDataStruct.ADItem> delayRemoveItems = new ArrayList<FilterDataStruct.ADItem>();

        for (FilterDataStruct.ADItem item : dataList) {

            boolean isInstalled = AppInstallUtil.isPackageInstalled(context, item.address);
            if (isInstalled && ! installedRecommands.contains(item.address)) {

                installedRecommands.add(item.address);
                // The stored list is saved again after each new addition.
                InstalledRecommandStore.saveInstalledRecommands(installedRecommands);
            }

            if (installedRecommands.contains(item.address)) {
                delayRemoveItems.add(item);
            }
        }

        dataList.removeAll(delayRemoveItems);
        return delayRemoveItems.size();
    }
    private RecommandDataRequest.RequestCallback requestCallback = new RecommandDataRequest.RequestCallback() {
        @Override
        public void onDataArrival(FilterDataStruct.RecommandData recommandData, int responseId, int clientTag) {

            if (recommandData != null) {

                // The response's list itself becomes dataList and is then filtered with removeAll.
                dataList = recommandData.ads;

                removeInstalledRecommands(context);

                bindData(dataList);
            }

        }

        @Override
        public void onRequestError(int resId, int clientTag) {

        }
    };
    /**
     * Maps each ad to its image URL in order, so page i shows dataList item i. An empty list hides
     * the banner and reports size 0, which removes the grid's header space.
     */
    final void bindData(List<FilterDataStruct.ADItem> dataList) {

        List<String> showList = new ArrayList<String>();
        for (FilterDataStruct.ADItem item: dataList) {
            showList.add(item.image);
        }

        pagerCombinedView.setShowImage(showList);
        pagerCombinedView.setVisibility(showList.isEmpty() ? View.GONE : View.VISIBLE);
        if (onRecommandDataChangeListener != null) {
            onRecommandDataChangeListener.onRecommandDataChange(showList.size());
        }
    }

    private void initView(Context context, View view) {

        pagerCombinedView = view.findViewById(R.id.pcv_recommand);
        // The banner stays hidden until there are ads to show.
        pagerCombinedView.setVisibility(View.GONE);

        pagerCombinedView.setPagerviewItemClickListener(recommandPluginClickListener);
    }

    public interface OnRecommandDataChangeListener {

        /**
         * recommandData返回后，根据返回值的size调整pagerCombinedView的大小
         */
        public void onRecommandDataChange(int size);
    }

}
