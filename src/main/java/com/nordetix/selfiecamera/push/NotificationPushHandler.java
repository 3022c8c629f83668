/*
 * Turns incoming push payloads into a tappable big-picture notification, and supplies the push
 * library with a small icon and launcher PendingIntents. handleMessage reads the "message" field
 * of the outer JSON and passes that string to showNotification, which parses it again as a second
 * JSON object holding the title, content, image and resource fields. A named resource is recorded
 * in statistics before the notification is built. Tapping the notification opens
 * FilterDownloadActivity with the inner JSON text. The callbacks that return an Intent or PushData
 * give null, and handleMessage always returns null.
 */
package com.nordetix.selfiecamera.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.nordetix.kik.R;
import com.nordetix.rcfcmlibrary.data.PushData;
import com.nordetix.rcfcmlibrary.data.PushListener;
import com.nordetix.selfiecamera.SelfieApplication;
import com.nordetix.selfiecamera.activity.FilterDownloadActivity;
import com.nordetix.selfiecamera.activity.MainActivity;
import com.nordetix.selfiecamera.stats.ResourceStatistics;
import com.nordetix.selfiecamera.utils.AppInstallUtil;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationPushHandler implements PushListener {
	/**
	 * Activity opened by both launcher PendingIntents.
	 */
	private static final Class launchActivity = MainActivity.class;

	/**
	 * API 21 and later get notification_ic_launcher and older releases get ic_launcher;
	 * showNotification makes the same choice inline.
	 */
	private int getIconResource() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.notification_ic_launcher
				: R.drawable.ic_launcher;
	}

	@Override
	public int getSmallIcon() {
		return getIconResource();
	}

	@Override
	public PendingIntent getNotificationPendingIntent(Context context) {
		// Builds the same MAIN/LAUNCHER intent a home-screen tap sends, with NEW_TASK because it
		// is started from the application context. Request code 0 and flags 0 make the system
		// return a single shared PendingIntent for this intent, the same one
		// getDefaultPendingIntent returns.
		Intent notificationIntent = new Intent();
		notificationIntent.setAction(Intent.ACTION_MAIN);
		notificationIntent
				.setClass(context.getApplicationContext(), launchActivity);
		notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		notificationIntent
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return PendingIntent.getActivity(
				context.getApplicationContext(), 0, notificationIntent, 0);
	}

	@Override
	public PendingIntent getDefaultPendingIntent(Context context) {
		Intent notificationIntent = new Intent();
		notificationIntent.setAction(Intent.ACTION_MAIN);
		notificationIntent
				.setClass(context.getApplicationContext(), launchActivity);
		notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		notificationIntent
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return PendingIntent.getActivity(
				context.getApplicationContext(), 0, notificationIntent, 0);
	}

	@Override
	public Intent getNotificationIntent(Context context) {
		return null;
	}

	@Override
	public Intent getDefaultIntent(Context context) {
		return null;
	}

	@Override
	public PushData getPushData(Context context) {
		return null;
	}

	@Override
	public String handleMessage(String data) {
		try {
			// The outer payload must carry a string "message"; a missing key or non-JSON input
			// prints the trace and shows nothing.
			JSONObject json = new JSONObject(data);
			String message = json.getString("message");
			showNotification(message);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	private void showNotification(String data) {
		int notificationIcon = R.drawable.ic_launcher;// small icon
		// The context comes from the application singleton because handleMessage receives none.
		Context context = SelfieApplication.getInstance();

		try {
				JSONObject json = new JSONObject(data);
				// Fields read through getJsonString come back null when absent, so a missing title
				// or content gives a notification without that text.
				String content = getJsonString(json, "content");
				// Read only as a check: a missing or non-integer "type" throws here and the whole
				// notification is skipped.
				json.getInt("type");
				String title = getJsonString(json, "title");
				String downloadImage = getJsonString(json, "downloadImage");
				getJsonString(json, "zipUrl");
				String resourceName = getJsonString(json, "resourceName");
				// The statistics event is recorded only when the payload names a resource, and it
				// is bracketed by analytics onResume and onPause on the application context.
				if (resourceName != null) {
					MobclickAgent.onResume(SelfieApplication.getInstance());
					ResourceStatistics.recordPushReceived(resourceName);
					MobclickAgent.onPause(SelfieApplication.getInstance());
				}

				Intent notificationIntent = new Intent(context,
						FilterDownloadActivity.class);
				notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The download screen receives the whole inner JSON text, not just the fields read
				// here.
				notificationIntent.putExtra("push_data", data);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					notificationIcon = R.drawable.notification_ic_launcher;
				}
				NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(
						context);
				// Request code 0 with FLAG_UPDATE_CURRENT makes each push overwrite the extras
				// left by the previous one. FLAG_ONE_SHOT lets the intent fire once, and
				// auto-cancel removes the notification when it is tapped.
				notifyBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
						R.drawable.ic_launcher))
						.setSmallIcon(notificationIcon).setContentTitle(title)
						.setContentText(content).setTicker(title).setAutoCancel(true)
						.setContentIntent(PendingIntent.getActivity(context, 0,
								notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT));

				NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle(
						notifyBuilder);
				bigPictureStyle.bigPicture(AppInstallUtil.downloadBitmap(downloadImage));
				Notification notification = bigPictureStyle.build();
				// Set on the built Notification so the default sound, vibration and lights all
				// apply.
				notification.defaults = Notification.DEFAULT_ALL;
				NotificationManager manager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				// With the fixed id 0, each push replaces the notification the previous one left
				// rather than stacking.
				manager.notify(0, notification);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private String getJsonString(JSONObject json, String key) {

		// Returns null instead of throwing when the key is missing or unconvertible, after
		// printing the trace.
		String value = null;
		try {
			value = json.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}
}
