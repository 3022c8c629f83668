/*
 * Fetches one page of store filters. It builds the list URL from the page and PAGE_SIZE, downloads
 * it to a per-page cache file, and parses it into FilterListData. The result goes to the callback
 * with the page and the request type, and a failed download or parse calls onRequestError instead.
 */
package com.nordetix.selfiecamera.FilterStorePage.net;

import android.content.Context;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.FilterStorePage.FilterListData;
import com.nordetix.selfiecamera.utils.AppInstallUtil;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;

/**
 * Asks the store server for a page of filters (pages count from 1). The answer comes to the
 * callback on the main thread, tagged with the page and the requestType of the time.
 */
public class NetFilterDataRequest {
    /**
     * Every request asks for 4 filters; page 3, for example, gives a URL ending in
     * filter/list?page=3&size=4.
     */
    static final int PAGE_SIZE = 4;

    public interface RequestCallback {
        void onDataArrival(FilterListData filterListData, int page, int clientType);

        void onRequestError(int requestType, int clientType);
    }

    private final Context context;
    private final RequestCallback callback;
    public int requestType;

    public NetFilterDataRequest(Context context, RequestCallback callback, int requestType) {
        this.context = context;
        this.callback = callback;
        this.requestType = requestType;
    }

    public void requestInfo(final int page) {
        // requestType is public and may change before the answer arrives, so the type in force
        // when the request starts is captured here.
        final int type = requestType;
        String url = context.getString(R.string.image_url_start) + "filter/list?page=" + page + "&size=" + PAGE_SIZE;
        // One file per page (filters_1.json, filters_2.json and so on) keeps the answers for
        // different pages apart.
        new FinalHttp().download(url, new File(context.getCacheDir(), "filters_" + page + ".json").getPath(), new AjaxCallBack<File>() {
            @Override
            public void onSuccess(File file) {
                try {
                    JSONObject json = new JSONObject(AppInstallUtil.readStreamToString(new FileInputStream(file)));
                    callback.onDataArrival(new FilterListData(json), page, type);
                } catch (Exception e) {
                    callback.onRequestError(type, type);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                callback.onRequestError(type, type);
            }
        });
    }
}
