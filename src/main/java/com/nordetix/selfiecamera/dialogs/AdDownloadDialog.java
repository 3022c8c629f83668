/*
 * Shows a download progress dialog with an ad slot. setLocation picks the ad location, show only
 * opens the dialog when that location's ad is ready, and onStart renders the ad into ad_container.
 * Progress arrives through the shared MessageDeliverHelper, which calls DownloadProgressListener
 * with this dialog's views. Dismissal and the close button are handled by separate listener
 * classes bound in onCreate.
 */
package com.nordetix.selfiecamera.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nordetix.adlibrary.AdManager;
import com.nordetix.adlibrary.NotRegistedException;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper;
import com.nordetix.selfiecamera.utils.MessageListener;

/**
 * dialog for showing download progress
 */

public class AdDownloadDialog extends Dialog{
    ProgressBar progressBar;
    TextView progressText;
    AdManager adController = AdManager.getInstance();
    /**
     * Ad location id. -1 means none was set, and onStart then skips showing an ad.
     */
    int location=-1;
    MessageListener downloadListener = new DownloadProgressListener(this);
    public AdDownloadDialog(Context context) {
        this(context, R.style.ad_dialog);
    }

    public AdDownloadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Returns this so it can be chained before show(). The location must be set first, since show
     * checks readiness for the current value.
     */
    public AdDownloadDialog setLocation(int location){
        this.location = location;
        loadAd();
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back press can close the dialog, but a touch outside it cannot.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        setContentView(R.layout.dialog_download_test2);
        progressBar = findViewById(R.id.pb_dialog);
        progressText = findViewById(R.id.tv_process);

        setOnDismissListener(new AdDownloadDismissListener(this));

        findViewById(R.id.iv_close).setOnClickListener(new AdDownloadCloseListener(this));

        // Registers for progress messages; DownloadProgressListener writes to progressBar and
        // progressText, so this must follow their lookup.
        MessageDeliverHelper.getInstance().addListener(downloadListener);


    }



    @Override
    public void show() {
        // If the location's ad is not ready, or the location is not registered, the dialog stays
        // hidden and the call does nothing.
        if(canShowAd(location)){
            super.show();
        }
    }

    private void loadAd(){
        if(location!=-1) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(location!=-1) {
            try {
                adController.showAd(location, findViewById(R.id.ad_container));
            } catch (NotRegistedException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 查看广告位是否可显示
     * @param location  广告位id
     * @return  false:not ready；true：ready
     */
    public boolean canShowAd(int location){
        try {
            return adController.isAdReady(location);
        } catch (NotRegistedException e) {
            //location haven't regist
            Log.e("Ad", "location have not registed");
            return false;
        }
    }
}
