// Stand-in for Google Play's in-app billing service (the Play Store's, not to be had here): billing
// is there, no buy screen shows, and a purchase is never paid (the buyer cancels). Only tests may
// set paid.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.RemoteException;

public class InAppBillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;

    /** Set by tests only: purchases are then paid. */
    public static boolean paid;

    public int isBillingSupported(String packageName) throws RemoteException {
        return RESULT_OK;
    }

    /** Buys the managed item at once, with no buy screen, and answers the result code. */
    public int purchase(Activity activity, String productId, boolean consume) throws RemoteException {
        return paid ? RESULT_OK : RESULT_USER_CANCELED;
    }

    /** There is no buy screen, so no result of one is ever handled. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
    }
}
