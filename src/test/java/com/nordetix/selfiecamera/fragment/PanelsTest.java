/*
 * Exercises the camera screen's panels through Robolectric. Setup launches the camera activity and
 * waits until the camera layout's first child is the filter surface view and a current filter is
 * loaded. Tests click panel buttons by id and reach list rows through row. They check preferences,
 * the camera layout, and the static state in FilterManager, PhotoSession and DynamicStickerModel.
 */
package com.nordetix.selfiecamera.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.AppStart;
import com.nordetix.selfiecamera.ApplicationPreference;
import com.nordetix.selfiecamera.DynamicSticker.DynamicStickerModel;
import com.nordetix.selfiecamera.FilterStorePage.FilterStoreActivity;
import com.nordetix.selfiecamera.activity.SettingActivity;
import com.nordetix.selfiecamera.bean.FilterBean;
import com.nordetix.selfiecamera.bean.FilterManager;
import com.nordetix.selfiecamera.bean.PhotoLayout;
import com.nordetix.selfiecamera.bean.PhotoSession;
import com.nordetix.selfiecamera.core.AppRuntime;
import com.nordetix.selfiecamera.widget.CameraLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.ReplacementServer;

/** The camera screen's panels, opened with their buttons. */
@RunWith(RobolectricTestRunner.class)
public class PanelsTest {
    private Activity main;
    private CameraLayout camera;

