/*
 * Tests the filter store that opens from the camera's filter panel, with a local replacement
 * server started only in the tests that need one. Each test launches the app in startApp. closeApp
 * stops any server and then destroys the main screen. The static helpers openStore, grid and cell
 * form the path each test follows: open the store, wait until the grid's adapter reaches an
 * expected count, then scroll a position into view and take its item view. The tests cover the
 * grid marks and the banner, the error shown when the server is down, a tap through to the
 * download page, and page replies that arrive late.
 */
package com.nordetix.selfiecamera.FilterStorePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.AppStart;
import com.nordetix.selfiecamera.activity.FilterDownloadActivity;
import com.nordetix.selfiecamera.utils.AppInstallUtil;
import com.nordetix.selfiecamera.utils.FilterPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.ReplacementServer;

/** The filter store, opened with the camera's filter panel store button. */
@RunWith(RobolectricTestRunner.class)
public class FilterStoreTest {
    /**
     * Stays null in tests that hold the port with their own socket, and until partway through the
     * test that starts with the server down.
     */
    private ReplacementServer server;
    private Activity main;

    @Before
    public void startApp() {
        main = AppStart.launch();
    }

    @After
    public void closeApp() {
        if (server != null) {
            server.stop();
        }
        // the filter panel is a single instance: free it for the next screen
        AppStart.controllerOf(main).pause().stop().destroy();
    }

    /** Opens the camera's filter panel and taps its store button. */
    public static AppCompatActivity openStore(Activity main) {
        main.findViewById(R.id.ib_filters).performClick();
        // Each click is followed by idle, so posted work finishes before the next view lookup:
        // first the panel opens, then the store is started.
        AppStart.idle();
        main.findViewById(R.id.ib_store).performClick();
        AppStart.idle();
        // The cast requires the screen returned by AppStart.follow to be an AppCompatActivity; any
        // other type throws ClassCastException.
        return (AppCompatActivity) AppStart.follow(main);
    }

