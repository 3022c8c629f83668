/*
 * Activity that edits one photo: it loads the image, shows it in an ImageLayout, lets the user
 * apply filters and add stickers from two panels, and writes JPEGs with saveBitmap. onCreate adds
 * both panels hidden, loads the image by one of four paths, and registers a message listener.
 * Showing a panel pushes it onto fragmentStack, and back presses pop one panel before they can
 * leave the screen. The modified flag decides whether leaving asks for confirmation. The global
 * FilterBean brightness is saved in onCreate, zeroed while editing and restored in onDestroy.
 * Helper objects (handler, runnables, listeners) get this activity and call its package-private
 * methods.
 */
package com.nordetix.selfiecamera.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.nordetix.adlibrary.AdLoader;
import com.nordetix.kik.R;
import com.nordetix.moreapp.util.ImageRequester;
import com.nordetix.moreapp.util.MediaScanHelper;
import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.ApplicationPreference;
import com.nordetix.selfiecamera.SelfieApplication;
import com.nordetix.selfiecamera.ads.AdConfigManager;
import com.nordetix.selfiecamera.bean.FilterBean;
import com.nordetix.selfiecamera.bean.FilterManager;
import com.nordetix.selfiecamera.bean.PhotoSession;
import com.nordetix.selfiecamera.filterInfo.FilterCannotAnalyzeException;
import com.nordetix.selfiecamera.fragment.FilterListFragment;
import com.nordetix.selfiecamera.fragment.OnPanelListener;
import com.nordetix.selfiecamera.fragment.OnFilterSelectListener;
import com.nordetix.selfiecamera.fragment.StickerFragment;
import com.nordetix.selfiecamera.sticker.Sticker;
import com.nordetix.selfiecamera.sticker.StickerClickListener;
import com.nordetix.selfiecamera.sticker.StickerView;
import com.nordetix.selfiecamera.stats.AnalyticsTracker;
import com.nordetix.selfiecamera.utils.AppInstallUtil;
import com.nordetix.selfiecamera.utils.BitmapUtils;
import com.nordetix.selfiecamera.utils.FileUtils;
import com.nordetix.selfiecamera.utils.FilterPreferences;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper;
import com.nordetix.selfiecamera.utils.MessageListener;
import com.nordetix.selfiecamera.utils.ToastUtils;
import com.nordetix.selfiecamera.widget.ImageLayout;
import com.nordetix.sticker.ui.callback.StickerCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.json.JSONException;

/**
 * Edits a photo with filters and stickers and saves it.
 */
