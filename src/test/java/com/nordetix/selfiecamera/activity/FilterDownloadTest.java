/*
 * Covers a store filter's download page: downloading then applying, a failed download, leaving
 * during a download, and a paid filter that stays locked. Setup starts the stub server, launches
 * the app and opens the store. Each test opens one grid cell's page and drives its download
 * button, whose label switches from download to apply. Teardown clears InAppBillingService's
 * static paid flag so one test's purchase does not carry into the next. It then stops the server
 * if a test has not already dropped it and destroys the main screen.
 */
package com.nordetix.selfiecamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.AppStart;
import com.nordetix.selfiecamera.FilterStorePage.FilterStoreTest;
import com.nordetix.selfiecamera.UnlockManager;
import com.nordetix.selfiecamera.bean.FilterManager;
import com.nordetix.selfiecamera.utils.AppInstallUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.Callable;

import stubserver.ReplacementServer;

/** A store filter's download page, opened from the store of the camera's filter panel. */
@RunWith(RobolectricTestRunner.class)
public class FilterDownloadTest {
    private ReplacementServer server;
    private Activity main;
    private Activity store;

    @Before
    public void openStore() throws Exception {
        server = ReplacementServer.start();
        main = AppStart.launch();
        store = FilterStoreTest.openStore(main);
    }

    @After
    public void closeApp() {
        InAppBillingService.paid = false;
        if (server != null) {
            server.stop();
        }
        AppStart.controllerOf(main).pause().stop().destroy();
    }

    /**
     * Tapping a cell's preview opens its download page, which is returned as the activity the
     * store has just started.
     */
    private FilterDownloadActivity open(int position) {
        FilterStoreTest.cell(FilterStoreTest.grid(store, 4), position).findViewById(R.id.iv_preview).performClick();
        return (FilterDownloadActivity) AppStart.follow(store);
    }

    /**
     * The wait ends when the page's downloading flag drops, which happens after success and
     * failure alike.
     */
    private void download(final FilterDownloadActivity page) {
        page.findViewById(R.id.tv_download).performClick();
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !page.downloading;
            }
        });
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void downloadUnpacksTheFilterAndApplyPutsItOnTheCamera() {
        FilterDownloadActivity page = open(0);
        download(page);
        // The unpacked folder is named by AppInstallUtil.md5 of the package URL. An info.json
        // inside it, with no folder.zip left beside it, shows the archive was extracted and then
        // removed.
        File dir = new File(AppPaths.downloadDir, AppInstallUtil.md5(page.filterItem.zipPackage));
        assertTrue(new File(dir, "info.json").isFile());
        assertFalse(new File(dir.getPath() + ".zip").exists());
        assertEquals(page.getString(R.string.str_apply), text(page, R.id.tv_download));

        // A second tap on the same button is now the apply action: it sets the camera's filter,
        // starts MainActivity and finishes the page.
        page.findViewById(R.id.tv_download).performClick();
        assertEquals("Dawn", FilterManager.getCurrentFilter().getName());
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFailedDownloadCanBeTriedAgain() {
        FilterDownloadActivity page = open(1);
        // Stopping the server makes the download fail. Setting the field to null keeps teardown
        // from stopping it a second time.
        server.stop();
        server = null;
        download(page);
        assertEquals(page.getString(R.string.str_net_error), ShadowToast.getTextOfLatestToast());
        assertEquals(page.getString(R.string.str_download), text(page, R.id.tv_download));
        // After the failure, the button shows its download label again and still accepts taps, so
        // the download can be retried.
        assertTrue(page.findViewById(R.id.tv_download).isClickable());
    }

    @Test
    public void backDuringADownloadAsksAndGivingUpStopsIt() throws Exception {
        FilterDownloadActivity page = open(1);
        // a server that takes the request and never answers
        ServerSocket silent = new ServerSocket(0);
        silent.setSoTimeout(5000);
        // The page's package URL is pointed at the silent socket before the tap, so the download
        // connects there.
        page.filterItem.zipPackage = "http://127.0.0.1:" + silent.getLocalPort() + "/filter.zip";
        page.findViewById(R.id.tv_download).performClick();
        // accept returns once the download has connected, so back is pressed while the request is
        // still waiting for an answer.
        Socket request = silent.accept();
        page.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        assertTrue(page.isFinishing());
        // the download hung up
        request.setSoTimeout(5000);
        InputStream in = request.getInputStream();
        while (in.read() != -1) {
        }
        silent.close();
    }

    @Test
    public void aPaidFilterStaysLockedUntilItIsPaid() {
        // Removing the name from the unlocked set makes sure the filter in cell 2 starts out
        // locked.
        UnlockManager.getUnlockedNames().remove("Gold");
        FilterDownloadActivity page = open(2);
        View panel = page.findViewById(R.id.ll_unlock_layout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // the panel lies over the download button: a tap there starts nothing
        View button = page.findViewById(R.id.tv_download);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // A real down and up, at a quarter of the button's width and half its height, are sent
        // through the root view. Unlike performClick, this lets whatever lies on top of the button
        // receive them first.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            button.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + button.getWidth() / 4, at[1] + button.getHeight() / 2, 0));
        }
        AppStart.idle();
        assertEquals(page.getString(R.string.str_download), text(page, R.id.tv_download));

        // No video ad is available, so the ad button only shows a toast.
        page.findViewById(R.id.tv_video_ad).performClick();
        assertEquals(page.getString(R.string.str_no_video_ad), ShadowToast.getTextOfLatestToast());
        // While the billing stub reports unpaid, a buy tap leaves the panel showing.
        page.findViewById(R.id.tv_buy).performClick();
        AppStart.idle();
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Once the billing stub reports paid, buying hides the panel and adds the name to
        // UnlockManager's set.
        InAppBillingService.paid = true;
        page.findViewById(R.id.tv_buy).performClick();
        AppStart.idle();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertTrue(UnlockManager.getUnlockedNames().contains("Gold"));
    }
}
