/*
 * Drives the campaign feed through the app's own screens against a local stub server and checks
 * how its paging ends. Setup starts the server, launches the app, goes through the more button,
 * settings and its activity entry, and waits for the first page. Each test then scrolls to the
 * last row, counts the adapter's items and reads the latest toast. While more pages may follow,
 * the count includes one loading footer row.
 */
package com.nordetix.selfiecamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.ReplacementServer;

/** The campaign feed, opened from the settings screen, in pages of ten from the server. */
@RunWith(RobolectricTestRunner.class)
public class CampaignFeedTest {
    private ReplacementServer server;
    private Activity main;
    private RecyclerView list;

    @Before
    public void openFeed() throws Exception {
        // The server is started before launch so the page requests the feed makes once it opens
        // have something to answer them.
        server = ReplacementServer.start();
        main = AppStart.launch();
        main.findViewById(R.id.iv_more).performClick();
        AppStart.idle();
        main.findViewById(R.id.ib_setting).performClick();
        Activity settings = AppStart.follow(main);
        settings.findViewById(R.id.tv_activity).performClick();
        Activity feed = AppStart.follow(settings);
        list = (RecyclerView) feed.findViewById(R.id.rcv_images);
        // the first page of ten and the loading footer
        itemsBecome(11);
        assertTrue(AppStart.visibleTexts(feed).contains("campaign01"));
    }

    @After
    public void closeApp() {
        server.stop();
        AppStart.controllerOf(main).pause().stop().destroy();
    }

    /**
     * Polls until the adapter exists and holds exactly count rows; the assertion after the wait
     * reports the actual count when the two differ.
     */
    private void itemsBecome(final int count) {
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
        assertEquals(count, list.getAdapter().getItemCount());
    }

    private void scrollToEnd() {
        // The last position is the footer row, and scrolling it into view is what makes the feed
        // ask for its next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppStart.idle();
    }

    @Test
    public void theBottomLoadsTheNextPageAndAShortPageEndsTheFeed() {
        scrollToEnd();
        // the last three images, no footer
        itemsBecome(13);
        assertEquals(list.getContext().getString(R.string.no_more_activity_image), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedPageEndsTheFeedWithAHint() {
        // Stopping the server before the scroll makes the next page request fail, so the ten
        // loaded images stay and only the footer is removed.
        server.stop();
        scrollToEnd();
        // the images stay, the footer goes
        itemsBecome(10);
        assertEquals(list.getContext().getString(R.string.load_activity_image_failed), ShadowToast.getTextOfLatestToast());
    }
}
