/*
 * Drives the preview screen the camera shutter opens. It covers saving, autosave, sharing, edit
 * round trips, delete, back to capture, retaking one pane of a pane layout, and the send screen
 * with its tags and backgrounds. Setup launches the main screen and waits until the camera view
 * has a child and a current filter exists. shoot then taps the shutter, follows to the preview and
 * waits for its result text. Several tests make writing fail by placing a plain file where a
 * folder should be. The editor round trips replay the activity lifecycle by hand through the
 * controllers.
 */
package com.nordetix.selfiecamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.AppStart;
import com.nordetix.selfiecamera.ApplicationPreference;
import com.nordetix.selfiecamera.bean.FilterManager;
import com.nordetix.selfiecamera.bean.PhotoLayout;
import com.nordetix.selfiecamera.bean.PhotoSession;
import com.nordetix.selfiecamera.utils.FileUtils;
import com.nordetix.selfiecamera.widget.PhotoPaneView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

/** The preview the shutter opens: save, share, edit, delete, retake and the Instagram send. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    private MainActivity main;
    /**
     * Set by shoot, or directly by a test, so that teardown can destroy the preview.
     */
    private PreviewActivity preview;

    @Before
    public void startApp() {
        main = (MainActivity) AppStart.launch();
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A shot taken before the camera view and a filter exist could not be processed,
                // so setup waits for both.
                return main.cameraLayout.getChildAt(0) != null && FilterManager.getCurrentFilter() != null;
            }
        });
    }

    @After
    public void close() {
        // the preview's orientation listener is static
        if (preview != null && !preview.isDestroyed()) {
            AppStart.controllerOf(preview).pause().stop().destroy();
        }
    }

    /** Takes a photo and waits on the preview until the result text (processed or not) shows. */
    static PreviewActivity shoot(Activity main) {
        // Package-private and static so other tests in this package, such as the editor test, can
        // take a photo with it.
        main.findViewById(R.id.shutter_view).performClick();
        AppStart.idle();
        final PreviewActivity preview = (PreviewActivity) AppStart.follow(main);
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Any non-empty result text ends the wait, whether processing succeeded or failed.
                return ((TextView) preview.findViewById(R.id.tv_save_result_attention)).length() > 0;
            }
        });
        return preview;
    }

    private PreviewActivity shoot() {
        preview = shoot(main);
        return preview;
    }

    private String resultText() {
        return ((TextView) preview.findViewById(R.id.tv_save_result_attention)).getText().toString();
    }

    private void waitForText() {
        // Captures the current text and waits for it to change, for actions whose result replaces
        // an earlier message.
        final String before = resultText();
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !resultText().equals(before);
            }
        });
    }

    private void click(int id) {
        preview.findViewById(id).performClick();
        AppStart.idle();
    }

    @Test
    public void theSaveButtonCopiesTheProcessedPhotoIntoTheSaveFolder() {
        shoot();
        assertEquals(preview.getString(R.string.image_proccess_completed), resultText());
        assertNotNull(preview.findViewById(R.id.preview_single));
        // Processing alone writes nothing to savedFile; without autosave, only the save button
        // does.
        assertFalse(preview.savedFile.exists());
        // tapped after processing has finished
        preview.findViewById(R.id.frame_save).performClick();
        waitForText();
        assertEquals(preview.getString(R.string.photo_save_completed), resultText());
        // The copy lands in the folder from ApplicationPreference, and its width is
        // AppPaths.maxImageSize.
        assertEquals(ApplicationPreference.getSavePath(), preview.savedFile.getParent());
        Bitmap saved = BitmapFactory.decodeFile(preview.savedFile.getPath());
        assertEquals(AppPaths.maxImageSize, saved.getWidth());
        // After saving, the save button is disabled and the delete button is shown.
        assertFalse(preview.findViewById(R.id.frame_save).isEnabled());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.ib_delete).getVisibility());
    }

    @Test
    public void withAutosaveThePhotoIsSavedByItself() {
        // With autosave set before the shutter, the photo is saved during processing and the save
        // button ends up disabled just the same.
        ApplicationPreference.setAutoSave(true);
        shoot();
        assertTrue(preview.savedFile.exists());
        assertFalse(preview.findViewById(R.id.frame_save).isEnabled());
    }

    @Test
    public void aFailedProcessingSaysSoAndRefusesToSaveOrShare() throws Exception {
        // a plain file where the temporary folder should be: the photo cannot be written
        FileUtils.deleteFile(AppPaths.tempDir.getPath());
        AppPaths.tempDir.getParentFile().mkdirs();
        new FileOutputStream(AppPaths.tempDir).close();
        shoot();
        // The plain file is removed as soon as the shot is done; by then the failure already shows
        // in the result text.
        AppPaths.tempDir.delete();
        assertEquals(preview.getString(R.string.image_proccess_failed), resultText());
        // With processing failed, both share and save only toast please_wait. The reset between
        // them makes sure the second toast comes from save.
        click(R.id.frame_share_all);
        assertEquals(preview.getString(R.string.please_wait), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(R.id.frame_save);
        assertEquals(preview.getString(R.string.please_wait), ShadowToast.getTextOfLatestToast());
        // No dialog is left showing, no file was written and no activity was started, so neither
        // action went any further.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(preview.savedFile.exists());
        assertNull(shadowOf(preview).getNextStartedActivity());
    }

    @Test
    public void aFailedProcessingOfAPaneLayoutLetsTheWaitGo() throws Exception {
        // Opens the ratio list and picks position 4 + 2, two rows after the first pane layout, so
        // that the shot uses panes.
        main.findViewById(R.id.iv_ratio).performClick();
        AppStart.idle();
        RecyclerView ratios = (RecyclerView) main.findViewById(R.id.hlv_ratios);
        ratios.scrollToPosition(4 + 2);
        AppStart.idle();
        ratios.findViewHolderForAdapterPosition(4 + 2).itemView.performClick();
        // Unlike the single-photo test, this plain file goes in place before the shutter tap, so
        // processing of the panes fails.
        FileUtils.deleteFile(AppPaths.tempDir.getPath());
        new FileOutputStream(AppPaths.tempDir).close();
        main.findViewById(R.id.shutter_view).performClick();
        // Sixteen seconds of looper time in four steps, with an idle after each, run the delayed
        // work the pane shutter posts before the preview is followed.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            AppStart.idle();
        }
        preview = (PreviewActivity) AppStart.follow(main);
        waitForText();
        AppPaths.tempDir.delete();
        assertEquals(preview.getString(R.string.image_proccess_failed), resultText());
        // The waiting dialog must be dismissed after a failure, not left on screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedSaveSaysSo() throws Exception {
        // A plain file named plain under tempDir, with the save path set to a folder beneath it,
        // so the save folder can never be created.
        File plain = new File(AppPaths.tempDir, "plain");
        plain.getParentFile().mkdirs();
        new FileOutputStream(plain).close();
        ApplicationPreference.setSavePath(new File(plain, "photos").getPath());
        shoot();
        click(R.id.frame_save);
        waitForText();
        assertEquals(preview.getString(R.string.photo_save_failed), resultText());
    }

    /**
     * Registers a bare PackageInfo so that the package manager reports the app as installed.
     */
    private static void install(Context context, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void shareAllOffersThePhotoAndTheVipButtonsGoToTheirApps() {
        shoot();
        click(R.id.frame_share_all);
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent; that intent's EXTRA_STREAM must point to a file that
        // decodes as an image.
        Uri photo = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(BitmapFactory.decodeFile(photo.getPath()));

        // vip 1 is WeChat: missing, then its menu
        click(R.id.frame_share_vip1);
        assertEquals(preview.getString(R.string.cannot_find_app), ShadowToast.getTextOfLatestToast());
        install(preview, "com.tencent.mm");
        click(R.id.frame_share_vip1);
        assertEquals(View.VISIBLE, preview.wechatLayout.getVisibility());
        // 300 ms of looper time lets the menu's scale reach 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1f, preview.wechatLayout.getScaleX(), 0);
        // A menu entry is tapped while the menu is open; back must then close the menu rather than
        // leave the preview.
        click(R.id.frame_timeline);
        // back closes the menu first
        preview.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.INVISIBLE, preview.wechatLayout.getVisibility());
        assertFalse(preview.isFinishing());

        // vip 2 is Instagram
        click(R.id.frame_share_vip2);
        assertEquals(InstagramSendActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the editor from the preview, as Android does: the preview is paused and stopped. */
    private ImagePostProductionActivity edit() {
        click(R.id.ib_image_post_producation);
        // Robolectric does not move the calling activity through pause and stop when it starts
        // another, so the test does this by hand.
        AppStart.controllerOf(preview).pause().stop();
        final ImagePostProductionActivity editor = (ImagePostProductionActivity) AppStart.follow(preview);
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return editor.bitmap != null;
            }
        });
        return editor;
    }

    /** Android's order: the finished editor's result, the preview resumed, the editor destroyed. */
    private void returnFrom(ImagePostProductionActivity editor) {
        assertTrue(editor.isFinishing());
        AppStart.controllerOf(editor).pause();
        // The editor's result code and data are handed to the preview before it restarts, the
        // order Android uses.
        shadowOf(preview).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        AppStart.controllerOf(preview).restart().resume();
        AppStart.controllerOf(editor).stop().destroy();
    }

    @Test
    public void afterAnEditOrAGivenUpEditThePreviewStillSendsItsPhotoToInstagram() {
        shoot();
        // The preview bitmap lives in PhotoSession, and the same object must survive both round
        // trips.
        Bitmap photo = PhotoSession.getPreviewBitmap();
        ImagePostProductionActivity editor = edit();
        // The editor receives the photo as an EXTRA_STREAM file URI that must decode.
        Uri uri = editor.getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(BitmapFactory.decodeFile(uri.getPath()));
        editor.onBackPressed();
        returnFrom(editor);
        assertSame(photo, PhotoSession.getPreviewBitmap());

        editor = edit();
        // An edit dropped through the dialog must not replace the session bitmap either.
        editor.onFilterSelected(FilterManager.getFilters().get(1));
        editor.onBackPressed();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        returnFrom(editor);
        click(R.id.frame_share_vip2);
        InstagramSendActivity send = (InstagramSendActivity) AppStart.follow(preview);
        // The send screen stays open, which shows it found a photo to send.
        assertFalse(send.isFinishing());
        assertSame(photo, PhotoSession.getPreviewBitmap());
    }

    @Test
    public void backToCaptureReturnsToTheCamera() {
        shoot();
        // the preview as the editor opens it
        main.startActivity(new Intent(main, PreviewActivity.class)
                .putExtra("from", ImagePostProductionActivity.class.getName())
                .putExtra(ImagePostProductionActivity.KEY_FROM_POST_PRODUCTION, true));
        // The preview is opened with the post-production flag. Its back-to-capture button goes
        // through AlbumSendIntentActivity, which finishes and starts MainActivity.
        PreviewActivity fromEditor = (PreviewActivity) AppStart.follow(main);
        fromEditor.findViewById(R.id.ib_back_capture).performClick();
        Activity album = AppStart.follow(fromEditor);
        assertTrue(album instanceof AlbumSendIntentActivity);
        assertTrue(album.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteRemovesTheSavedPhotoAndGoesBack() {
        shoot();
        click(R.id.frame_save);
        waitForText();
        assertTrue(preview.savedFile.exists());
        // Delete removes the file at once; the preview finishes only after 300 ms of looper time.
        click(R.id.ib_delete);
        assertFalse(preview.savedFile.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aTappedPaneGoesBackToTheCameraWhichTakesItAgain() {
        main.findViewById(R.id.iv_ratio).performClick();
        AppStart.idle();
        // the first pane layout: two panes side by side
        RecyclerView ratios = (RecyclerView) main.findViewById(R.id.hlv_ratios);
        ratios.scrollToPosition(4);
        AppStart.idle();
        ratios.findViewHolderForAdapterPosition(4).itemView.performClick();
        shoot();
        // The layout keeps one bitmap per pane; the left frame is kept so the test can show it
        // survives the retake.
        PhotoLayout layout = (PhotoLayout) PhotoSession.getLayout();
        Bitmap left = layout.getFrame(0);
        PhotoPaneView panes = (PhotoPaneView) preview.findViewById(R.id.preview_multi_pane);
        assertNotNull(panes.getDrawable());
        long now = SystemClock.uptimeMillis();
        // An up event at three quarters of the width and half the height falls in the right pane
        // of two side-by-side panes. Confirming the dialog that follows finishes the preview.
        panes.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, panes.getWidth() * 0.75f, panes.getHeight() / 2f, 0));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(preview.isFinishing());
        // The preview's result is handed to main by hand before the preview is destroyed; frame 1,
        // the right pane, must then be cleared for the retake.
        shadowOf(main).receiveResult(preview.getIntent(), shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        AppStart.controllerOf(preview).pause().stop().destroy();
        assertNull(layout.getFrame(1));

        // One more shutter tap fills only frame 1, keeps the same frame 0 object and opens a new
        // preview.
        main.findViewById(R.id.shutter_view).performClick();
        AppStart.idle();
        assertSame(left, layout.getFrame(0));
        assertNotNull(layout.getFrame(1));
        assertEquals(PreviewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void instagramGetsThePhotoOnTheChosenBackgroundWithTheCheckedTags() {
        shoot();
        click(R.id.frame_share_vip2);
        final InstagramSendActivity send = (InstagramSendActivity) AppStart.follow(preview);
        LinearLayout lines = (LinearLayout) send.findViewById(R.id.linear_tags);
        // Counts every checkbox across the tag rows. Each must be checked only if its text is in
        // AppPaths.TAGS, and the total must match the tags array.
        int tags = 0;
        for (int i = 0; i < lines.getChildCount(); i++) {
            LinearLayout line = (LinearLayout) lines.getChildAt(i);
            for (int j = 0; j < line.getChildCount(); j++, tags++) {
                CheckBox tag = (CheckBox) line.getChildAt(j);
                assertEquals(AppPaths.TAGS.contains(tag.getText().toString()), tag.isChecked());
            }
        }
        assertEquals(send.getResources().getStringArray(R.array.tags).length, tags);
        // starting from double blur: mosaic, frame, white, black, blur, double blur
        for (int mode = 2; mode < 8; mode++) {
            shadowOf(send).clickMenuItem(R.id.action_background);
            Bitmap background = ((BitmapDrawable) send.findViewById(R.id.iv_image).getBackground()).getBitmap();
            // By the order in the comment above, mode 4 is white and mode 5 black, checked by
            // their top-left pixel; after six taps the cycle is back on double blur.
            if (mode == 4 || mode == 5) {
                assertEquals(mode == 4 ? Color.WHITE : Color.BLACK, background.getPixel(0, 0));
            }
        }

        // The send starts only after the menu tap has returned, so the test polls until some
        // activity has been started.
        shadowOf(send).clickMenuItem(R.id.action_confirm);
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(send).peekNextStartedActivity() != null;
            }
        });
        Intent sent = shadowOf(send).getNextStartedActivity();
        assertEquals("com.instagram.android", sent.getPackage());
        // The caption is tag_start followed by the checked tags, two here, joined with no spaces.
        // It is sent as EXTRA_TEXT and also copied to the clipboard.
        String caption = send.getString(R.string.tag_start) + "#BestMeSelfie#Selfie";
        assertEquals(caption, sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(1080, BitmapFactory.decodeFile(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).getWidth());
        ClipboardManager clipboard = (ClipboardManager) send.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(caption, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // no Instagram
        shadowOf(send.getApplication()).checkActivities(true);
        shadowOf(send).clickMenuItem(R.id.action_confirm);
        AppStart.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return send.getString(R.string.instagram_open_failed).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(send.getString(R.string.instagram_open_failed), ShadowToast.getTextOfLatestToast());
    }
}
