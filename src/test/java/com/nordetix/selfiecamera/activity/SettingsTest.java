/*
 * Drives the settings screen through Robolectric. Each test starts from the camera activity, opens
 * its more panel, taps the settings button and follows the started intent into a live
 * SettingActivity. From there it acts on views, menu items and the screens they start. The click
 * helper reads the next started intent, while open follows it into the new activity, and
 * AppStart.idle runs queued main-thread work between steps. Assertions check stored preferences,
 * files on emulated storage and the resulting views. The camera activity is destroyed after each
 * test.
 */
package com.nordetix.selfiecamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.AppStart;
import com.nordetix.selfiecamera.ApplicationPreference;
import com.nordetix.selfiecamera.bean.FilterBean;
import com.nordetix.selfiecamera.bean.FilterManager;
import com.nordetix.selfiecamera.bean.PhotoLayout;
import com.nordetix.selfiecamera.bean.PhotoSession;
import com.nordetix.selfiecamera.dialogs.RateUsTellUsDialog;
import com.nordetix.selfiecamera.utils.FileUtils;
import com.nordetix.selfiecamera.utils.FilterPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** The settings screen, opened from the camera's more panel, and the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The camera activity stays in a field so teardown can destroy it and tests can shoot photos
     * with it after changing a setting.
     */
    private Activity main;
    private SettingActivity settings;

    /**
     * The settings button sits in the more panel, so the panel is opened and the looper idled
     * before that button is clicked.
     */
    @Before
    public void openSettings() {
        main = AppStart.launch();
        main.findViewById(R.id.iv_more).performClick();
        AppStart.idle();
        main.findViewById(R.id.ib_setting).performClick();
        // The cast fails the test if the settings button started anything other than
        // SettingActivity.
        settings = (SettingActivity) AppStart.follow(main);
    }

    @After
    public void closeApp() {
        // Only the camera activity is driven through pause, stop and destroy here.
        AppStart.controllerOf(main).pause().stop().destroy();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only what this click
     * started. It gives null if the click started nothing.
     */
    private Intent click(int id) {
        settings.findViewById(id).performClick();
        AppStart.idle();
        return shadowOf(settings).getNextStartedActivity();
    }

    /**
     * Unlike click, this turns the started intent into a running activity and returns it.
     */
    private Activity open(int id) {
        settings.findViewById(id).performClick();
        return AppStart.follow(settings);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void switchesSetWhatTheCameraFollowsAndEntriesOpenTheirScreens() {
        // Auto-save is switched on before the shutter fires. The captured request at index 0 of
        // the session layout must then report mirror off.
        click(R.id.switch_mirror);
        click(R.id.switch_auto_save);
        assertTrue(ApplicationPreference.isAutoSave());
        main.findViewById(R.id.shutter_view).performClick();
        AppStart.idle();
        assertFalse(((PhotoLayout) PhotoSession.getLayout()).getRequest(0).isMirror());

        // Each entry is checked by the class name of the component its intent targets.
        assertEquals(PathSelectActivity.class.getName(), click(R.id.linear_path_select).getComponent().getClassName());
        assertEquals(WatermarkActivity.class.getName(), click(R.id.tv_watermark).getComponent().getClassName());
        assertEquals(GuideActivity.class.getName(), click(R.id.tv_hints).getComponent().getClassName());
        Intent feedback = click(R.id.tv_feedback);
        // The feedback intent's data URI must carry the feedback address string as its
        // scheme-specific part.
        assertEquals(settings.getString(R.string.feedback_email), feedback.getData().getSchemeSpecificPart());
        Intent share = click(R.id.tv_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(settings.getString(R.string.share_msg)));
        // Decoding the path of the attached stream URI proves that a readable image file is shared
        // along with the text.
        assertNotNull(BitmapFactory.decodeFile(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()));
        // Toolbar items go through the options menu rather than view clicks, so the shadow clicks
        // them and the started intent is read directly.
        shadowOf(settings).clickMenuItem(R.id.item_manager);
        assertEquals(DownloadedResActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        shadowOf(settings).clickMenuItem(R.id.download_filters);
        assertEquals(FilterManageActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Rows are File objects, and the cast fails on any other type. The first row whose name
     * matches is clicked by position. If no row matches, an AssertionError names the missing
     * folder.
     */
    private void enter(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((File) list.getAdapter().getItem(i)).getName().equals(name)) {
                list.performItemClick(null, i, 0);
                AppStart.idle();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void theFolderChosenDownAndUpIsWherePhotosGo() {
        // The folder is created on emulated external storage before the picker opens, so that it
        // gets listed.
        File mine = new File(Environment.getExternalStorageDirectory(), "Pictures/Mine");
        mine.mkdirs();
        PathSelectActivity paths = (PathSelectActivity) open(R.id.linear_path_select);
        ListView list = (ListView) paths.findViewById(R.id.lv_paths);
        enter(list, "Pictures");
        enter(list, "Mine");
        // Mine is empty, so a count of 0 shows that the list holds only what is on disk, with no
        // parent row.
        assertEquals(0, list.getAdapter().getCount());
        // Tapping the current-path header goes up one level, back to Pictures, where Mine is
        // entered again. The choice is thus reached down, up and down.
        paths.findViewById(R.id.layout_current_path).performClick();
        enter(list, "Mine");
        shadowOf(paths).clickMenuItem(R.id.action_confirm);

        assertEquals(Activity.RESULT_OK, shadowOf(paths).getResultCode());
        // Robolectric does not deliver the result on its own, so the picker's result intent is
        // handed to the settings activity by hand.
        shadowOf(settings).receiveResult(paths.getIntent(), Activity.RESULT_OK, shadowOf(paths).getResultIntent());
        // The next save file's parent must be the chosen folder, and the description text must
        // show its path.
        assertEquals(mine, FileUtils.getNewSaveFile().getParentFile());
        assertEquals(mine.getPath(), ((TextView) settings.findViewById(R.id.tv_save_path_desc)).getText().toString());
    }

    @Test
    public void atTheStorageRootUpStaysAndBackCloses() {
        // Pictures makes sure the root listing has at least one folder to enter.
        new File(Environment.getExternalStorageDirectory(), "Pictures").mkdirs();
        PathSelectActivity paths = (PathSelectActivity) open(R.id.linear_path_select);
        ListView list = (ListView) paths.findViewById(R.id.lv_paths);
        // The root row count serves as the sign that the listing is back at the root.
        int rootCount = list.getAdapter().getCount();
        paths.findViewById(R.id.layout_current_path).performClick();
        assertEquals(rootCount, list.getAdapter().getCount());
        enter(list, "Pictures");
        // The first back press from a subfolder returns to the root listing instead of finishing.
        // The second press, at the root, finishes the activity.
        paths.onBackPressed();
        assertFalse(paths.isFinishing());
        assertEquals(rootCount, list.getAdapter().getCount());
        paths.onBackPressed();
        assertTrue(paths.isFinishing());
    }

    /**
     * Idling after opening lets the RecyclerView lay out its rows. Before layout,
     * findViewHolderForAdapterPosition can return null.
     */
    private RecyclerView watermarks() {
        RecyclerView list = (RecyclerView) open(R.id.tv_watermark).findViewById(R.id.rv_watermarks);
        AppStart.idle();
        return list;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChosenWatermarkIsKeptShownChosenAndPutOnTheNextPhoto() {
        RecyclerView list = watermarks();
        // On a fresh start the first watermark row is the selected one.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.isSelected());
        // Clicking the row at position 2 stores "watermark_3" as the chosen watermark.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("watermark_3", ApplicationPreference.getWatermark());

        // Reopening builds a new screen, which must read the stored choice: row 0 is not selected,
        // row 2 is, and row 2's image comes from watermark_3.
        list = watermarks();
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.isSelected());
        assertTrue(list.findViewHolderForAdapterPosition(2).itemView.isSelected());
        ImageView mark = (ImageView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_watermark);
        assertEquals(R.drawable.watermark_3, shadowOf(mark.getDrawable()).getCreatedFromResId());

        // the next photo carries it in its bottom-right corner
        ApplicationPreference.setAutoSave(true);
        // Auto-save was set just before, so the preview activity that the shot opens holds the
        // saved file.
        PreviewActivity preview = PreviewTest.shoot(main);
        Bitmap photo = BitmapFactory.decodeFile(preview.savedFile.getPath());
        // The pixel two in from the bottom-right edges is compared with the watermark drawable's
        // top-left pixel. Each channel is allowed a difference of 8 to absorb resampling and
        // encoding.
        int corner = photo.getPixel(photo.getWidth() - 2, photo.getHeight() - 2);
        int watermark = BitmapFactory.decodeResource(preview.getResources(), R.drawable.watermark_3).getPixel(0, 0);
        assertEquals(Color.red(watermark), Color.red(corner), 8);
        assertEquals(Color.green(watermark), Color.green(corner), 8);
        assertEquals(Color.blue(watermark), Color.blue(corner), 8);
    }

    @Test
    public void theGuidePagesThroughItsSevenImages() {
        // The guide's pager must hold exactly 7 pages.
        ViewPager pager = (ViewPager) open(R.id.tv_hints).findViewById(R.id.viewpager);
        assertEquals(7, pager.getAdapter().getCount());
        // The pager keeps only pages near the current one as children, so after jumping to index 6
        // the loop scans the live children for one drawn from setting_guide_7.
        pager.setCurrentItem(6);
        AppStart.idle();
        boolean lastShown = false;
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView page = (ImageView) pager.getChildAt(i);
            lastShown |= shadowOf(page.getDrawable()).getCreatedFromResId() == R.drawable.setting_guide_7;
        }
        assertTrue(lastShown);
    }

    /**
     * The rating entry opens a dialog, and the latest shown dialog is returned for the test to
     * tap.
     */
    private Dialog rate() {
        click(R.id.tv_comment_us);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void highRatingOpensTheStoreLowOneAsksAndLeadsToFeedback() {
        rate().findViewById(R.id.iv_star5).performClick();
        assertEquals(Uri.parse("market://details?id=" + settings.getPackageName()), shadowOf(settings).getNextStartedActivity().getData());

        // Two stars must close the rating dialog and open RateUsTellUsDialog. Its confirm button
        // then starts a SENDTO intent and closes that dialog too.
        Dialog mind = rate();
        mind.findViewById(R.id.iv_star2).performClick();
        assertFalse(mind.isShowing());
        Dialog tellUs = ShadowDialog.getLatestDialog();
        assertTrue(tellUs instanceof RateUsTellUsDialog);
        tellUs.findViewById(R.id.confirm).performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(settings).getNextStartedActivity().getAction());
        assertFalse(tellUs.isShowing());
    }

    /** A downloaded filter: a copy of a built-in one in the download folder, loaded. */
    private File download() throws Exception {
        // The files of a built-in filter folder are copied into a new my_download folder under the
        // download directory.
        File copy = new File(AppPaths.downloadDir, "my_download");
        copy.mkdirs();
        for (File f : new File(AppPaths.filterDir).listFiles()[1].listFiles()) {
            Files.copy(f.toPath(), new File(copy, f.getName()).toPath());
        }
        // Reloading the filters with the settings activity as context, then idling, lists the copy
        // as a downloaded filter before it is returned.
        FilterManager.getInstance().loadFilters(settings);
        AppStart.idle();
        return copy;
    }

    /**
     * Scrolling first and idling makes the row's view holder exist. Idling after the click lets
     * the dialog or toast it raises appear.
     */
    private View row(RecyclerView list, int position, int child) {
        list.scrollToPosition(position);
        AppStart.idle();
        View view = list.findViewHolderForAdapterPosition(position).itemView.findViewById(child);
        view.performClick();
        AppStart.idle();
        return view;
    }

    /**
     * Presses the positive button of the latest dialog, which must be a support AlertDialog for
     * the cast to pass.
     */
    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
    }

    @Test
    public void downloadedFiltersAndSelectedStickersAreDeleted() throws Exception {
        File filter = download();
        // Three empty sticker files are created, each with a preview file of the same name.
        for (String name : new String[]{"s1", "s2", "s3"}) {
            new File(AppPaths.allStickerDir, name).createNewFile();
            new File(AppPaths.stickerPreviewDir, name).createNewFile();
        }
        shadowOf(settings).clickMenuItem(R.id.item_manager);
        DownloadedResActivity res = (DownloadedResActivity) AppStart.follow(settings);
        RecyclerView filters = (RecyclerView) res.findViewById(R.id.rv_filter_list);
        // Deleting the filter currently in use is refused, and a str_filter_using toast is shown.
        row(filters, FilterManager.getFilters().indexOf(FilterManager.getCurrentFilter()), R.id.ib_delete);
        assertEquals(res.getString(R.string.str_filter_using), ShadowToast.getTextOfLatestToast());
        // A new FilterBean on the copy's path locates the downloaded filter. Confirming removes
        // both its folder and its list entry.
        row(filters, FilterManager.getFilters().indexOf(new FilterBean(filter.getPath())), R.id.ib_delete);
        confirm();
        assertFalse(filter.exists());
        assertFalse(FilterManager.getFilters().contains(new FilterBean(filter.getPath())));

        ((ViewPager) res.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The second pager page holds the stickers, and the delete menu item must be visible
        // there.
        AppStart.idle();
        assertTrue(res.menuItem.isVisible());
        RecyclerView stickers = (RecyclerView) res.findViewById(R.id.rv_sticker_list);
        int count = stickers.getAdapter().getItemCount();
        // Rows 0, 1 and 2 are tapped, then row 1 again, which toggles it off. That leaves rows 0
        // and 2 selected, as their hints show.
        for (int position : new int[]{0, 1, 2, 1}) {
            row(stickers, position, R.id.iv_preview);
        }
        assertEquals(View.VISIBLE, stickers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select_hint).getVisibility());
        assertEquals(View.INVISIBLE, stickers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_select_hint).getVisibility());
        // Confirming the delete removes s1 and s3 from both sticker folders and keeps s2, so the
        // list shrinks by 2.
        shadowOf(res).clickMenuItem(R.id.delete);
        confirm();
        assertFalse(new File(AppPaths.allStickerDir, "s1").exists());
        assertFalse(new File(AppPaths.stickerPreviewDir, "s3").exists());
        assertTrue(new File(AppPaths.allStickerDir, "s2").exists());
        assertEquals(count - 2, stickers.getAdapter().getItemCount());
    }

    @Test
    public void theFilterInUseInTheEditorIsNotDeleted() throws Exception {
        File filter = download();
        // Marking the downloaded filter as the editor's last filter makes the manage screen treat
        // it as in use, even though the camera uses another filter.
        FilterPreferences.getInstance().setLastFilter(new FilterBean(filter.getPath()));
        shadowOf(settings).clickMenuItem(R.id.download_filters);
        FilterManageActivity manage = (FilterManageActivity) AppStart.follow(settings);
        RecyclerView list = (RecyclerView) manage.findViewById(R.id.rv_filter_list);
        int position = FilterManager.getFilters().indexOf(new FilterBean(filter.getPath()));
        int count = list.getAdapter().getItemCount();
        row(list, position, R.id.ib_delete);
        assertEquals(manage.getString(R.string.str_filter_using), ShadowToast.getTextOfLatestToast());
        assertTrue(filter.exists());

        // Once the last filter is cleared, the same delete goes through after confirming, and the
        // list loses one row.
        FilterPreferences.getInstance().setLastFilter(null);
        row(list, position, R.id.ib_delete);
        confirm();
        assertFalse(filter.exists());
        assertEquals(count - 1, list.getAdapter().getItemCount());
    }
}