public class ImagePostProductionActivity extends BaseActionbarActivity
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        OnFilterSelectListener, StickerClickListener, StickerCallback, OnPanelListener {
    /**
     * Unlike KEY_FROM_POST_PRODUCTION this is not final, so any code can reassign it.
     */
    public static String openByThirdApp = "open_by_third_app";
    /** The boolean extra that tells the preview it was opened from this editor. */
    public static final String KEY_FROM_POST_PRODUCTION = "from_post_production";

	private ActionBar actionBar;
	/**
	 * Set in setupViews; onStart and onStop check it for null before touching its GL view.
	 */
	ImageLayout imageLayout;
    StickerView stickerView;
    /**
     * Starts as FilterManager's current filter and is replaced only after imageLayout.setFilter
     * accepts a new one; renderFilteredBitmap reads it.
     */
    FilterBean currentFilter;
   /**
    * Copied into lomo-capable filters when they are selected, copied into currentFilter for the
    * length of a render, and picks the menu icon.
    */
   private boolean lomoEnabled = false;
    private boolean flag = false;
    /**
     * Index 0 is the filter list and index 1 the sticker panel; onClick relies on the order in
     * which onCreate adds them.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private Fragment currentFragment;
    /**
     * Global FilterBean brightness captured in onCreate before it is zeroed, and written back in
     * onDestroy.
     */
    private int brightness;

    /**
     * Target path for ImageRequester's copy of an incoming image; loadImage creates it on every
     * path, even when the session bitmap is used.
     */
    private File tempFile;

    /**
     * Panels currently shown, most recent on top. Pressing the same tool twice pushes the same
     * fragment twice, so two back presses are then needed to empty the stack.
     */
    private Stack<Fragment> fragmentStack = new Stack<Fragment>();

    /**
     * Set by any filter or sticker change; onBackPressed then shows the give-up dialog instead of
     * finishing.
     */
    boolean modified = false;

    /**
     * Only the presence of the extra matters: loadImage and onDestroy check for the key and never
     * read its value.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePostProductionActivity.class);
        intent.putExtra("start_by_other_activity", true);
        activity.startActivityForResult(intent, requestCode);

    }

    /**
     * Chosen when the activity is constructed; the auto-save path in loadImage writes the unedited
     * photo here.
     */
    File saveFile = FileUtils.getNewSaveFile();
    /**
     * Run on a new thread when the photo session is in mode 1.
     */
    private Runnable generateBitmapRunnable = new GenerateBitmapRunnable(this);

    /**
     * Registered in onCreate and removed in onDestroy, so it receives messages only while this
     * screen exists.
     */
    MessageListener messageListener = new ImagePostMessageListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The brightness must be read before the next line zeroes it, or onDestroy would restore
        // zero.
        brightness = FilterBean.getBrightness();
        FilterBean.setBrightness(0);
        currentFilter = FilterManager.getInstance().getCurrentFilter();
        setContentView(R.layout.activity_image_post_producation);
        actionBar = initActionBar(R.string.page_image_post_producation);
        // The action bar stays hidden; the ib_* buttons wired in setupViews take its place.
        actionBar.hide();
        fragments.add(FilterListFragment.newInstance());
        fragments.add(new StickerFragment());

        // Panels and views must exist before loadImage, because its paths post into imageLayout
        // and update the save button.
        setupFragments();

        setupViews();

        loadImage();

        MessageDeliverHelper.getInstance().addListener(messageListener);
        if (!AdConfigManager.getInstance().isInitialized()) {
            AdConfigManager.getInstance().init(ImagePostProductionActivity.this);
        }
        AdLoader.getInstance().preloadAds(new int[]{5});
    }

    /**
     * Each panel is added to func_menu_content and hidden in the same transaction, so both are
     * attached but invisible until showFragment.
     */
    private void setupFragments() {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.func_menu_content, fragment).hide(
                    fragment);
        }
        transaction.commit();
    }

    private void setupViews() {
        imageLayout = findViewById(R.id.image_layout);
        stickerView = imageLayout.getStickerView();
        stickerView.setOnStickerClickListener(this);
        ViewGroup.LayoutParams layoutParams = imageLayout.getLayoutParams();
        layoutParams.width = AppPaths.screenWidth;
        // Gives a 3:4 portrait frame; for example a width of 1080 gives 1080 × 1.3333 = 1439.96,
        // truncated to 1439.
        layoutParams.height = (int) (AppPaths.screenWidth * 1.3333F);
        imageLayout.setOnClickListener(this);
        imageLayout.setBackgroundResource(R.color.col_blank_area);

        findViewById(R.id.ib_filters).setOnClickListener(this);
        findViewById(R.id.ib_sticker).setOnClickListener(this);
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.ib_save).setOnClickListener(this);

        setMenuVisible(false);
        // The save button's first state follows the auto-save preference; loadImage can change it
        // again.
        updateSaveState(ApplicationPreference.isAutoSave());
    }

    /**
     * Wraps the bitmap in an ImageView; StickerView gets the bitmap's own width and height plus
     * the screen width twice.
     */
    private void addStickerImage(Bitmap bitmap) {
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(bitmap);
        stickerView.addSticker(imageView, bitmap.getWidth(), bitmap.getHeight(), AppPaths.screenWidth, AppPaths.screenWidth);
    }

    /**
     * Source photo that renderFilteredBitmap filters; mode 2 takes it from PhotoSession, and
     * onDestroy drops the reference.
     */
    Bitmap bitmap;

    private void loadImage() {
        tempFile = FileUtils.createTimestampedFile();
        try {
            AppInstallUtil.createFileWithParents(tempFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A share intent's EXTRA_STREAM is tried first, then the intent's data URI.
        Uri imageUri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri == null) {
            imageUri = getIntent().getData();
        }
        boolean startByOtherActivity = false;
        // getExtras is null when the intent has no extras, so the flag stays false.
        if (getIntent().getExtras() != null) {
            startByOtherActivity = getIntent().getExtras().containsKey("start_by_other_activity");
        }
        int sessionState = PhotoSession.getMode();
        // Session photos are used only when started by startForResult: mode 2 already holds a
        // bitmap, mode 1 builds one on a background thread. Otherwise a URI is required, and
        // without one the activity closes.
        if (sessionState == 2 && startByOtherActivity) {
            bitmap = PhotoSession.getCapturedBitmap();
            postImageToLayout();
            if (ApplicationPreference.isAutoSave()) {
                // With auto-save on, the unedited photo is written at once, so the save button
                // starts in the saved state, unless the write fails.
                try {
                    saveBitmap(bitmap, saveFile);
                    onSaveComplete();
                } catch (IOException e) {
                    e.printStackTrace();
                    updateSaveState(false);
                }
            }
        } else if (sessionState == 1 && startByOtherActivity) {
            showWaitingDialog();
            new Thread(generateBitmapRunnable).start();
        } else if (imageUri == null) {
            finish();
        } else {
            // The request code is 2001, or 4000 when read-storage permission is missing; it is
            // passed to ImageRequester together with the handler and 2000.
            int requestCode = 2001;
            if (!hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestCode = 4000;
            }
            showWaitingDialog();
            ImageRequester photoRequester = new ImageRequester(ImagePostProductionActivity.this, handler, 2000, requestCode);
            // Asks for at most maxImageSize in each dimension; onLoadFailed lowers that limit to
            // the screen width for later requests.
            photoRequester.requestImage(imageUri, tempFile.getPath(), AppPaths.maxImageSize, AppPaths.maxImageSize);
        }
    }

    /**
     * Posts through the layout's view queue, so background threads can call this and the bitmap is
     * applied on the UI thread.
     */
    final void postImageToLayout() {
        imageLayout.post(new SetBitmapRunnable(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed before the rest of teardown, so no message reaches the activity while its state
        // is being cleared.
        MessageDeliverHelper.getInstance().removeListener(messageListener);
        // Leaving the screen clears the remembered filter, restores brightness and drops the
        // session bitmap when the photo came from the session; the preview keeps its own.
        FilterPreferences.getInstance().setLastFilter((FilterBean) null);
        FilterBean.setBrightness(brightness);
        if (getIntent().hasExtra("start_by_other_activity")) {
            PhotoSession.clear();
        }
        bitmap = null;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (0 != 0) {
            showFragment(null);
        }
    }

    /**
     * Uses an enter animation only and pushes onto fragmentStack; hiding is left to
     * goBackFragment.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.setCustomAnimations(R.anim.anim_edit_menu_show, 0)
                .show(fragment);
        transaction.commit();
        this.currentFragment = fragment;
        fragmentStack.push(fragment);
    }

    /**
     * The panel value is ignored; any selection closes the top panel.
     */
    @Override
    public void onPanelSelected(int panel) {
        goBackFragment();
    }

    @Override
    public void onFilterSelected(FilterBean filterInfo) {
        // Corrupted filters are ignored; the image, the edit state and the save button stay as
        // they were.
        if (filterInfo.isCorrupted()) {
            return;
        }
        Log.e("yangFilter", "filter.isHasLomo(): " + filterInfo.isHasLomo() + " " + lomoEnabled);
        // Filters without lomo keep their own flag; only lomo-capable ones take the activity's
        // setting.
        if (filterInfo.isHasLomo()) {
            filterInfo.setLomoEnable(lomoEnabled);
        }
        try {
            imageLayout.setFilter(filterInfo);
            // currentFilter, the edit state and the last filter change only when the layout
            // accepted the filter.
            currentFilter = filterInfo;
            modified = true;
            updateSaveState(false);
            FilterPreferences.getInstance().setLastFilter(filterInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_image_post_production, menu);
        // The icon reflects lomoEnabled at the moment the menu is inflated.
        MenuItem lomoItem = menu.findItem(R.id.action_lomo);
        updateLomoIcon(lomoItem);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Order: an open panel is closed first; a modified image then asks for confirmation; an
        // unmodified one finishes with RESULT_OK.
        if (!goBackFragment()) {
            if (modified) {
                showGiveUpDialog();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Cancel only dismisses the dialog; giving up is handled by GiveUpClickListener.
     */
    private void showGiveUpDialog() {
        new AlertDialog.Builder(ImagePostProductionActivity.this)
                .setTitle(R.string.str_save_giveup_title).setMessage(R.string.str_save_giveup_content)
                .setNegativeButton(R.string.str_cancle, null)
                .setPositiveButton(R.string.str_give_up, new GiveUpClickListener(this))
                .show();
    }


    /**
     * Returns whether a panel was closed, which lets onBackPressed stop there. Each call hides one
     * panel and makes the menu visible.
     */
    private boolean goBackFragment() {
        if (fragmentStack.size() > 0) {
            setMenuVisible(true);
            hideFragment(fragmentStack.pop());
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void updateLomoIcon(MenuItem lomoItem) {
        lomoItem.setIcon(lomoEnabled ? R.drawable.ic_lomo_on_image_post_production : R.drawable.ic_lomo_off_image_post_production);
    }

    /**
     * Deselects stickers and shows the waiting dialog before the thread starts, so no sticker is
     * selected while the task runs.
     */
    void processInBackground(Runnable task) {
        stickerView.deselect();
        Thread thread = new ProcessThread(this, task);
        showWaitingDialog();
        thread.start();
    }

    /**
     * Receives ImageRequester's results; onLoadFailed posts its failure UI through it.
     */
    Handler handler = new ImagePostHandler(this);

    /**
     * Besides reporting the failure, lowers maxImageSize to the screen width so the next request
     * decodes a smaller image, and asks for garbage collection.
     */
    void onLoadFailed(String path) {
        Log.e("ImagePostProductionActi", "error");
        handler.post(new ImageCreateFailedRunnable(this));
        AppPaths.maxImageSize = AppPaths.screenWidth;
        System.gc();
    }

    /**
     * JPEG quality 70; the media scan makes the new file visible to other apps.
     */
    void saveBitmap(Bitmap bitmap, File file) throws IOException {
        // A null bitmap writes nothing and triggers no media scan; a write error reaches the
        // caller and nothing is scanned.
        if (null != bitmap) {
            BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG,
                    70);
            MediaScanHelper.scanFile(SelfieApplication.getInstance(), file);
        }
    }

    /**
     * Uses the activity's lomo setting on the shared currentFilter only for this render and works
     * on the bitmap field. Exceptions from filter creation reach the caller.
     */
    final Bitmap renderFilteredBitmap() throws FilterCannotAnalyzeException, JSONException {
        // 备份原始数据，还原 lomo 设置
        boolean originLomoEnable = currentFilter.isLomoEnable();
        currentFilter.setLomoEnable(lomoEnabled);
        try {
            return currentFilter.getOpenGLFilter(ImagePostProductionActivity.this)
                    .filterBitmap(ImagePostProductionActivity.this, bitmap, false);
        } finally {
            // restored also when filterBitmap throws
            currentFilter.setLomoEnable(originLomoEnable);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (null != imageLayout) {
            try {
                // Restore errors are only logged so the screen still opens; onStop releases the
                // view again.
                imageLayout.restoreGlView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != imageLayout) {
            imageLayout.releaseGlView();
        }
    }

    @Override
    public void onClick(View v) {
        // The ib_save and image_layout clicks fall to default and do nothing in this method.
        switch (v.getId()) {
            case R.id.ib_back:
                AnalyticsTracker.logBackClick();
                onBackPressed();
                break;
            case R.id.ib_filters:
                // Opening a panel pushes it, so the next back press closes it before leaving the
                // screen.
                showFragment(fragments.get(0));
                setMenuVisible(false);
                AnalyticsTracker.logFiltersClick();
                break;
            case R.id.ib_sticker:
                showFragment(fragments.get(1));
                setMenuVisible(false);
                AnalyticsTracker.logStickerClick();
                break;
            default:
                break;
        }
    }

    View.OnClickListener saveClickListener = new SaveClickListener(this);

    /**
     * Runs on the UI thread, so callers on background threads, such as loadImage's auto-save
     * failure, can use it.
     */
    void updateSaveState(boolean saved) {
        runOnUiThread(new SaveButtonUpdater(this, saved));
    }


    /**
     * Same thread rule as updateSaveState, so background save code can call it.
     */
    final void onSaveComplete() {
        runOnUiThread(new ShowSaveResultRunnable(this));
    }

    private void setMenuVisible(boolean visible) {

    }


    View.OnClickListener shareSavedClickListener = new ShareSavedClickListener(this);

    /**
     * Uses an exit animation only and leaves fragmentStack alone; the caller has already popped.
     */
    private void hideFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(0, R.anim.anim_edit_menu_hide)
                .hide(fragment);
        transaction.commit();

    }

    @Override
    public void onStickerSelected(Sticker sticker) {

    }

    @Override
    public void onStickerClicked(Sticker sticker) {

    }

    /**
     * Only removes the view; modified and the save state are unchanged.
     */
    @Override
    public void onStickerDeleted(Sticker sticker) {
        this.stickerView.removeSticker(sticker);
    }


    @Override
    public void onStickerSelected(String filePath) {

        // At exactly 10 stickers a toast is shown and nothing is added; at 9 the sticker is added,
        // making 10.
        if (stickerView.getStickerCount() == 10) {
            ToastUtils.showToast(getApplicationContext(), getString(
                    R.string.sticker_count_max, 10), Toast.LENGTH_SHORT);
        } else {
            Bitmap stickerPic = BitmapFactory.decodeFile(filePath);
            if (null != stickerPic) {
                addStickerImage(stickerPic);
            }
        }
        // Set even when the limit was hit or the file could not be decoded, so the save button
        // resets in those cases too.
        modified = true;
        updateSaveState(false);

    }


}
