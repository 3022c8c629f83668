package com.nordetix.selfiecamera.DynamicSticker;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.SelfieApplication;
import com.nordetix.selfiecamera.utils.AppInstallUtil;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The live stickers: the "none" entry, then the stickers listed by the sticker server. A sticker is
 * downloaded as a zip that unpacks into AppPaths.stickerDir: its effect item as AllSticker/<id>
 * and its preview as preview/<id>. Also keeps the face-shape levels in use.
 */
public class DynamicStickerModel {

    /** Told, on the main thread, when the list has come and when a download has ended. */
    public interface DownloadListener {
        void onStickersLoaded();

        void onDownloadFinished(DynStickerBean sticker);
    }

    private static final DynamicStickerModel instance = new DynamicStickerModel();
    private static final String KEY_UPLOAD_TIME = "pre_sticker_upload_time";
    private final List<DynStickerBean> stickers = new ArrayList<DynStickerBean>();
    private DownloadListener downloadListener;
    private String currUsingSticker;
    private float stickerShapeLevel;
    private float filterShapeLevel;
    private long preStickerUploadTime;

    public static DynamicStickerModel getInstance() {
        return instance;
    }

    /** The live list that the sticker panel shows. */
    public List<DynStickerBean> getStickerList() {
        return stickers;
    }

    public void setDownloadListener(DownloadListener listener) {
        downloadListener = listener;
    }

    /**
     * Fetches the list of the sticker server. The newest creation time seen is kept, so that the
     * next visit marks the stickers created after it as new.
     */
    public void requestNetStickers() {
        final Context context = SelfieApplication.getInstance();
        new FinalHttp().download(context.getString(R.string.image_url_start) + "dynamic_sticker/list",
                AppPaths.stickerTmpDir + "/list.json", new AjaxCallBack<File>() {
                    @Override
                    public void onSuccess(File file) {
                        try {
                            JSONArray list = new JSONObject(AppInstallUtil.readStreamToString(new FileInputStream(file))).getJSONArray("stickers");
                            SharedPreferences prefs = context.getSharedPreferences("dynamic_sticker", Context.MODE_PRIVATE);
                            preStickerUploadTime = prefs.getLong(KEY_UPLOAD_TIME, 0);
                            long newest = preStickerUploadTime;
                            DynStickerBean none = new DynStickerBean();
                            none.downlaodState = -1;
                            none.local = true;
                            stickers.add(none);
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject o = list.getJSONObject(i);
                                DynStickerBean sticker = new DynStickerBean();
                                sticker.id = o.getString("id");
                                sticker.previewImg = context.getString(R.string.image_url_start) + o.getString("previewImg");
                                sticker.url = context.getString(R.string.image_url_start) + o.getString("url");
                                sticker.createTime = o.getLong("createTime");
                                sticker.effect = o.getInt("effect");
                                sticker.materiaPath = AppPaths.allStickerDir + "/" + sticker.id;
                                sticker.downlaodState = new File(sticker.materiaPath).exists() ? 2 : 0;
                                stickers.add(sticker);
                                newest = Math.max(newest, sticker.createTime);
                            }
                            prefs.edit().putLong(KEY_UPLOAD_TIME, newest).apply();
                            if (downloadListener != null) {
                                downloadListener.onStickersLoaded();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /** Downloads and unpacks a sticker; its state is 1 meanwhile, then 2, or 0 again on failure. */
    public void downloadSticker(final DynStickerBean sticker) {
        sticker.downlaodState = 1;
        final String zip = AppPaths.stickerTmpDir + "/" + sticker.id + ".zip";
        new FinalHttp().download(sticker.url, zip, new AjaxCallBack<File>() {
            @Override
            public void onSuccess(File file) {
                AppInstallUtil.unzipFile(zip, AppPaths.stickerDir);
                finish(sticker, new File(sticker.materiaPath).exists() ? 2 : 0);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                finish(sticker, 0);
            }
        });
    }

    private void finish(DynStickerBean sticker, int state) {
        sticker.downlaodState = state;
        if (downloadListener != null) {
            downloadListener.onDownloadFinished(sticker);
        }
    }

    /** False when the sticker in use has been deleted; with no sticker in use, true. */
    public boolean checkCurrUsingStickerExist() {
        return currUsingSticker == null || new File(currUsingSticker).exists();
    }

    public void setCurrUsingSticker(String materiaPath) {
        currUsingSticker = materiaPath;
    }

    public float getStickerShapeLevel() {
        return stickerShapeLevel;
    }

    public void setStickerShapeLevel(float level) {
        stickerShapeLevel = level;
    }

    /** The face-shape level of the filter panel, used with no sticker. */
    public float getFilterShapeLevel() {
        return filterShapeLevel;
    }

    public void setFilterShapeLevel(float level) {
        filterShapeLevel = level;
    }

    /** The newest creation time seen on the visit before; 0 on the first. */
    public long getPreStickerUploadTime() {
        return preStickerUploadTime;
    }
}
