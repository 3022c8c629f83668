/*
 * Plays the app's start with permissions granted and with them denied, collecting each screen
 * reached in order. When granted, the screens run from the permission request through the splash
 * to the camera, and the sticker folders and screen width in AppPaths are set up. When denied, the
 * permission screen stays, and its button asks for the permissions again.
 */
package com.nordetix.selfiecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.activity.MainActivity;
import com.nordetix.selfiecamera.activity.PermissionRequestActivity;
import com.nordetix.selfiecamera.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void grantedStartReachesTheCameraWithStorageReady() {
        List<Activity> screens = new ArrayList<Activity>();
        // true grants the permissions; screens receives every activity reached, with the first two
        // expected to be the permission request and the splash.
        Activity last = AppStart.launch(true, screens);
        assertEquals(PermissionRequestActivity.class, screens.get(0).getClass());
        assertEquals(SplashActivity.class, screens.get(1).getClass());
        assertTrue(last instanceof MainActivity);
        // Each sticker folder must exist as a directory once the camera is reached; the screen
        // width must be positive.
        assertTrue(new File(AppPaths.allStickerDir).isDirectory());
        assertTrue(new File(AppPaths.stickerTmpDir).isDirectory());
        assertTrue(new File(AppPaths.stickerPreviewDir).isDirectory());
        assertTrue(AppPaths.screenWidth > 0);
    }

    @Test
    public void deniedStartShowsThePromptThatAsksAgain() {
        List<Activity> screens = new ArrayList<Activity>();
        Activity last = AppStart.launch(false, screens);
        assertTrue(last instanceof PermissionRequestActivity);
        assertEquals(View.VISIBLE, last.findViewById(R.id.permission_layout).getVisibility());
        TextView button = (TextView) last.findViewById(R.id.tv_request);
        assertEquals(last.getString(R.string.str_access_allow), button.getText().toString());
        // The prompt's button must request two permissions and leave the permission screen open.
        button.performClick();
        assertEquals(2, org.robolectric.Shadows.shadowOf(last).getLastRequestedPermission().requestedPermissions.length);
        assertFalse(last.isFinishing());
    }
}
