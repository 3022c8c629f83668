/*
 * Wraps an InAppBillingService. setup must run first, because it creates the service that
 * purchase, handleActivityResult and dispose use. Each callback gets a boolean made by comparing
 * the service's result code with RESULT_OK.
 */
package com.nordetix.selfiecamera.AndroidPay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.RemoteException;

import com.android.vending.billing.InAppBillingService;

/**
 * The app's access to Google Play billing: set up, buy a managed item, hand on the buy screen's
 * result, let go.
 */
public class PayHelper {
    private InAppBillingService service;

    public void setup(Activity activity, OnPayResultCallback callback) {
        service = new InAppBillingService();
        boolean supported;
        try {
            // A RemoteException while asking counts as no billing, so the setup callback is still
            // called exactly once.
            supported = service.isBillingSupported(activity.getPackageName()) == InAppBillingService.RESULT_OK;
        } catch (RemoteException e) {
            supported = false;
        }
        callback.onSetupFinished(supported);
    }

    public void purchase(Activity activity, PayRequest request, boolean consume, OnPurchaseCallback callback)
            throws RemoteException, IntentSender.SendIntentException {
        // If purchase throws, the exception reaches the caller and the callback is not called.
        callback.onPurchaseFinished(service.purchase(activity, request.productId, consume) == InAppBillingService.RESULT_OK);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        service.handleActivityResult(requestCode, resultCode, data);
    }

    public void dispose(Context context) {
        service.dispose();
    }
}
