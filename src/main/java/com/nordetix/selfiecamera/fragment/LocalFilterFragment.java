/*
 * Screen listing saved filters in a single-column grid backed by FilterAdapter. From onViewCreated
 * until onDestroy it listens to MessageDeliverHelper through a FilterMessageListener. An ad with
 * id 7 is preloaded when the view is created, shown in the ad container on each start and hidden
 * on each stop. Deletion goes through confirmDelete, which the delete button listener calls only
 * for filters that are not in use.
 */
package com.nordetix.selfiecamera.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordetix.adlibrary.AdManager;
import com.nordetix.adlibrary.NotRegistedException;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.bean.FilterBean;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper;
import com.nordetix.selfiecamera.utils.MessageListener;

public class LocalFilterFragment extends Fragment {
    FilterAdapter filterAdapter;
    private MessageListener messageListener = new FilterMessageListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_local_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_filter_list);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        filterAdapter = new FilterAdapter(this);
        recyclerView.setAdapter(filterAdapter);

        MessageDeliverHelper.getInstance().addListener(messageListener);
        AdManager.getInstance().preloadAds(new int[]{7});
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // getView is null when no view was created, so the ad is shown only into a container
            // that has been laid out.
            if (getView() != null) {
                ViewGroup adContainer = getView().findViewById(R.id.fl_ad_container);
                AdManager.getInstance().showAd(7, adContainer);
            }
        } catch (NotRegistedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AdManager.getInstance().hideAd(7);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageDeliverHelper.getInstance().removeListener(messageListener);
    }

    /**
     * The positive button hands the filter to DeleteFilterConfirmListener; cancel passes a null
     * listener, which just dismisses the dialog.
     */
    final void confirmDelete(Context context, FilterBean filter) {
        new android.support.v7.app.AlertDialog.Builder(context)
                .setTitle(R.string.str_delete)
                .setMessage(R.string.str_delete_hint)
                .setPositiveButton(R.string.str_confirm, new DeleteFilterConfirmListener(this, filter))
                .setNegativeButton(R.string.str_cancle, null)
                .show();
    }
}
