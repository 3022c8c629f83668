/*
 * Tests the collage photo picker: its photo grid, picking and unpicking, the album list, the
 * layout templates offered for the picked count, and drawing the chosen template into a file.
 * openPicker registers MediaRows as the media provider, writes five single-colour JPEGs and
 * inserts their paths as rows. It also records each path's colour in colorOf, so pixels in a drawn
 * collage can be matched back to photos. The tests drive the picker only through clicks and touch
 * events, idling after each step. They read the results from its fields, such as collageImageList
 * and templateAdapter.
 */
package com.nordetix.selfiecamera.PhotoGridPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.AppStart;
import com.nordetix.selfiecamera.PhotoGridPage.newCollageView.CustomView.CollageCombineView;
import com.nordetix.selfiecamera.PhotoGridPage.newCollageView.DataStruct.CollageImage;
import com.nordetix.selfiecamera.activity.ImagePostProductionActivity;
import com.nordetix.selfiecamera.utils.BitmapUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Native graphics mode makes bitmaps hold real pixels, which the colour checks on the written and
 * decoded collage depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {
    /**
     * Index i is photo i's colour; photos 0 to 3 are written to DCIM/Camera, and photo 4 to
     * Download.
     */
    private static final int[] COLORS = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW, Color.WHITE};
    /**
     * Maps each written file path to its colour, so a drawn pixel can be compared with the photo
     * at a given place in collageImageList.
     */
    private final Map<String, Integer> colorOf = new HashMap<String, Integer>();
    private Activity main;
    private NewCollagePhotoSelectActivity picker;

    /** The media library as the picker reads it: the image rows inserted, newest first. */
    public static class MediaRows extends ContentProvider {
        /**
         * insert adds at index 0, so query returns rows newest first: after inserting photos 0 to
         * 4, the cursor holds 4, 3, 2, 1, 0.
         */
        private final List<ContentValues> rows = new ArrayList<ContentValues>();

        public boolean onCreate() {
            return true;
        }

        public Uri insert(Uri uri, ContentValues values) {
            rows.add(0, values);
            return uri;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns are filled by looking up each projection name in the row's ContentValues,
            // giving null for names the row lacks; selection, arguments and sort order are
            // ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Four photos in DCIM/Camera and one in Download, each of one colour; the album button opens the picker. */
    @Before
    public void openPicker() throws Exception {
        // "media" is MediaStore's authority, so the picker's queries on MediaStore.Images URIs are
        // answered by MediaRows.
        Robolectric.setupContentProvider(MediaRows.class, "media");
        main = AppStart.launch();
        for (int i = 0; i < COLORS.length; i++) {
            // For example, i = 2 gives DCIM/Camera/2.jpg and i = 4 gives Download/4.jpg, which
            // yields two folders for the album list.
            File file = new File(Environment.getExternalStorageDirectory(), (i < 4 ? "DCIM/Camera/" : "Download/") + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLORS[i]);
            // JPEG at quality 95 is lossy, so decoded colours only come close to the written ones;
            // assertNear allows for that.
            BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, 95);
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DATA, file.getPath());
            main.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
            colorOf.put(file.getPath(), COLORS[i]);
        }
        picker = open(new Intent());
    }

    /** Its message listeners go with it: the message bus outlives a test. */
    @After
    public void closePicker() {
        AppStart.controllerOf(picker).pause().stop().destroy();
    }

    private NewCollagePhotoSelectActivity open(Intent extras) {
        main.findViewById(R.id.ib_album).performClick();
        Intent started = shadowOf(main).peekNextStartedActivity();
        // The extras are added before AppStart.follow is called; an empty Intent adds none.
        started.putExtras(extras);
        return (NewCollagePhotoSelectActivity) AppStart.follow(main);
    }

    private RecyclerView grid() {
        return (RecyclerView) picker.findViewById(R.id.rc_edit_replace);
    }

    private View cell(int position) {
        // There is no scroll here, so the position must already be laid out; otherwise the holder
        // is null and itemView throws.
        return grid().findViewHolderForAdapterPosition(position).itemView;
    }

    private void pick(int... positions) {
        for (int position : positions) {
            // Each tap is idled before the next position is tapped, so the selection state has
            // settled.
            cell(position).findViewById(R.id.iv_edit_photo).performClick();
            AppStart.idle();
        }
    }

    private boolean marked(int position) {
        return cell(position).findViewById(R.id.fl_select_flag).getVisibility() == View.VISIBLE;
    }

    @Test
    public void photosArePickedFromTheGridOrAnAlbumAndBackGoesInStages() {
        assertEquals(5, grid().getAdapter().getItemCount());
        // Cells are a quarter of the screen width tall: on a 320 px wide screen, 80 px.
        assertEquals(picker.getResources().getDisplayMetrics().widthPixels / 4, cell(0).getHeight());
        pick(0, 1);
        assertTrue(marked(0) && marked(1));
        // a picked photo tapped again is put back
        pick(0);
        assertFalse(marked(0));
        // Picking positions 0 and 1, then tapping 0 again, leaves one image: the row at position
        // 1, which is photo 3 because rows come newest first.
        assertEquals(1, picker.collageImageList.size());

        picker.findViewById(R.id.tv_folder_select).performClick();
        AppStart.idle();
        ListView albums = (ListView) picker.gallerySelectFragment.getView();
        assertTrue(picker.gallerySelectFragment.isVisible());
        // Three entries: "All photos" plus the DCIM/Camera and Download folders.
        assertEquals(3, albums.getCount());
        // Position 2 is the album with four photos, which is DCIM/Camera; inside it, photo 3 is
        // again at position 0.
        albums.performItemClick(null, 2, 2);
        AppStart.idle();
        assertFalse(picker.gallerySelectFragment.isVisible());
        assertEquals(4, grid().getAdapter().getItemCount());
        // the photo picked in "All photos" is marked in its own album too, and a tap puts it back
        assertTrue(marked(0));
        pick(0);
        assertTrue(picker.collageImageList.isEmpty());
        // In the Camera album, position 2 is photo 1; it becomes the only picked image.
        pick(2);

        picker.findViewById(R.id.tv_folder_select).performClick();
        // The first delete press only closes the open album list, and the picked photo stays; the
        // second press removes it.
        picker.findViewById(R.id.iv_delete).performClick();
        AppStart.idle();
        assertFalse(picker.gallerySelectFragment.isVisible());
        assertEquals(1, picker.collageImageList.size());
        picker.findViewById(R.id.iv_delete).performClick();
        AppStart.idle();
        assertTrue(picker.collageImageList.isEmpty());
        assertFalse(marked(2));
        assertFalse(picker.isFinishing());
        // With nothing picked and no album list open, back finishes the picker.
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
    }

    private RecyclerView templates() {
        return (RecyclerView) picker.findViewById(R.id.rl_layout_list);
    }

    private CollageCombineView template(int position) {
        return (CollageCombineView) templates().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ccv_collage_view);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and metaState is 0; the event is recycled
        // after dispatch because obtain takes it from a pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void theTemplatesForThePhotoCountShowThemAndTheChosenOneSwapsPiecesByDrag() {
        pick(0, 1, 2);
        assertEquals(View.VISIBLE, templates().getVisibility());
        // Three picks give two templates, the first with three pieces; removing photo 1 (position
        // 2) leaves two picks and two templates of two pieces each.
        assertEquals(2, templates().getAdapter().getItemCount());
        assertEquals(3, template(0).getCollageLayout().getChildCount());
        pick(2);
        assertEquals(2, templates().getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(2, template(i).getCollageLayout().getChildCount());
        }
        // A copy is taken so that reordering of the live list after the drags can be detected.
        List<CollageImage> images = new ArrayList<CollageImage>(picker.collageImageList);
        // the second template is not chosen: a drag on it only chooses it
        View second = templates().findViewHolderForAdapterPosition(1).itemView;
        drag(second);
        assertEquals(images, picker.collageImageList);
        assertEquals(1, picker.templateAdapter.getCurrSelectedIndex());
        // on the chosen one (top and bottom) the top photo is dropped on the bottom one
        drag(templates().findViewHolderForAdapterPosition(1).itemView);
        // The two images have traded places: the one that was second is now first.
        assertEquals(images.get(1), picker.collageImageList.get(0));
        assertEquals(images.get(0), picker.collageImageList.get(1));
    }

    private static void drag(View preview) {
        // The drag runs down the vertical centre line from 30% to 70% of the preview height; in
        // the top-and-bottom template, that goes from the top piece to the bottom one.
        float x = preview.getWidth() / 2f;
        touch(preview, MotionEvent.ACTION_DOWN, x, preview.getHeight() * 0.3f);
        touch(preview, MotionEvent.ACTION_MOVE, x, preview.getHeight() * 0.7f);
        touch(preview, MotionEvent.ACTION_UP, x, preview.getHeight() * 0.7f);
        AppStart.idle();
    }

    private void next() {
        picker.findViewById(R.id.ib_next).performClick();
        AppStart.idle();
    }

    @Test
    public void nextDrawsTheChosenTemplateIntoAFileForTheEditorOrBackToTheGallery() {
        pick(0, 1);
        next();
        // With no OPEN_FROM_GALLERY extra, next leads to the editor, whose EXTRA_STREAM Uri names
        // the written collage file.
        Activity editor = AppStart.follow(picker);
        assertTrue(editor instanceof ImagePostProductionActivity);
        Uri stream = editor.getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        Bitmap collage = BitmapFactory.decodeFile(stream.getPath());
        assertEquals(collage.getWidth(), collage.getHeight());
        // left and right halves: the photos in the order of the image list
        int left = collage.getPixel(collage.getWidth() / 4, collage.getHeight() / 2);
        int right = collage.getPixel(collage.getWidth() * 3 / 4, collage.getHeight() / 2);
        assertNear(colorOf.get(picker.collageImageList.get(0).path), left);
        assertNear(colorOf.get(picker.collageImageList.get(1).path), right);
        // The wait dialog must be dismissed once the file is written.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Both screens are destroyed here, because the @After only destroys the picker held in the
        // field, which is replaced next.
        AppStart.controllerOf(editor).pause().stop().destroy();
        AppStart.controllerOf(picker).pause().stop().destroy();

        // Opened with OPEN_FROM_GALLERY, next finishes the picker with RESULT_OK instead of
        // starting the editor.
        picker = open(new Intent().putExtra(NewCollagePhotoSelectActivity.OPEN_FROM_GALLERY, true));
        pick(0, 1);
        next();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }

    private static void assertNear(int expected, int actual) {
        // Each channel may differ by less than 40: for example, pure red decoded as (248, 4, 6)
        // passes, and (200, 0, 0) fails.
        assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) < 40
                && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }

    @Test
    public void withNoTemplateForThePhotoCountNextSaysSoAndTheWaitGoes() {
        pick(0, 1, 2, 3, 4);
        // Five photos have no template, so the template list is empty; next then shows the
        // create-failed toast, hides the wait dialog and leaves the picker open.
        assertEquals(0, templates().getAdapter().getItemCount());
        next();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(picker.getString(R.string.image_create_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }
}
