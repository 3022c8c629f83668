/*
 * Holds process-wide static paths, screen metrics and multi-pane layouts that other code reads.
 * The File fields are fixed when the class loads, but the String directory fields hold "no init"
 * until initPaths runs with a Context. initPaths reads the display size and derives the ratio and
 * image size cap. It then resolves per-app external directories and creates the sticker
 * subfolders. It starts the asset-copy and filter-load threads and, on the calling thread, fills
 * PANE_ROOTS from the pane_roots asset.
 */
package com.nordetix.selfiecamera;

import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.nordetix.selfiecamera.bean.PhotoPane;
import com.nordetix.selfiecamera.bean.PhotoPaneRoot;
import com.nordetix.selfiecamera.utils.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppPaths {

    public static final List<String> TAGS = Arrays.asList("#BestMeSelfie", "#Selfie");

    /**
     * The ten multi-pane layouts, filled by initPaths.
     */
    public static final PhotoPaneRoot[] PANE_ROOTS = new PhotoPaneRoot[10];

    /**
     * Lives in the public DCIM folder. Like the other File fields here, it is built at class load
     * without needing initPaths.
     */
    public static final File bestMeDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "BestMe Selfie");
    public static final File tempDir = new File(Environment.getExternalStorageDirectory(), "selfie/temps");
    public static final File imageCacheDir = new File(Environment.getExternalStorageDirectory(), "selfie/imagecache");
    /**
     * Stays 2000 unless initPaths sees a screen 480 px wide or narrower. initPaths only ever
     * lowers it.
     */
    public static int maxImageSize = 2000;
    public static final File shareImageFile = new File(Environment.getExternalStorageDirectory(), "selfie/share_image.jpg");
    public static String downloadDir = "no init";

    public static int screenWidth, screenHeight;
    public static float screenRatio;
    public static String filterDir = "no init";
    public static String normalFilterDir = "no init";
    public static String stickerDir = "no init";

    public static String allStickerDir = "no init";
    public static String stickerTmpDir = "no init";
    public static String stickerPreviewDir = "no init";

    public static String appVersion = "1.6.6";

    public static final void initPaths(Context context) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        AppPaths.screenWidth = metrics.widthPixels;
        AppPaths.screenHeight = metrics.heightPixels;

        // A 480 px wide screen gets 1000, while 481 keeps 2000. screenRatio below is height over
        // width, so 1080x1920 gives about 1.78.
        if (screenWidth <= 480) {
            maxImageSize = 1000;
        }

        //初始化屏幕宽高比
        screenRatio = (float) screenHeight / screenWidth;

        filterDir = getAppDir(context, "assets/filters");

        downloadDir = getAppDir(context, "download");

        normalFilterDir = getAppDir(context, "normalFilter");

        stickerDir = getAppDir(context, "DynamicSticker");

        // Built by string concatenation on the resolved sticker path and created before the asset
        // copy thread is started.
        allStickerDir = stickerDir + "/AllSticker";
        stickerTmpDir = stickerDir + "/tmp";
        stickerPreviewDir = stickerDir + "/preview";
        FileUtils.createDirectory(allStickerDir);
        FileUtils.createDirectory(stickerTmpDir);
        FileUtils.createDirectory(stickerPreviewDir);
        copyAssets(context);
        // Runs on the caller's thread, so it may overlap with the copy thread just started.
        loadPaneRoots(context);

        loadFilters(context);
    }

    /**
     * Fills PANE_ROOTS from the asset pane_roots: one pane root (as parsePaneRoot reads it) a line.
     */
    private static void loadPaneRoots(Context context) {
        // Any exception is caught and printed, such as a missing asset, too few lines, or bad
        // JSON. Roots parsed before the failure stay set and later slots stay null.
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("pane_roots")));
            for (int i = 0; i < PANE_ROOTS.length; i++) {
                PANE_ROOTS[i] = parsePaneRoot(reader.readLine());
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getExternalFilesDir can return null when external storage is unavailable. The fallback is
     * selfie/<type> under the storage root, e.g. "download" becomes .../selfie/download, and that
     * folder is not created here.
     */
    private static String getAppDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(Environment.getExternalStorageDirectory(), "selfie/" + type);
        }
        return dir.getAbsolutePath();
    }

    private static void loadFilters(Context context) {
        new FilterLoadThread(context).start();
    }

    private static void copyAssets(Context context) {
        new AssetCopyThread(context.getAssets()).start();
    }

    /**
     * Expects an object with numeric "ratio" and a "panes" array whose items each carry ratio,
     * left, top, right and bottom. A missing required key throws JSONException, and doubles are
     * narrowed to float.
     */
    private static PhotoPaneRoot parsePaneRoot(String source) throws JSONException {
        JSONObject root = new JSONObject(source);
        float ratio = (float) root.getDouble("ratio");
        JSONArray panesArray = root.getJSONArray("panes");
        PhotoPane[] panes = new PhotoPane[panesArray.length()];
        JSONObject o;
        float left, top, right, bottom, paneRatio;
        for (int i = 0; i < panes.length; i++) {
            o = panesArray.getJSONObject(i);
            paneRatio = (float) o.getDouble("ratio");
            left = (float) o.getDouble("left");
            top = (float) o.getDouble("top");
            right = (float) o.getDouble("right");
            bottom = (float) o.getDouble("bottom");
            panes[i] = new PhotoPane(paneRatio, left, top, right, bottom);
        }
        PhotoPaneRoot paneRoot = new PhotoPaneRoot(ratio, panes);
        // The emoji, preview and previewOffset keys are optional and only set when present.
        if (root.has("emoji")) {
            paneRoot.setEmoji(root.getString("emoji"));
        }
        if (root.has("preview")) {
            paneRoot.setPreview(root.getString("preview"));
        }
        if (root.has("previewOffset")) {
            paneRoot.setPreviewOffset((float) root.getDouble("previewOffset"));
        }
        return paneRoot;
    }
}
