package com.nordetix.selfiecamera.activity;

import com.nordetix.selfiecamera.bean.ActivityImageBean;
import com.nordetix.selfiecamera.utils.AppInstallUtil;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands a page of the campaign's images to the list. The first page makes the list: set up before
 * it, the list would keep its loading row in view and show the page from its end.
 */
class ActivityPageCallback extends AjaxCallBack<File> {
    final ActivityActivity activity;

    ActivityPageCallback(ActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(File file) {
        List<ActivityImageBean> images = new ArrayList<ActivityImageBean>();
        try {
            JSONArray list = new JSONArray(AppInstallUtil.readStreamToString(new FileInputStream(file)));
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                images.add(new ActivityImageBean(item.getString("tag"), item.getString("imageUrl")));
            }
        } catch (Exception e) {
            onFailure(e, 0, null);
            return;
        }
        if (activity.recyclerView.getAdapter() == null) {
            activity.recyclerView.setAdapter(new ActivityImageAdapter(activity, activity));
        }
        activity.runOnUiThread(new ActivityLoadRunnable(activity, images));
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        activity.runOnUiThread(new LoadImageFailedRunnable(activity));
    }
}
