// Replacement for the afinal library's request callback (afinal is not served by any registry).
// Every method is called on the main thread; override the ones you need.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {
    /** Called once, before the request starts. */
    public void onStart() {
    }

    /**
     * Called as the download advances (each time the whole percentage goes up, or every 64 KiB
     * when the size is not known) and once at the end.
     *
     * @param count   the total size in bytes, or -1 when the server does not tell it
     * @param current the bytes received so far
     */
    public void onLoading(long count, long current) {
    }

    /** Called once when the request is complete, with its result. */
    public void onSuccess(T t) {
    }

    /**
     * Called once when the request fails.
     *
     * @param errorNo the HTTP status code when the server answered with an error, otherwise 0
     */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