    /** The store's grid once it holds count filters. */
    public static RecyclerView grid(Activity store, final int count) {
        final RecyclerView grid = (RecyclerView) store.findViewById(R.id.rv_new_wall);
        // The grid fills from network replies, so its count is polled instead of read once; the
        // assertEquals after the wait reports the count actually reached if it differs.
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getAdapter().getItemCount() == count;
            }
        });
        assertEquals(count, grid.getAdapter().getItemCount());
        return grid;
    }

    public static View cell(RecyclerView grid, int position) {
        // RecyclerView only has holders for positions it has laid out, so the position is scrolled
        // to and idled first; otherwise findViewHolderForAdapterPosition returns null and itemView
        // throws.
        grid.scrollToPosition(position);
        AppStart.idle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    static String zipUrl(String id) {
        return "http://127.0.0.1:" + ReplacementServer.PORT + "/store/" + id + ".zip";
    }

    @Test
    public void storeShowsTheFiltersWithMarksTheNextPageAndTheBanner() throws Exception {
        server = ReplacementServer.start();
        // the last visit saw the filters up to Dusk; Dawn is downloaded; promotion two is installed
        FilterPreferences.getInstance().setNewestUpdateTime(1700000100000L);
        FilterPreferences.getInstance().getViewedFilterNames().clear();
        // A folder named after the md5 of Dawn's zip URL is created under downloadDir; Dawn's
        // download flag is then expected to be visible, and Gold's, with no such folder,
        // invisible.
        new File(AppPaths.downloadDir, AppInstallUtil.md5(zipUrl("01_dawn"))).mkdirs();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.promo.two";
        // Registering the package with the shadow package manager makes it appear installed; the
        // banner is then expected to hold two pages, the second linking to promotion three.
        shadowOf(main.getPackageManager()).installPackage(installed);
        AppCompatActivity store = openStore(main);

        final RecyclerView grid = grid(store, 4);
        View dawn = cell(grid, 0);
        assertEquals("Dawn", ((TextView) dawn.findViewById(R.id.tv_name)).getText().toString());
        // Both sides are compared as ARGB ints: the cell background's ColorDrawable colour against
        // #FFB74D parsed by Color.parseColor.
        assertEquals(Color.parseColor("#FFB74D"), ((ColorDrawable) dawn.findViewById(R.id.v_color_hint).getBackground()).getColor());
        assertEquals(View.VISIBLE, dawn.findViewById(R.id.tv_download_flag).getVisibility());
        assertEquals(View.INVISIBLE, dawn.findViewById(R.id.iv_new).getVisibility());
        View gold = cell(grid, 2);
        assertEquals(View.INVISIBLE, gold.findViewById(R.id.tv_download_flag).getVisibility());
        assertEquals(View.VISIBLE, gold.findViewById(R.id.iv_new).getVisibility());
        final ImageView preview = (ImageView) gold.findViewById(R.id.iv_preview);
        // The preview image arrives after the cell is bound, so the test polls for a drawable
        // instead of checking at once.
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return preview.getDrawable() != null;
            }
        });
        assertNotNull(preview.getDrawable());

        PagerCombinedView banner = (PagerCombinedView) store.findViewById(R.id.pcv_recommand);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, banner.viewPager.getAdapter().getCount());
        // The dot at the pager's current index must be the selected-dot drawable;
        // getCreatedFromResId reports which resource the shadowed drawable was built from.
        ImageView dot = (ImageView) ((ViewGroup) banner.findViewById(R.id.ll_dot_container)).getChildAt(banner.viewPager.getCurrentItem());
        assertEquals(R.drawable.icon_select_dot, shadowOf(dot.getDrawable()).getCreatedFromResId());
        // Tapping the second banner item starts an activity; getNextStartedActivity takes that
        // intent off the shadow's queue so its market URI can be checked.
        banner.itemList.get(1).performClick();
        Intent market = shadowOf(store).getNextStartedActivity();
        assertEquals("market://details?id=com.example.promo.three", market.getDataString());

        // at the bottom, the next page
        grid.smoothScrollBy(0, 5000);
        // The smooth scroll runs on main-looper frames, so the looper is advanced two seconds;
        // this lets the scroll reach the bottom and the next-page request go out before
        // grid(store, 5) waits for a fifth filter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        grid(store, 5);
    }

    @Test
    public void serverDownShowsTheErrorUntilAPullFindsItBack() throws Exception {
        AppCompatActivity store = openStore(main);
        final View error = store.findViewById(R.id.tv_error_hint);
        // With no server listening, the load fails; the test waits for the error hint and then
        // expects an empty grid.
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return error.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(0, ((RecyclerView) store.findViewById(R.id.rv_new_wall)).getAdapter().getItemCount());

        // Once the server is up, the first fragment's refresh listener is called directly in place
        // of a pull gesture; the grid must then fill with four filters, and the error hint must
        // hide.
        server = ReplacementServer.start();
        ((NewFragment) store.getSupportFragmentManager().getFragments().get(0)).refreshListener.onRefresh();
        assertEquals("Dawn", ((TextView) cell(grid(store, 4), 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.INVISIBLE, error.getVisibility());
    }

    @Test
    public void aTapOpensTheFilterOnTheDownloadPage() throws Exception {
        server = ReplacementServer.start();
        AppCompatActivity store = openStore(main);
        // Position 1 is expected to be Dusk; tapping its preview starts FilterDownloadActivity
        // with Dusk as the action bar title.
        cell(grid(store, 4), 1).findViewById(R.id.iv_preview).performClick();
        AppCompatActivity page = (AppCompatActivity) AppStart.follow(store);
        assertEquals(FilterDownloadActivity.class, page.getClass());
        assertEquals("Dusk", page.getSupportActionBar().getTitle());
        assertNull(FilterPreferences.getInstance().getFilterItem());
    }

    @Test
    public void pagesThatArriveAfterTheStoreIsLeftAreDropped() throws Exception {
        // The test binds the server's port itself with a backlog of 50, so the store's page
        // requests connect here and get no reply.
        ServerSocket held = new ServerSocket(ReplacementServer.PORT, 50, InetAddress.getByName("127.0.0.1"));
        // accept() blocks for at most two seconds; the loop ends with SocketTimeoutException once
        // no new request arrives within that time.
        held.setSoTimeout(2000);
        AppCompatActivity store = openStore(main);
        List<Socket> requests = new ArrayList<Socket>();
        try {
            while (true) {
                requests.add(held.accept());
            }
        } catch (SocketTimeoutException e) {
            held.close();
        }
        // The store is destroyed before any reply is written, so every reply arrives after the
        // store is gone.
        AppStart.controllerOf(store).pause().stop().destroy();
        for (Socket request : requests) {
            // The single read of up to 4096 bytes takes in the request before the minimal HTTP/1.0
            // reply with one page and an empty list is written.
            request.getInputStream().read(new byte[4096]);
            request.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n{\"pages\":1,\"list\":[]}".getBytes("UTF-8"));
            request.close();
        }
        // The late replies are processed here; the test then requires exactly two held requests,
        // and any exception during processing would fail it.
        AppStart.idle();
        assertEquals(2, requests.size());
    }
}
