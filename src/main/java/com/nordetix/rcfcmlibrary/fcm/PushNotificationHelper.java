/*
 * Static helpers that fetch and size notification icons and show the non-ad push types.
 * showPushNotification parses the JSON, builds a plain notification for types 2 and 5 or a
 * big-picture notification for type 3, and hands type 4's "content" to the listener instead. It
 * then attaches a click action, posts the notification under its type as the id, and records the
 * push with operation 1. FcmMessageService reuses downloadBitmap and scaleBitmap for its own ad
 * notification.
 */
package com.nordetix.rcfcmlibrary.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.nordetix.rcfcmlibrary.R;
import com.nordetix.rcfcmlibrary.data.PushDataManager;
import com.nordetix.rcfcmlibrary.data.PushListener;
import com.nordetix.rcfcmlibrary.data.RCPushService;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationHelper {

    /**
     * download bitmap
     * 加载图片
     */
    public static Bitmap downloadBitmap(String urlString) {
        // Blocking HTTP fetch that returns null on a malformed URL, an I/O error, or data that
        // BitmapFactory cannot decode.
        Bitmap bitmap = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            connection.disconnect();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * scale bitmap according to screen width
     */
    public static Bitmap scaleBitmap(Context context, Bitmap bitmap) {
        // Picks the target icon size from screen width in pixels: width 1080 or more gives 144,
        // 720 to 1079 gives 96, 480 to 719 gives 72, and anything narrower gives 48.
        int winWidth = DisplayUtil.getScreenWidth(context);
        // scale bitmap according to resolution

        if (winWidth >= 1080) {
            int bigIconSize = 144;
            bitmap = BitmapUtil.scale(bitmap, bigIconSize);
        } else if (winWidth >= 720) {
            int bigIconSize = 96;
            bitmap = BitmapUtil.scale(bitmap, bigIconSize);
        } else if (winWidth >= 480) {
            int bigIconSize = 72;
            bitmap = BitmapUtil.scale(bitmap, bigIconSize);
        } else {
            int bigIconSize = 48;
            bitmap = BitmapUtil.scale(bitmap, bigIconSize);

        }
        return bitmap;
    }

    /**
     * push notification for banner (2), big picture (3) and update (5) messages;
     * content messages (4) are handed to the listener
     */
    public static void showPushNotification(Context context, String message) {
        // The listener supplies the small icon and click intents, so nothing can be built without
        // it.
        PushListener listener = PushDataManager.pushListener;
        //not set, return directly
        if (listener == null) {
            return;
        }
        try {
            // All six keys are required even when a type does not use them; "content" is used only
            // by type 4, and a missing key ends in the JSONException catch.
            JSONObject jsonObject = new JSONObject(message);
            String pushId = jsonObject.getString("pushId");
            int type = jsonObject.getInt("type");
            String iconUrl = jsonObject.getString("Icon");
            String title = jsonObject.getString("title");
            String desc = jsonObject.getString("desc");
            String link = jsonObject.getString("content");

            // "banner" is optional and stays null when absent; only type 3 uses it.
            String bannerUrl = null;
            if (jsonObject.has("banner")) {
                bannerUrl = jsonObject.getString("banner");
            }

            Notification notification = null;

            // Types 2 and 5 share one plain layout; an empty icon URL falls back to the bundled
            // resource instead of a download.
            if (2 == type || 5 == type) {
                Bitmap largeIcon;
                if (!TextUtils.isEmpty(iconUrl)) {
                    largeIcon = downloadBitmap(iconUrl);
                    largeIcon = scaleBitmap(context, largeIcon);
                } else {
                    largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_stat_gcm);
                }
                notification = new NotificationCompat.Builder(context)
                        .setLargeIcon(largeIcon)
                        .setTicker(title)
                        .setContentTitle(title)
                        .setContentText(desc)
                        .setAutoCancel(true)
                        .setSmallIcon(listener.getSmallIcon())
                        .setPriority(Notification.PRIORITY_LOW)
                        .build();
            } else if (3 == type) {
                // Type 3 downloads the icon without an empty check, unlike types 2 and 5.
                Bitmap largeIcon = downloadBitmap(iconUrl);
                largeIcon = scaleBitmap(context, largeIcon);
                Bitmap banner = PushNotificationHelper.downloadBitmap(bannerUrl);
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.setBigContentTitle(title).setSummaryText(desc).bigPicture(banner);
                notification = new NotificationCompat.Builder(context)
                        .setLargeIcon(largeIcon)
                        .setTicker(title)
                        .setContentTitle(title)
                        .setContentText(desc)
                        .setStyle(bigPictureStyle)
                        .setAutoCancel(true)
                        .setSmallIcon(listener.getSmallIcon())
                        .setPriority(Notification.PRIORITY_LOW)
                        .build();
            } else if (4 == type) {
                // Type 4 builds no notification, so the block below is skipped and the push is not
                // recorded here.
                listener.handleMessage(link);
            }
            if (notification != null) {
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                if (5 == type) {
                    // An empty versionCode counts as 0 and is never newer than the installed app.
                    // A non-numeric value ends in the catch below, so nothing is shown.
                    String versionCode = jsonObject.getString("versionCode");
                    int versionCodeInt = 0;
                    if (!TextUtils.isEmpty(versionCode)) {
                        versionCodeInt = Integer.parseInt(versionCode);
                    }
                    try {
                        // The version is compared with this app's own installed versionCode.
                        // Example: "12" against an installed 12 returns early with nothing shown,
                        // while "13" goes on to show the notification.
                        PackageInfo versionInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        int versionOld = versionInfo.versionCode;
                        if (versionCodeInt <= versionOld) {//don't show notification unless the online version is newer than the local one
                            return;
                        }
                    } catch (PackageManager.NameNotFoundException e1) {

                        e1.printStackTrace();
                        return;
                    }
                    // Tapping the update notification opens the "url" key, which must be present
                    // or the JSONException catch drops the notification.
                    Uri uri = Uri.parse(jsonObject.getString("url"));
                    Intent clickIntent = new Intent(Intent.ACTION_VIEW, uri);
                    notification.contentIntent = createContentIntent(context.getApplicationContext(), clickIntent, pushId, type);
                } else if (type == 3) {
                    // The listener's intent is preferred and wrapped by createContentIntent; when
                    // it is null, the listener's own PendingIntent is used as is, without
                    // RCPushService.
                    Intent bigPictureIntent = listener.getNotificationIntent(context);
                    if (bigPictureIntent != null) {
                        notification.contentIntent = createContentIntent(context.getApplicationContext(), bigPictureIntent, pushId, type);
                    } else {
                        notification.contentIntent = listener.getDefaultPendingIntent(context.getApplicationContext());
                    }


                } else if (type == 2) {
                    // Type 2 tries getDefaultIntent first and falls back to
                    // getNotificationPendingIntent.
                    Intent bannerIntent = listener.getDefaultIntent(context);
                    if (bannerIntent != null) {
                        notification.contentIntent = createContentIntent(context.getApplicationContext(), bannerIntent, pushId, type);
                    } else {
                        notification.contentIntent = listener.getNotificationPendingIntent(context.getApplicationContext());
                    }
                } else {
                    return;
                }
                // Posting with the type as the id keeps at most one notification per type, because
                // each new one replaces the last of the same type.
                NotificationManager notificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                //弹出通知
                notificationManager.notify(type, notification);
                // The push is recorded only after posting, so every early return above leaves it
                // unrecorded.
                PushDataManager.recordPush(context, pushId, 1, null, type);
            }
        } catch (JSONException | NumberFormatException e) {
            // A bad versionCode string lands here too, so it suppresses the notification and the
            // record.
            e.printStackTrace();
        }
    }

    /**
     * Wraps the real intent for RCPushService with operation 1 and a null addition. Request code
     * 1000 with FLAG_CANCEL_CURRENT cancels a matching earlier PendingIntent.
     */
    private static PendingIntent createContentIntent(Context context, Intent realIntent, String pushId, int type) {
        return PendingIntent.getService(context, 1000,
                RCPushService.createIntent(context, realIntent, null, pushId, type, 1), PendingIntent.FLAG_CANCEL_CURRENT);
    }

}
