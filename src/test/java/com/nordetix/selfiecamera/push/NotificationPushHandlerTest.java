/*
 * Delivers a content push through AppStart.push while the ReplacementServer is running, then
 * follows it from the shown notification to the filter download page. Firing the notification's
 * intent must start an activity that carries the filter JSON string as push_data. The page built
 * from that intent must show the filter's name and end with the apply label once the download
 * finishes.
 */
package com.nordetix.selfiecamera.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.AppStart;
import com.nordetix.selfiecamera.activity.FilterDownloadActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stubserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationPushHandlerTest {

    @Test
    public void aContentPushShowsTheFilterWhoseTapOpensItsDownloadPage() throws Exception {
        ReplacementServer server = ReplacementServer.start();
        Activity main = AppStart.launch();
        // One base URL yields both the zip and the image URL, which differ only in extension.
        String store = "http://127.0.0.1:8765/store/01_dawn";
        String filter = new JSONObject().put("type", 1).put("title", "New filter").put("content", "Dawn is here")
                .put("zipUrl", store + ".zip").put("downloadImage", store + ".png").put("version", "1.0")
                .put("resourceName", "Dawn").put("id", 1).put("hot", 1).put("name", "Dawn").put("platform", 1).toString();
        // The outer push has type 4 and empty fields. Its content is a JSON string whose message
        // is the filter JSON, itself kept as a string, so the filter is nested two string-encoded
        // levels deep.
        AppStart.push(new JSONObject().put("type", 4).put("pushId", "c1").put("Icon", "").put("title", "")
                .put("desc", "").put("url", "").put("packageName", "")
                .put("content", new JSONObject().put("message", filter).toString()).toString());
        // The notification is read back under id 0 from the shadowed NotificationManager.
        Notification shown = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("New filter", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Dawn is here", shown.extras.getString(Notification.EXTRA_TEXT));

        // Sending the content intent starts the activity through the application, so the started
        // intent is read from the application's shadow.
        shown.contentIntent.send();
        Intent tapped = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(filter, tapped.getStringExtra("push_data"));
        // The page is built from the tapped intent, so it must parse push_data itself to title the
        // bar with the filter's name.
        final FilterDownloadActivity page = Robolectric.buildActivity(FilterDownloadActivity.class, tapped).setup().get();
        assertEquals("Dawn", page.getSupportActionBar().getTitle());
        page.findViewById(R.id.tv_download).performClick();
        // The button is polled until its label turns into str_apply, which marks the end of the
        // download.
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return page.getString(R.string.str_apply).equals(((TextView) page.findViewById(R.id.tv_download)).getText().toString());
            }
        });
        assertEquals(page.getString(R.string.str_apply), ((TextView) page.findViewById(R.id.tv_download)).getText().toString());
        server.stop();
    }
}
