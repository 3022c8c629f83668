/*
 * Tapping a notification starts this service through an intent built by createIntent.
 * onStartCommand records the click with PushDataManager.recordPush, opens the wrapped real intent,
 * then stops itself.
 */
package com.nordetix.rcfcmlibrary.data;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by a notification's tap: records the click and starts the notification's real intent.
 */
public class RCPushService extends Service {

    /**
     * Packs the real target and the record's fields into extras, which onStartCommand reads back
     * under the same keys.
     */
    public static Intent createIntent(Context context, Intent realIntent, String packageName, String pushId, int type, int operation) {
        return new Intent(context, RCPushService.class).putExtra("real_intent", realIntent)
                .putExtra("package_name", packageName).putExtra("push_id", pushId)
                .putExtra("type", type).putExtra("operation", operation);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushDataManager.recordPush(this, intent.getStringExtra("push_id"), intent.getIntExtra("operation", 0),
                intent.getStringExtra("package_name"), intent.getIntExtra("type", 0));
        Intent realIntent = intent.getParcelableExtra("real_intent");
        // A service has no task of its own, so the activity can only be started here with
        // FLAG_ACTIVITY_NEW_TASK.
        startActivity(realIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
