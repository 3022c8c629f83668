// Replacement for the afinal library's HTTP client (afinal is not served by any registry): only
// the file download the app uses, over HttpURLConnection.
package net.tsz.afinal;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.HttpHandler;

import java.io.File;

public class FinalHttp {
    /**
     * Downloads url to the file target on a background thread. The callback hears onStart,
     * onLoading, then onSuccess(the file) or onFailure, all on the main thread.
     */
    public HttpHandler<File> download(String url, String target, AjaxCallBack<File> callBack) {
        HttpHandler<File> handler = new HttpHandler<File>(url, new File(target), callBack);
        handler.start();
        return handler;
    }
}
