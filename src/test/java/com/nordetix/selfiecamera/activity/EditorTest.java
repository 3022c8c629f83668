/*
 * Exercises the photo editor, opened either by an ACTION_EDIT intent carrying an image file or
 * from the preview after a camera shot. Setup launches the main screen. Both open and openPhoto
 * store the new editor in the editor field and wait until its bitmap is decoded. Teardown stops
 * any stub server the test started, then destroys the editor and then the main screen. Helpers tap
 * views and idle the main looper, wait for list rows to be bound before tapping them, and build
 * raw touch events. Tests read the editor's fields (bitmap, currentFilter, modified, saveFile,
 * stickerView) after each step.
 */
package com.nordetix.selfiecamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.AppStart;
import com.nordetix.selfiecamera.FilterStorePage.FilterStoreTest;
import com.nordetix.selfiecamera.bean.FilterBean;
import com.nordetix.selfiecamera.bean.FilterManager;
import com.nordetix.selfiecamera.sticker.StickerView;
import com.nordetix.selfiecamera.utils.BitmapUtils;
import com.nordetix.selfiecamera.utils.FileUtils;
import com.nordetix.selfiecamera.utils.DeliverMessage;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private Activity main;
    private ImagePostProductionActivity editor;
    private ReplacementServer server;

    @Before
    public void startApp() {
        main = AppStart.launch();
    }

    @After
    public void stop() {
        // Only tests that need the network set server, so it is null in the rest.
        if (server != null) {
            server.stop();
        }
        close();
        // the camera's filter panel is a single instance: free it for the next screen
        AppStart.controllerOf(main).pause().stop().destroy();
    }

    /**
     * Skips an editor that is already destroyed. This lets open call it before replacing the field
     * and lets teardown call it again without destroying the same activity twice.
     */
    private void close() {
        if (editor != null && !editor.isDestroyed()) {
            AppStart.controllerOf(editor).pause().stop().destroy();
        }
    }

    /** Another app hands over the image as ACTION_EDIT does: the image is the intent's data. */
    private ImagePostProductionActivity open(Uri image) {
        // A second open in one test destroys the earlier editor first.
        close();
        main.startActivity(new Intent(Intent.ACTION_EDIT).setDataAndType(image, "image/jpeg"));
        // The editor is the activity that main has just started.
        editor = (ImagePostProductionActivity) AppStart.follow(main);
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The wait also ends on isFinishing, because an unreadable image makes the editor
                // leave without ever setting a bitmap; the missing-file test depends on this.
                return editor.bitmap != null || editor.isFinishing();
            }
        });
        return editor;
    }

    /** A photo taken on the camera, opened with the preview's edit button. */
    private ImagePostProductionActivity openPhoto() {
        // PreviewTest.shoot waits until the preview shows its result text, so the edit button is
        // only pressed after processing has ended.
        PreviewActivity preview = PreviewTest.shoot(main);
        preview.findViewById(R.id.ib_image_post_producation).performClick();
        editor = (ImagePostProductionActivity) AppStart.follow(preview);
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Unlike open, only a decoded bitmap ends this wait, since a camera photo is
                // expected to load.
                return editor.bitmap != null;
            }
        });
        return editor;
    }

    /**
     * A solid-colour ARGB_8888 bitmap; eraseColor fills every pixel, which is what lets later
     * checks read a colour at any point.
     */
    private static Bitmap plain(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        AppStart.idle();
    }

    /**
     * Rows exist only after the list has laid them out, so the wait polls for the holder at
     * position before clicking its item view. The idle then runs whatever the click posted.
     */
    private static void clickRow(final RecyclerView list, final int position) {
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.findViewHolderForAdapterPosition(position) != null;
            }
        });
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppStart.idle();
    }

    @Test
    public void anImageFromAnotherAppIsDecodedAndShown() throws Exception {
        File photo = new File(AppPaths.tempDir, "sent.jpg");
        // A 300 by 400 JPEG at quality 90 in the temp folder; the size checks below show the
        // editor keeps the image's full dimensions.
        BitmapUtils.saveBitmap(plain(300, 400, Color.BLUE), photo, Bitmap.CompressFormat.JPEG, 90);
        open(Uri.fromFile(photo));
        assertFalse(editor.isFinishing());
        assertEquals(300, editor.bitmap.getWidth());
        assertEquals(400, editor.bitmap.getHeight());
    }

    @Test
    public void anImageThatCannotBeReadSaysSoAndLeaves() {
        // This file is never written, so decoding fails and the editor must toast and finish.
        open(Uri.fromFile(new File(AppPaths.tempDir, "missing.jpg")));
        assertEquals(editor.getString(R.string.image_load_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aFilterPickedInThePanelShowsOnThePhoto() throws Exception {
        openPhoto();
        click(R.id.ib_filters);
        // Position 1 is the second entry of FilterManager's list, so the editor's current filter
        // must equal that same entry.
        clickRow((RecyclerView) editor.findViewById(R.id.rcv_filters), 1);
        assertEquals(FilterManager.getFilters().get(1), editor.currentFilter);
        assertTrue(editor.modified);
        // a favourite taken back is kept so
        RecyclerView filters = (RecyclerView) editor.findViewById(R.id.rcv_filters);
        // The set is read with a null default, so isEmpty would throw if the key had never been
        // written. The assertion therefore needs the stored set to exist and be empty after both
        // long presses.
        filters.findViewHolderForAdapterPosition(3).itemView.performLongClick();
        filters.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertTrue(editor.getSharedPreferences("filters", Context.MODE_PRIVATE).getStringSet("collected", null).isEmpty());
        // The menu's back button must leave the first fragment in the manager hidden rather than
        // removed.
        click(R.id.ib_menu_back);
        assertTrue(editor.getSupportFragmentManager().getFragments().get(0).isHidden());
    }

    /** Opens the sticker panel, its first category, and taps its first sticker once it is cached. */
    private void pickSticker(int times) throws Exception {
        // The server field doubles as a first-call marker. Only the first call starts the server,
        // opens the sticker panel and its first category, and waits for the cache. Later calls go
        // straight to tapping in the panel that is still open.
        if (server == null) {
            server = ReplacementServer.start();
            click(R.id.ib_sticker);
            clickRow((RecyclerView) editor.findViewById(R.id.rcv_cates), 0);
            AppStart.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // The sticker counts as ready once the image loader's disk cache holds its
                    // URL, built from the image_url_start string plus the sticker path.
                    return ImageLoader.getInstance().getDiskCache().get(
                            editor.getString(R.string.image_url_start) + "sticker/bestme/01/01.png") != null;
                }
            });
        }
        for (int i = 0; i < times; i++) {
            // Each pass taps row 1 of the sticker list once, so times is the number of sticker
            // taps.
            clickRow((RecyclerView) editor.findViewById(R.id.rcv_stickers), 1);
        }
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, and the last argument is the meta state. The
        // event is recycled after dispatch because obtain takes it from a shared pool.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A single move between down and up, so the view sees the whole offset in one step.
     */
    private static void drag(View view, float x, float y, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    @Test
    public void aStickerLandsOnThePhotoAndMovesTurnsAndGoesByItsHandles() throws Exception {
        openPhoto();
        pickSticker(1);
        StickerView stickers = editor.stickerView;
        View first = stickers.getChildAt(0);
        // The drag starts 5 px inside the sticker's top-left corner and ends at left - 95, top -
        // 95. That is a move of -100 on each axis, which the two translation checks expect.
        drag(stickers, first.getLeft() + 5, first.getTop() + 5, first.getLeft() - 95, first.getTop() - 95);
        assertEquals(-100, first.getTranslationX(), 0.01);
        assertEquals(-100, first.getTranslationY(), 0.01);
        // back to the categories, whose first one opens its stickers again
        View stickerList = editor.findViewById(R.id.rcv_stickers);
        ((View) stickerList.getParent()).findViewById(R.id.ib_back_cate).performClick();
        // One second of looper time runs the delayed work the back tap posted, so the sticker list
        // is hidden before its visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, stickerList.getVisibility());
        clickRow((RecyclerView) editor.findViewById(R.id.rcv_cates), 0);
        assertEquals(View.VISIBLE, stickerList.getVisibility());
        // a second sticker lays the view out again: the first keeps its place
        pickSticker(1);
        assertEquals(2, stickers.getStickerCount());
        // the delete handle sits on the frame's top-left corner, the rotate handle on its bottom-right
        touch(stickers, MotionEvent.ACTION_DOWN, first.getLeft() - 101, first.getTop() - 101);
        touch(stickers, MotionEvent.ACTION_UP, first.getLeft() - 101, first.getTop() - 101);
        assertEquals(1, stickers.getStickerCount());
        // With the first sticker removed, child 0 is now the second one.
        View second = stickers.getChildAt(0);
        // The drag starts 1 px past the bottom-right corner and moves 59 px to the right; on the
        // rotate handle it must both turn the sticker and scale it above 1.
        drag(stickers, second.getRight() + 1, second.getBottom() + 1, second.getRight() + 60, second.getBottom() + 1);
        assertNotEquals(0, second.getRotation(), 0.01);
        assertTrue(second.getScaleX() > 1);
    }

    @Test
    public void theEleventhStickerIsRefused() throws Exception {
        openPhoto();
        // Eleven taps on the same sticker: the count stops at ten, and the last toast is the
        // sticker_count_max message formatted with 10.
        pickSticker(11);
        assertEquals(10, editor.stickerView.getStickerCount());
        assertEquals(editor.getString(R.string.sticker_count_max, 10), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesThePhotoWithItsStickersThenShareOffersIt() throws Exception {
        openPhoto();
        // A 60 by 60 red PNG is handed to onStickerSelected by path, so this test needs no server.
        File sticker = new File(AppPaths.tempDir, "sticker.png");
        BitmapUtils.saveBitmap(plain(60, 60, Color.RED), sticker, Bitmap.CompressFormat.PNG, 100);
        editor.onStickerSelected(sticker.getPath());
        AppStart.idle();
        // a save folder that cannot be written: the save says so and the photo stays unsaved
        File folder = editor.saveFile.getParentFile();
        FileUtils.deleteFile(folder.getPath());
        new FileOutputStream(folder).close();
        click(R.id.ib_save);
        // The save reports its outcome by toast, so the wait watches for the failure text.
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return editor.getString(R.string.image_create_failed).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertTrue(editor.modified);
        // The media scanner was never given the path, and modified stays true, so a failed save
        // leaves the photo counted as unsaved.
        assertFalse(ShadowMediaScannerConnection.getSavedPaths().contains(editor.saveFile.getAbsolutePath()));
        // Removing the plain file and recreating the folder lets the second save succeed.
        folder.delete();
        folder.mkdirs();
        click(R.id.ib_save);
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Success means the file exists and modified has been cleared.
                return editor.saveFile.isFile() && !editor.modified;
            }
        });
        AppStart.idle();
        Bitmap saved = BitmapFactory.decodeFile(editor.saveFile.getPath());
        // The saved image has the editor bitmap's width, so stickers are drawn onto the full-size
        // photo.
        assertEquals(editor.bitmap.getWidth(), saved.getWidth());
        // the sticker sits in the middle of the photo
        int middle = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // The thresholds (red above 200, blue below 60) accept a mostly red centre pixel rather
        // than an exact colour.
        assertTrue(Color.red(middle) > 200 && Color.blue(middle) < 60);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(editor.saveFile.getAbsolutePath()));
        assertEquals(editor.getString(R.string.photo_save_completed),
                ((TextView) editor.findViewById(R.id.tv_save_result_attention)).getText().toString());

        // Once the photo is saved, tapping save again opens the share dialog instead of saving
        // again.
        click(R.id.ib_save);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tv_facebook).performClick();
        Intent sent = shadowOf(editor).getNextStartedActivity();
        // The first share row targets one fixed package and passes the saved file's URI as
        // EXTRA_STREAM.
        assertEquals("com.facebook.katana", sent.getPackage());
        assertEquals(Uri.fromFile(editor.saveFile), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // With checkActivities(true), Robolectric makes startActivity fail for intents no
        // installed app can handle. The next row's app is not installed, so it must toast
        // cannot_find_app.
        shadowOf(editor.getApplication()).checkActivities(true);
        share.findViewById(R.id.tv_whatapp).performClick();
        assertEquals(editor.getString(R.string.cannot_find_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backLeavesAnUneditedPhotoAndAsksBeforeDroppingEdits() throws Exception {
        openPhoto();
        // With no edits made, back leaves at once.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());

        openPhoto();
        // Choosing a filter directly marks the photo as modified, so the back button now asks
        // before leaving.
        editor.onFilterSelected(FilterManager.getFilters().get(1));
        click(R.id.ib_back);
        assertFalse(editor.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms dropping the edits; the idle runs the click's work, after
        // which the editor is finishing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aDownloadedFilterHandedOverIsUsedOnThePhoto() throws Exception {
        openPhoto();
        FilterBean downloaded = FilterManager.getFilters().get(2);
        // The USE_FILTER message carries only the filter's path; the open editor must resolve it
        // to the same list entry, apply it and mark the photo modified.
        MessageDeliverHelper.getInstance().sendMessage(
                new DeliverMessage(MessageDeliverHelper.MessageTag.USE_FILTER, downloaded.getPath()));
        assertEquals(downloaded, editor.currentFilter);
        assertTrue(editor.modified);
    }

    private static String nameAt(RecyclerView list, int position) {
        // Scrolling and idling lays the row out first; for an off-screen row
        // findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        AppStart.idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void aFilterDownloadedFromTheEditorsStoreIsUsedAndListedAtOnce() throws Exception {
        // Started before openPhoto because this test downloads from the store opened inside the
        // editor.
        server = ReplacementServer.start();
        openPhoto();
        // The camera's current filter is kept so the test can show that a download from the editor
        // leaves it unchanged.
        FilterBean current = FilterManager.getCurrentFilter();
        click(R.id.ib_filters);
        click(R.id.ib_store);
        Activity store = AppStart.follow(editor);
        // Cell 0 of the store grid opens the first store filter's download page.
        FilterStoreTest.cell(FilterStoreTest.grid(store, 4), 0).findViewById(R.id.iv_preview).performClick();
        final FilterDownloadActivity page = (FilterDownloadActivity) AppStart.follow(store);
        // The first tap downloads. After the wait, the same button applies the filter, which here
        // goes to the editor and not the camera.
        page.findViewById(R.id.tv_download).performClick();
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !page.downloading;
            }
        });
        page.findViewById(R.id.tv_download).performClick();
        assertEquals("Dawn", editor.currentFilter.getName());
        assertSame(current, FilterManager.getCurrentFilter());
        // The new filter's index in the shared FilterManager list is where both lists below must
        // show it.
        int position = FilterManager.getFilters().indexOf(editor.currentFilter);

        // the camera's filter panel and My filters list it
        main.findViewById(R.id.ib_filters).performClick();
        AppStart.idle();
        assertEquals("Dawn", nameAt((RecyclerView) main.findViewById(R.id.rcv_filters), position));
        main.findViewById(R.id.iv_more).performClick();
        AppStart.idle();
        main.findViewById(R.id.ib_setting).performClick();
        Activity settings = AppStart.follow(main);
        // The settings menu item download_filters opens the My filters list.
        shadowOf(settings).clickMenuItem(R.id.download_filters);
        Activity myFilters = AppStart.follow(settings);
        assertEquals("Dawn", nameAt((RecyclerView) myFilters.findViewById(R.id.rv_filter_list), position));
    }
}
