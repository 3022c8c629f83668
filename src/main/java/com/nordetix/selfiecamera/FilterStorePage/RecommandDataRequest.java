/*
 * Downloads the promotion list to a cache file, parses it into a RecommandData and passes it to
 * the callback. A failed download or an unreadable body reports str_net_error instead. Both
 * callback methods always get 0 as the response id and client tag.
 */
package com.nordetix.selfiecamera.FilterStorePage;

import android.content.Context;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.FilterStorePage.net.FilterDataStruct.RecommandData;
import com.nordetix.selfiecamera.utils.AppInstallUtil;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;

/**
 * Asks the store server for the recommended apps; the answer comes to the callback on the main
 * thread.
 */
class RecommandDataRequest {

    interface RequestCallback {
        void onDataArrival(RecommandData recommandData, int responseId, int clientTag);

        void onRequestError(int resId, int clientTag);
    }

    private final Context context;
    private final RequestCallback callback;

    RecommandDataRequest(Context context, RequestCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    void requestInfo() {
        // The server's base address comes from the image_url_start string resource.
        String url = context.getString(R.string.image_url_start) + "promotion/list";
        new FinalHttp().download(url, new File(context.getCacheDir(), "promotions.json").getPath(), new AjaxCallBack<File>() {
            @Override
            public void onSuccess(File file) {
                try {
                    // Any exception here leads to onRequestError: one from reading the file, from
                    // parsing the JSON, or thrown by onDataArrival itself.
                    callback.onDataArrival(new RecommandData(new JSONObject(AppInstallUtil.readStreamToString(new FileInputStream(file)))), 0, 0);
                } catch (Exception e) {
                    callback.onRequestError(R.string.str_net_error, 0);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // A failed download gets the same error string as a bad body, so callers can't
                // tell the two apart.
                callback.onRequestError(R.string.str_net_error, 0);
            }
        });
    }
}
