package com.nordetix.selfiecamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import stubserver.ReplacementServer;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): starts the app as Android would, prints each screen reached
 * with its visible texts and writes the last one to target/screen.png.
 * -Dgrant=false denies the permissions; -Dpush='<json>' then delivers that push message as the
 * push transport would and prints the notifications shown. The replacement server in stubs/server
 * runs meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ReplacementServer server = ReplacementServer.start();
        List<Activity> screens = new ArrayList<Activity>();
        Activity last = AppStart.launch(!"false".equals(System.getProperty("grant")), screens);
        for (Activity screen : screens) {
            System.out.println("screen: " + screen.getClass().getSimpleName()
                    + (screen.isFinishing() ? " (finished)" : "") + " " + AppStart.visibleTexts(screen));
        }
        if (System.getProperty("push") != null) {
            AppStart.push(System.getProperty("push"));
            for (Notification shown : shadowOf((NotificationManager) last.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                System.out.println("notification: " + shown.extras.getString(Notification.EXTRA_TITLE) + " / " + shown.extras.getString(Notification.EXTRA_TEXT));
            }
        }
        View root = last.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream("target/screen.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("last screen drawn to target/screen.png");
        server.stop();
    }
}
