package com.nordetix.rcfcmlibrary.data;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * The app's side of the push library: the small icon and the click targets of the notifications
 * the library builds, and the content of content (type 4) messages.
 */
public interface PushListener {
    int getSmallIcon();

    /** Used on a banner (type 2) tap when getDefaultIntent gives none. */
    PendingIntent getNotificationPendingIntent(Context context);

    /** Used on a big picture (type 3) tap when getNotificationIntent gives none. */
    PendingIntent getDefaultPendingIntent(Context context);

    /** The big picture (type 3) tap's target, opened through RCPushService. */
    Intent getNotificationIntent(Context context);

    /** The banner (type 2) tap's target, opened through RCPushService. */
    Intent getDefaultIntent(Context context);

    PushData getPushData(Context context);

    /** Gets the "content" of a content (type 4) message. */
    String handleMessage(String data);
}
