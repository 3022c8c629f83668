// Replacement for the afinal library's request handle (afinal is not served by any registry): it
// downloads a URL to a file over HTTP on a background thread, reports to an AjaxCallBack on the
// main thread, and can be stopped.
package net.tsz.afinal.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * @param <T> the type of the result handed to onSuccess: a File for a download
 */
public class HttpHandler<T> {
    private static final String TAG = "HttpHandler";
    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 30000;
    private static final int UNKNOWN_SIZE_STEP = 64 * 1024;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final File target;
    private final AjaxCallBack<File> callBack;
    private volatile boolean stopped;
    private volatile HttpURLConnection connection;

    /** Use FinalHttp.download to make one. */
    public HttpHandler(String url, File target, AjaxCallBack<File> callBack) {
        this.url = url;
        this.target = target;
        this.callBack = callBack;
    }

    /** Stops the download; the partial file is deleted and no callback comes after this. */
    public void stop() {
        stopped = true;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    /** Reports onStart and starts the download thread. */
    public void start() {
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "afinal-download");
        thread.start();
    }

    private void download() {
        // Every download here starts from the first byte into a separate .part file, and the
        // finally block deletes that file however the method ends, so nothing partial is kept. The
        // afinal library's own handler can instead be asked to resume a download by appending to
        // the existing file and requesting only the missing range.
        File partFile = new File(target.getPath() + ".part");
        InputStream in = null;
        OutputStream out = null;
        try {
            File dir = target.getAbsoluteFile().getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create directory " + dir);
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            connection = c;
            if (stopped) {
                return;
            }
            c.setConnectTimeout(CONNECT_TIMEOUT_MS);
            c.setReadTimeout(READ_TIMEOUT_MS);
            int code = c.getResponseCode();
            if (code < 200 || code >= 300) {
                postFailure(new IOException("HTTP " + code + " for " + url), code,
                        code + " " + c.getResponseMessage());
                return;
            }
            long total = contentLength(c);
            in = c.getInputStream();
            out = new FileOutputStream(partFile);
            byte[] buffer = new byte[8192];
            long current = 0;
            long lastReported = 0;
            long lastPercent = 0;
            int n;
            while (!stopped && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                boolean advance;
                if (total > 0) {
                    long percent = current * 100 / total;
                    advance = percent > lastPercent;
                    if (advance) {
                        lastPercent = percent;
                    }
                } else {
                    advance = current - lastReported >= UNKNOWN_SIZE_STEP;
                }
                if (advance) {
                    lastReported = current;
                    postLoading(total, current);
                }
            }
            out.close();
            out = null;
            if (stopped) {
                return;
            }
            if (total > 0 && current != total) {
                throw new IOException("received " + current + " of " + total + " bytes");
            }
            if (current != lastReported) {
                postLoading(total, current);
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!partFile.renameTo(target)) {
                throw new IOException("cannot move the download to " + target);
            }
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess(target);
                }
            });
        } catch (IOException e) {
            if (!stopped) {
                Log.w(TAG, "download failed: " + url, e);
                postFailure(e, 0, e.getMessage());
            }
        } catch (RuntimeException e) {
            // A malformed address or an unsupported scheme ends here too.
            if (!stopped) {
                Log.w(TAG, "download failed: " + url, e);
                postFailure(e, 0, e.getMessage());
            }
        } finally {
            closeQuietly(in);
            closeQuietly(out);
            HttpURLConnection c = connection;
            if (c != null) {
                c.disconnect();
            }
            if (partFile.exists()) {
                partFile.delete();
            }
        }
    }

    private static long contentLength(HttpURLConnection c) {
        String value = c.getHeaderField("Content-Length");
        if (value == null) {
            return -1;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void postLoading(final long count, final long current) {
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(count, current);
            }
        });
    }

    private void postFailure(final Throwable t, final int errorNo, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(t, errorNo, msg);
            }
        });
    }

    /** Runs the callback on the main thread unless the download was stopped by then. */
    private void post(final Runnable callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!stopped) {
                    callback.run();
                }
            }
        });
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing more to do
            }
        }
    }
}
