/*
 * Robolectric tests for the push pipeline. Each test hands a JSON message to the manifest's push
 * service through AppStart.push. It then checks the notification posted, what tapping it starts,
 * and the lines added to the push_records preferences. A local stub server, started and stopped
 * around each test, serves the icon and banner images the messages point at. Pushes of types 1, 2,
 * 3 and 5 are read back from notification ids 0, 2, 3 and 5.
 */
package com.nordetix.rcfcmlibrary.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.nordetix.rcfcmlibrary.data.RCPushService;
import com.nordetix.selfiecamera.AppStart;
import com.nordetix.selfiecamera.activity.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ReplacementServer;

/** Pushes as the transport hands them to the app, with the app's listener registered at its start. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        server = ReplacementServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds a message with every field these tests read; each test then changes or removes a
     * field to reach its case, such as the package name or a missing title.
     */
    private static JSONObject message(int type, String pushId) throws Exception {
        return new JSONObject().put("type", type).put("pushId", pushId)
                .put("Icon", "http://127.0.0.1:8765/push/icon.png").put("title", "Title " + pushId)
                .put("desc", "Text " + pushId).put("url", "market://details?id=com.example.ad")
                .put("packageName", "com.example.ad").put("content", "");
    }

    private Notification shown(int id) {
        // Returns null when nothing was posted under that id.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private int largeIconWidth(Notification notification) {
        return notification.getLargeIcon().loadDrawable(app).getIntrinsicWidth();
    }

    private String records() {
        // One line per recorded push, in order; empty when nothing was recorded.
        return app.getSharedPreferences("push_records", Context.MODE_PRIVATE).getString("records", "");
    }

    @Test
    public void anAdPushShowsItsIconAndRecordsWhetherItsAppIsInstalled() throws Exception {
        AppStart.push(message(1, "a1").toString());
        Notification ad = shown(0);
        assertEquals("Title a1", ad.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Text a1", ad.extras.getString(Notification.EXTRA_TEXT));
        // the 96 px icon, scaled for the 320 px wide screen
        assertEquals(48, largeIconWidth(ad));
        // The second push names the app's own package, which is installed, so its record reads
        // 1001 and null where the first reads 1002 and the package name.
        AppStart.push(message(1, "a2").put("packageName", app.getPackageName()).toString());
        assertEquals("a1 1002 1 com.example.ad\na2 1001 1 null\n", records());
    }

    @Test
    public void tappingAPushRecordsTheClickAndOpensItsTarget() throws Exception {
        AppStart.push(message(1, "a1").toString());
        // Clears the record of the push itself, so the record checked below comes from the tap.
        app.getSharedPreferences("push_records", Context.MODE_PRIVATE).edit().clear().commit();
        shown(0).contentIntent.send();
        Intent service = shadowOf(app).getNextStartedService();
        // The tap's pending intent starts the push service, not the target directly.
        assertEquals(RCPushService.class.getName(), service.getComponent().getClassName());
        // Robolectric only queues a started service; building it and calling startCommand runs the
        // intent.
        Robolectric.buildService(RCPushService.class, service).create().startCommand(0, 1);
        assertEquals("a1 1002 1 com.example.ad\n", records());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=com.example.ad", opened.getDataString());
    }

    @Test
    public void aBannerPushShowsItsIconAndOpensTheApp() throws Exception {
        AppStart.push(message(2, "b1").toString());
        Notification banner = shown(2);
        assertEquals("Title b1", banner.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(48, largeIconWidth(banner));
        // A banner tap opens the main activity rather than a store link.
        assertEquals(MainActivity.class.getName(), shadowOf(banner.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("b1 1 2 null\n", records());
    }

    @Test
    public void aBigPicturePushShowsItsPicture() throws Exception {
        AppStart.push(message(3, "p1").put("banner", "http://127.0.0.1:8765/push/banner.png").toString());
        Notification picture = shown(3);
        assertEquals("Title p1", picture.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(240, ((Bitmap) picture.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
        assertEquals(MainActivity.class.getName(), shadowOf(picture.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void anUpdatePushShowsOnlyANewerVersion() throws Exception {
        AppStart.push(message(5, "u0").put("versionCode", "2.0").toString());
        assertNull(shown(5));
        AppStart.push(message(5, "u1").put("versionCode", "1").toString());
        assertNull(shown(5));
        AppStart.push(message(5, "u2").put("versionCode", "2").toString());
        assertEquals("Title u2", shown(5).extras.getString(Notification.EXTRA_TITLE));
        // The update tap goes to the push service rather than to an activity.
        assertEquals(RCPushService.class.getName(), shadowOf(shown(5).contentIntent).getSavedIntent().getComponent().getClassName());
        // Only the update that was shown is recorded; the two skipped pushes add no line.
        assertEquals("u2 1 5 null\n", records());
    }

    @Test
    public void aMessageWithoutATitleShowsNothing() throws Exception {
        JSONObject message = message(2, "b1");
        message.remove("title");
        AppStart.push(message.toString());
        // Without a title, nothing is posted under any id and nothing is recorded.
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        assertEquals("", records());
    }
}
