/*
 * Shows a dialog that hosts one ad location from the ad library. show opens the dialog only when
 * the library reports an ad available for the stored location. Attaching the window places that ad
 * in R.id.ad_container, and detaching releases the location again. The default location of -1
 * means nothing is shown in or released from the container.
 */
package com.nordetix.selfiecamera.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.nordetix.adlibrary.AdManager;
import com.nordetix.adlibrary.NotRegistedException;
import com.nordetix.kik.R;

public class AdDialog extends Dialog {

    private AdManager adManager = AdManager.getInstance();
    private int location = -1;
    private int layoutRes = R.layout.dialog_ad;

    AdDialogListener listener;

    public AdDialog(Context context) {
        this(context, R.style.ad_dialog);
    }

    public AdDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Call before show, since show checks availability for whatever location is stored at that
     * moment.
     */
    public AdDialog setLocation(int location) {
        this.location = location;
        validateLocation();
        return this;
    }

    public AdDialog setListener(AdDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches do not close the dialog; closing goes through R.id.iv_close and the
        // dismiss listener set below.
        setCanceledOnTouchOutside(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes);
        setOnDismissListener(new AdDialogDismissListener(this));
        findViewById(R.id.iv_close).setOnClickListener(new AdDialogCloseClickListener(this));
    }

    @Override
    public void show() {
        // When no ad is available or the location is unregistered, show does nothing and the
        // dialog never appears.
        if (canShow(location)) {
            super.show();
        }
    }

    private void validateLocation() {
        if (location != -1) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (location != -1)
            adManager.releaseAd(location);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (location != -1)
            try {
                // An unregistered location is only printed here, leaving the ad container empty.
                adManager.showAd(location, findViewById(R.id.ad_container));
            } catch (NotRegistedException e) {
                e.printStackTrace();
            }
    }

    public boolean canShow(int location) {
        try {
            return adManager.isAdAvailable(location);
        } catch (NotRegistedException e) {
            // An unregistered location counts as unavailable instead of throwing to the caller.
            Log.e("Ad", "location have not registed");
        }
        return false;
    }
}