    @Before
    public void startApp() {
        main = AppStart.launch();
        camera = (CameraLayout) main.findViewById(R.id.camera);
        // Panel clicks before both conditions hold would act on a camera without its surface or
        // without a loaded filter.
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return camera.getChildAt(0) instanceof com.nordetix.filter.opengl.view.FilterSurfaceView
                        && FilterManager.getCurrentFilter() != null;
            }
        });
    }

    @After
    public void closeApp() {
        // the filter and sticker panels are single instances: free them for the next screen
        AppStart.controllerOf(main).pause().stop().destroy();
    }

    /**
     * Idling after each click lets panel changes posted to the main looper land before the next
     * assertion.
     */
    private void click(int id) {
        main.findViewById(id).performClick();
        AppStart.idle();
    }

    /**
     * Scrolling and idling before the lookup makes sure the row's view holder has been laid out.
     */
    private View row(int listId, int position) {
        RecyclerView list = (RecyclerView) main.findViewById(listId);
        list.scrollToPosition(position);
        AppStart.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void ratioPanelReframesThePreviewAndTakesAPaneLayoutPaneByPane() {
        click(R.id.iv_ratio);
        // The ratio list holds four fixed ratios followed by one entry per PANE_ROOTS item, so
        // pane root i sits at position 4 + i.
        assertEquals(4 + AppPaths.PANE_ROOTS.length, ((RecyclerView) main.findViewById(R.id.hlv_ratios)).getAdapter().getItemCount());
        // The first fixed ratio frames the preview at 1.0.
        row(R.id.hlv_ratios, 0).performClick();
        assertEquals(1f, camera.getCameraRatio(), 0);

        // The timer button must store 1 in the pane preference read by getPhotoPanesSpaceTime.
        click(R.id.ib_timer);
        assertEquals(1, ApplicationPreference.getPhotoPanesSpaceTime());
        // Choosing pane root 2 sets the camera ratio to that root's first pane. It also adds an
        // ImageView with a drawable as the camera layout's last child.
        row(R.id.hlv_ratios, 4 + 2).performClick();
        assertEquals(AppPaths.PANE_ROOTS[2].getPanes()[0].getRatio(), camera.getCameraRatio(), 0);
        assertNotNull(((ImageView) camera.getChildAt(camera.getChildCount() - 1)).getDrawable());

        // A single shutter click, followed by four 1.1-second steps of the main looper with an
        // idle after each, lets the timed captures run. A frame at index 3 shows that a fourth
        // pane was filled.
        click(R.id.shutter_view);
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            AppStart.idle();
        }
        PhotoLayout layout = (PhotoLayout) PhotoSession.getLayout();
        assertSame(AppPaths.PANE_ROOTS[2], layout.getPaneRoot());
        assertNotNull(layout.getFrame(3));
        assertEquals(1, PhotoSession.getMode());
    }

    @Test
    public void morePanelSetsFlashTimerLomoAndOpensTheSettings() {
        // The flash button lives in the more panel, and the flash starts off.
        click(R.id.iv_more);
        assertFalse(camera.isFlashOn());
        click(R.id.ib_flash);
        assertEquals(1, ApplicationPreference.getFlashLightMode());
        assertTrue(camera.isFlashOn());

        // With lomo stored as enabled, applying the filter at index 2 afterwards must give that
        // filter lomo as well.
        click(R.id.ib_lomo);
        assertTrue(ApplicationPreference.isLomoEnable());
        FilterBean lomo = FilterManager.getFilters().get(2);
        FilterManager.applyFilter(lomo, null);
        AppStart.idle();
        assertTrue(lomo.isLomoEnable());

        // The delay button stores 3, and the next shutter click starts a countdown that shows "3".
        click(R.id.ib_delay);
        assertEquals(3, ApplicationPreference.getPhotographDelayTime());
        click(R.id.shutter_view);
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_attention)).getText().toString());

        // The back button closes the more panel, so the flash button is no longer shown.
        click(R.id.ib_setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(R.id.ib_menu_back);
        assertFalse(main.findViewById(R.id.ib_flash).isShown());
    }

    @Test
    public void filterPanelAppliesCollectsAndOpensTheStore() {
        click(R.id.ib_filters);
        List<FilterBean> filters = FilterManager.getFilters();
        // Clicking row 1 must make that exact FilterBean current, set AppRuntime's initStatus to
        // its name and mark the row selected.
        FilterBean chosen = filters.get(1);
        row(R.id.rcv_filters, 1).performClick();
        AppStart.idle();
        assertSame(chosen, FilterManager.getCurrentFilter());
        assertEquals(chosen.getName(), AppRuntime.getInstance().initStatus);
        assertTrue(row(R.id.rcv_filters, 1).isSelected());

        // A long click collects the filter. It moves to the front of the same list, and its name
        // is added to the "collected" set in the "filters" preferences. A long click at the front
        // uncollects it, and it returns to index 3.
        FilterBean favourite = filters.get(3);
        row(R.id.rcv_filters, 3).performLongClick();
        assertSame(favourite, filters.get(0));
        assertTrue(main.getSharedPreferences("filters", Context.MODE_PRIVATE)
                .getStringSet("collected", null).contains(favourite.getName()));
        row(R.id.rcv_filters, 0).performLongClick();
        assertSame(favourite, filters.get(3));
        assertFalse(FilterManager.getInstance().isCollected(favourite));
        assertFalse(main.getSharedPreferences("filters", Context.MODE_PRIVATE)
                .getStringSet("collected", null).contains(favourite.getName()));

        click(R.id.ib_store);
        assertEquals(FilterStoreActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stickerPanelDownloadsAndAppliesALiveStickerWithItsShape() throws Exception {
        // The server is stopped in finally, so a failed assertion does not leave it running for
        // later tests.
        ReplacementServer server = ReplacementServer.start();
        try {
            // Clearing the cached sticker list makes the panel fetch its stickers again. The wait
            // ends once 3 items are listed.
            DynamicStickerModel.getInstance().getStickerList().clear();
            click(R.id.ib_sticker);
            final RecyclerView list = (RecyclerView) main.findViewById(R.id.rc_stickers);
            AppStart.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return list.getAdapter().getItemCount() == 3;
                }
            });
            // Tapping a preview starts the download. The wait lasts until that item's download
            // state reads 2.
            row(R.id.rc_stickers, 1).findViewById(R.id.iv_preview).performClick();
            AppStart.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return DynamicStickerModel.getInstance().getStickerList().get(1).getDownlaodState() == 2;
                }
            });
            // The downloaded material must be a file, with a preview of the same name in the
            // preview folder. Its path must appear in the log under the FaceUnityStandIn tag, and
            // the row's select hint must be visible.
            String item = DynamicStickerModel.getInstance().getStickerList().get(1).getMateriaPath();
            assertTrue(new File(item).isFile());
            assertTrue(new File(AppPaths.stickerPreviewDir, new File(item).getName()).isFile());
            assertTrue(ShadowLog.getLogsForTag("FaceUnityStandIn").toString().contains(item));
            assertEquals(View.VISIBLE, row(R.id.rc_stickers, 1).findViewById(R.id.iv_select_hint).getVisibility());

            // Applying this sticker shows the shape controls, and progress 40 must come out as a
            // 0.4 shape level within 0.001.
            assertTrue(main.findViewById(R.id.ll_shape_layout).isShown());
            ((SeekBar) main.findViewById(R.id.sb_shape)).setProgress(40);
            assertEquals(0.4f, com.faceunity.a.a().e(), 0.001f);
            assertEquals(0.4f, DynamicStickerModel.getInstance().getStickerShapeLevel(), 0.001f);
        } finally {
            server.stop();
        }
    }
}
