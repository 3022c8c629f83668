/*
 * Turns incoming push intents into notifications and usage records. Each intent carries a JSON
 * string under "push_message" that is routed by its integer "type". Type 1 is shown here as a
 * high-priority notification whose tap opens the "url" link through an RCPushService intent, and
 * it is then recorded via PushDataManager with an operation code that depends on whether the named
 * package is installed. Every other type is passed as the raw string to
 * PushNotificationHelper.showPushNotification, and only while PushDataManager.pushListener is set.
 */
package com.nordetix.rcfcmlibrary.fcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.nordetix.rcfcmlibrary.data.PushDataManager;
import com.nordetix.rcfcmlibrary.data.PushListener;
import com.nordetix.rcfcmlibrary.data.RCPushService;

import org.json.JSONException;
import org.json.JSONObject;

public class FcmMessageService extends IntentService {
    private static final String TAG = "GCMIntentService";

    /**
     * Returns true only when getApplicationInfo finds the package; a null or empty name returns
     * false without asking the PackageManager.
     */
    private boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        if (packageName != null && !"".equals(packageName)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                // The returned info is discarded because only the lookup's success matters; a
                // NameNotFoundException leaves installed false.
                packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return installed;
    }

    public FcmMessageService() {
        super("YOUR_SENDER_ID");
    }

    /**
     * IntentService runs this on its worker thread, so the blocking icon download in
     * showNotification does not run on the main thread.
     */
    @Override
    public final void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        String message = intent.getStringExtra("push_message");
        if (message != null) {
            Log.e(TAG, "Received message: " + message);
            try {
                // Every key below is read with getInt or getString, which throw JSONException when
                // the key is absent, so a message missing any of them is dropped by the catch with
                // nothing shown or recorded.
                JSONObject jsonObject = new JSONObject(message);
                int type = jsonObject.getInt("type");
                String pushId = jsonObject.getString("pushId");
                String iconUrl = jsonObject.getString("Icon");
                String title = jsonObject.getString("title");
                String desc = jsonObject.getString("desc");
                String link = jsonObject.getString("url");
                String packageName = jsonObject.getString("packageName");

                // type 1: ad push
                if (type == 1) {
                    // This is shown only if a listener is set, but the record below is written
                    // either way.
                    showNotification(context, iconUrl, title, desc, link, packageName, pushId, type);
                    int operationType;
                    // Example: packageName "p" not installed gives operation 1002 with addition
                    // "p"; once installed it gives 1001 with a null addition.
                    String addition = packageName;
                    if (!isPackageInstalled(context, packageName)) {
                        operationType = 1002;
                    } else {
                        addition = null;
                        operationType = 1001;
                    }
                    PushDataManager.recordPush(context, pushId, operationType, addition, type);
                } else {
                    // PushNotificationHelper parses the message again, because only the raw string
                    // is passed on.
                    if (PushDataManager.pushListener != null) {
                        PushNotificationHelper.showPushNotification(context, message);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Builds and posts the type 1 notification using the listener's small icon, and does nothing
     * when no listener is registered.
     */
    private static void showNotification(Context context, String iconUrl, String title, String desc, String link, String packageName, String pushId, int type) {
        try {
            PushListener listener = PushDataManager.pushListener;
            if (listener != null) {
                link = link.trim();
                // This blocking network fetch yields null when the URL is malformed or the
                // download fails.
                Bitmap largeIcon = PushNotificationHelper.downloadBitmap(iconUrl);
                largeIcon = PushNotificationHelper.scaleBitmap(context, largeIcon);
                //信息通知
                Notification notification = new NotificationCompat.Builder(context)
                                .setLargeIcon(largeIcon)
                                .setTicker(title)
                                .setContentTitle(title)
                                .setContentText(desc)
                                .setAutoCancel(true)
                                .setWhen(System.currentTimeMillis())
                                .setSmallIcon(listener.getSmallIcon())
                                .setPriority(Notification.PRIORITY_HIGH)
                                .build();
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                //唯一通知Id
                int notifyID = 0;
                // notifyID is fixed at 0, so each new type 1 notification replaces the previous
                // one instead of stacking.
                NotificationManager notificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);

                Uri uri = Uri.parse(link);
                Intent clickIntent = new Intent(Intent.ACTION_VIEW, uri);
                // The tap is routed through RCPushService with operation 1002, request code 1000
                // and FLAG_CANCEL_CURRENT, which cancels a matching earlier PendingIntent so only
                // the newest one can fire.
                PendingIntent contentIntent = PendingIntent.getService(context, 1000,
                        RCPushService.createIntent(context, clickIntent, packageName, pushId, type,
                                1002), PendingIntent.FLAG_CANCEL_CURRENT);

                notification.contentIntent = contentIntent;

                //弹出通知
                notificationManager.notify(notifyID, notification);
            }
        } catch (Exception e) {
            // Any failure, such as a null link at trim or a failed notify, is only printed, and no
            // notification appears.
            e.printStackTrace();
        }
    }

}
