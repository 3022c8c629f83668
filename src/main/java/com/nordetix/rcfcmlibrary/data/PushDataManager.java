package com.nordetix.rcfcmlibrary.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's push listener and records what happens to a push (shown, clicked, the ad's
 * package installed or not), one line per record in the "push_records" preferences.
 */
public class PushDataManager {
    public static PushListener pushListener;

    public static void recordPush(Context context, String pushId, int operation, String addition, int type) {
        SharedPreferences records = context.getSharedPreferences("push_records", Context.MODE_PRIVATE);
        records.edit().putString("records", records.getString("records", "")
                + pushId + " " + operation + " " + type + " " + addition + "\n").apply();
    }
}
