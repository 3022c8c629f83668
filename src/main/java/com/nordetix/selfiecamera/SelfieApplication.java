/*
 * Sets up process-wide state at startup: multidex in attachBaseContext, then onCreate does the
 * rest. It records the static instance, gives AppRuntime the context and installs the push
 * listener. It configures ImageLoader with a disk cache under AppPaths.imageCacheDir and registers
 * with WeChat. StorageInitializer starts only when read-storage permission is already held.
 */
package com.nordetix.selfiecamera;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDex;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.nordetix.rcfcmlibrary.data.PushDataManager;
import com.nordetix.selfiecamera.core.AppRuntime;
import com.nordetix.selfiecamera.push.NotificationPushHandler;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

//com.nordetix.selfiecamera.SelfieApplication
public class SelfieApplication extends Application {

    /**
     * Bound to the main looper when the class loads, so postToMain can be called from any thread.
     * The runnable runs later on the main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Typeface sTypeface;

    private static SelfieApplication sInstance;

    private boolean wxRegistered = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so that classes in secondary dex files can be loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Log.e("yang", "enter application-- ");

        super.onCreate();
        // Set first so getInstance works for the steps below. Before onCreate, getInstance returns
        // null.
        sInstance = this;
        AppRuntime.getInstance().context = this;
        PushDataManager.pushListener = new NotificationPushHandler();
        // images from the servers are kept on disk: the sticker panel hands on the cached file
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .diskCache(new UnlimitedDiskCache(AppPaths.imageCacheDir)).build());
        registerWeChat();
        // Without the permission, storage setup is skipped, and onCreate does not retry it.
        if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            StorageInitializer.getInstance().init(this);
        }
    }

    public static void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    protected boolean hasPermission(String permission) {
        // Below API 23 permissions are granted at install, so this returns true there.
        return (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED);
    }

    private void registerWeChat() {
        // The result of registerApp is kept for isWeChatRegistered. The flag stays false if
        // registration fails.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxRegistered = api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static SelfieApplication getInstance() {
        return sInstance;
    }

    public boolean isWeChatRegistered() {
        return wxRegistered;
    }

    public static Typeface getTypeface() {
        return sTypeface;
    }
}
