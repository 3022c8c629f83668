/*
 * Tests the camera screen after launch: the live preview, the shutter with and without a delay,
 * capture for a calling app, switching cameras, and reporting a failed camera operation. startApp
 * waits until the first child of cameraLayout is a FilterSurfaceView and a current filter exists,
 * because most checks read both. Results are read from shared static state after the main looper
 * is idled: PhotoSession, FilterManager, ApplicationPreference and ShadowCamera.
 */
package com.nordetix.selfiecamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.nordetix.filter.opengl.view.FilterSurfaceView;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.AppStart;
import com.nordetix.selfiecamera.ApplicationPreference;
import com.nordetix.selfiecamera.bean.CameraController;
import com.nordetix.selfiecamera.bean.FilterManager;
import com.nordetix.selfiecamera.bean.PhotoLayout;
import com.nordetix.selfiecamera.bean.PhotoSession;
import com.nordetix.selfiecamera.core.AppRuntime;
import com.nordetix.selfiecamera.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * Replaced by startForResult in the capture tests, so preview() and later lookups use the
     * activity started for a result.
     */
    private MainActivity main;

    @Before
    public void startApp() {
        main = (MainActivity) AppStart.launch();
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return preview() != null && FilterManager.getCurrentFilter() != null;
            }
        });
    }

    private FilterSurfaceView preview() {
        View first = main.cameraLayout.getChildAt(0);
        // Returns null whenever the first child is anything else or absent, which is how a
        // released preview is detected after pause.
        return first instanceof FilterSurfaceView ? (FilterSurfaceView) first : null;
    }

    private void shoot() {
        main.findViewById(R.id.shutter_view).performClick();
        // idle() runs only work that is already due; the delayed shutter test advances the clock
        // separately.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void previewShowsTheCurrentFilterAndPauseReleasesTheCamera() {
        assertNotNull(preview());
        // The launch opens camera 1, and switching is expected to open camera 0.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // After launch, initStatus is expected to hold the current filter's name.
        assertEquals(FilterManager.getCurrentFilter().getName(), AppRuntime.getInstance().initStatus);
        AppStart.controllerOf(main).pause();
        assertNull(preview());
    }

    @Test
    public void shutterCapturesThePhotoWithItsRequest() {
        shoot();
        PhotoLayout layout = (PhotoLayout) PhotoSession.getLayout();
        assertNotNull(layout.getFrame(0));
        assertEquals(2, PhotoSession.getMode());
        // the front camera mirrors: its crop runs from right to left
        assertTrue(layout.getRequest(0).isMirror());
        // Mirroring shows as a reversed crop: for example, left 480 and right 0.
        assertTrue(layout.getRequest(0).getCropRect().left > layout.getRequest(0).getCropRect().right);
        assertEquals(FilterManager.getCurrentFilter(), layout.getRequest(0).getFilter());
    }

    @Test
    public void delayedShutterCountsDownFirst() {
        ApplicationPreference.setPhotographDelayTime(3);
        shoot();
        // With a delay of 3, the countdown shows "3" at once and no layout is captured yet;
        // advancing 3100 ms, just past three seconds, lets the delayed shot run.
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_attention)).getText().toString());
        assertNull(PhotoSession.getLayout());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        AppStart.idle();
        assertNotNull(PhotoSession.getLayout());
    }

    private MainActivity startForResult() {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).setClass(main, MainActivity.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, capture).setup();
        // setCallingActivity gives the activity a caller, as a real startActivityForResult would,
        // alongside the ACTION_IMAGE_CAPTURE intent.
        shadowOf(controller.get()).setCallingActivity(new ComponentName("caller", "caller.Activity"));
        main = controller.get();
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return preview() != null;
            }
        });
        return main;
    }

    @Test
    public void captureForAResultHandsTheProcessedFileBack() {
        final MainActivity activity = startForResult();
        shoot();
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent's data Uri path must name a file that decodes as a bitmap.
        File file = new File(shadowOf(activity).getResultIntent().getData().getPath());
        assertNotNull(BitmapFactory.decodeFile(file.getPath()));
    }

    @Test
    public void failedProcessingForAResultSaysSoAndFinishes() throws Exception {
        final MainActivity activity = startForResult();
        // a plain file where the temporary folder should be: the photo cannot be written
        FileUtils.deleteFile(AppPaths.tempDir.getPath());
        AppPaths.tempDir.getParentFile().mkdirs();
        // An empty plain file is created at tempDir's path, so writing inside it as a folder
        // fails.
        new FileOutputStream(AppPaths.tempDir).close();
        shoot();
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // The blocking file is removed before the asserts, so a failed assert does not leave it
        // behind.
        AppPaths.tempDir.delete();
        assertEquals(main.getString(R.string.capture_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void switchOpensTheOtherCameraAndKeepsIt() {
        // The switch is done once camera 0 has been opened; after idling, the preference must hold
        // 0 and the button must be enabled.
        main.findViewById(R.id.iv_switch).performClick();
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowCamera.getLastOpenedCameraId() == 0;
            }
        });
        AppStart.idle();
        assertEquals(0, ApplicationPreference.getCameraId());
        assertTrue(main.findViewById(R.id.iv_switch).isEnabled());
    }

    @Test
    public void aFailedCameraOperationReachesTheScreen() {
        // The failure callback is called directly with ERROR_OPEN; after idling, it must show the
        // cannot-connect toast without finishing the screen.
        main.cameraLayout.onCameraOperationFailed(CameraController.ERROR_OPEN);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.cannot_connect_camera), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
