/*
 * Lets the user pick photos and a collage template, then renders the collage to a JPEG file. Each
 * tap in the photo grid arrives as a PHOTO_SELECTED message. The handler loads or drops a bitmap
 * keyed by path, rebuilds the image list and gives TemplateDataManager the photo count.
 * TemplateAdapter then lists and previews templates from the manager's resulting list. Next copies
 * the chosen template and images into a separate square view, saves it after a post, and either
 * returns RESULT_OK in gallery mode or opens ImagePostProductionActivity. Back first closes the
 * gallery picker, then clears the selection, and only then leaves.
 */
package com.nordetix.selfiecamera.PhotoGridPage;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordetix.adlibrary.AdManager;
import com.nordetix.adlibrary.NotRegistedException;
import com.nordetix.kik.R;
import com.nordetix.moreapp.util.MediaScanHelper;
import com.nordetix.selfiecamera.AdShowFlag;
import com.nordetix.selfiecamera.HintPreferences;
import com.nordetix.selfiecamera.PhotoGridPage.Listeners.PhotoSelectListener;
import com.nordetix.selfiecamera.PhotoGridPage.LocalPhoto.Photo;
import com.nordetix.selfiecamera.PhotoGridPage.newCollageView.CustomView.CollageCombineView;
import com.nordetix.selfiecamera.PhotoGridPage.newCollageView.DataStruct.CollageImage;
import com.nordetix.selfiecamera.PhotoGridPage.newCollageView.DataStruct.CollageViewDataSet;
import com.nordetix.selfiecamera.PhotoGridPage.newCollageView.RCImageUtils;
import com.nordetix.selfiecamera.activity.BaseActivity;
import com.nordetix.selfiecamera.activity.ImagePostProductionActivity;
import com.nordetix.selfiecamera.ads.AdDialog;
import com.nordetix.selfiecamera.ads.AdDialogListener;
import com.nordetix.selfiecamera.stats.EventReporter;
import com.nordetix.selfiecamera.utils.BitmapUtils;
import com.nordetix.selfiecamera.utils.DeliverMessage;
import com.nordetix.selfiecamera.utils.FileUtils;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper;
import com.nordetix.selfiecamera.utils.MessageListener;
import com.nordetix.selfiecamera.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Acts as the click listener for the folder toggle, delete and Next buttons, and as the
 * PhotoSelectListener that applies each selection change.
 */
public class NewCollagePhotoSelectActivity extends BaseActivity implements View.OnClickListener, PhotoSelectListener {

    /**
     * Intent extra key. When true, the screen runs in gallery mode: the header stays hidden until
     * two photos are chosen, the collage goes to the save folder and is media-scanned, and the
     * activity finishes with RESULT_OK instead of opening the editor.
     */
    public static final String OPEN_FROM_GALLERY = "open_from_gallery";
    TemplateAdapter templateAdapter;
    TemplateDataManager templateDataManager;
    /**
     * Images given to every template preview and to the final render. createCollageImageList
     * replaces it on each selection change, and clearSelectionInfo empties it.
     */
    List<CollageImage> collageImageList = new ArrayList<>();
    /**
     * Decoded bitmaps keyed by photo path, so each path is held at most once. collageImageList is
     * always rebuilt from this map.
     */
    HashMap<String, Bitmap> photoBMPMap = new HashMap<>();

    TextView buttonGallerySelect;

    /**
     * Frame border in pixels, applied to both the previews and the saved collage so the two match.
     */
    int defaultFrameBorderWidth;
    PhotoSelectFragment photoSelectFragment = new PhotoSelectFragment();
    GallerySelectFragment gallerySelectFragment = new GallerySelectFragment();
    /**
     * onCreate overwrites this with the intent extra, which defaults to false there.
     */
    boolean isComeFromGallery = true;
    private Dialog mWaitingDialog;
    /**
     * genCollageImage sets this to null first and then to the saved file, or leaves it null on
     * failure. The Next callback reads it to choose between the failure toast, the result and the
     * editor.
     */
    private File collageFile;
    /**
     * Keeps onStart from opening a second ad dialog while one is open; onCloseListener clears it.
     */
    boolean isShowingAD = false;
    private AdDialogListener onCloseListener = new AdDialogListener() {

        @Override
        public void onClosed(AdDialog dialog, boolean disabled) {
            NewCollagePhotoSelectActivity.this.isShowingAD = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_select);
        isComeFromGallery = getIntent().getBooleanExtra(OPEN_FROM_GALLERY, false);
        initView();
        templateDataManager = TemplateDataManager.getInstance();
        // Starts the template manager at -1 before any photo is chosen; onPhotoSelected later
        // passes the selected count instead.
        templateDataManager.setSpecifiedTemplatesReference(-1);
        defaultFrameBorderWidth = getResources().getDimensionPixelSize(R.dimen.new_collage_frame_borer_default_width);
        // Registered on the shared singleton helper here and removed in onDestroy, so the helper
        // does not keep this activity after it is destroyed.
        MessageDeliverHelper.getInstance().addListener(onMessageListener);
        // Next starts disabled because nothing is selected yet.
        setNextButtonEnable(false);

        // Preloads ad slot 8, the banner that onStart places in the bottom bar.
        AdManager.getInstance().loadAds(new int[]{8});
    }


    /**
     * Receives the PHOTO_SELECTED message the photo grid sends when a thumbnail is tapped.
     */
    MessageListener onMessageListener = new MessageListener() {
        @Override
        public void onMessageReceived(DeliverMessage message) {
            switch (message.tag) {
                case PHOTO_SELECTED: {
                    Photo item = (Photo) message.data;
                    // The flag is read before it is flipped. For example, an unselected photo
                    // (false) is passed as selected=true and is then marked selected. The grid
                    // fragment updates its own list from the same message.
                    onPhotoSelected(item, !item.isSelected());
                    item.setSelected(!item.isSelected());
                    break;
                }

            }

        }

        @Override
        public MessageDeliverHelper.MessageTag[] getSupportMessage() {
            return new MessageDeliverHelper.MessageTag[]{MessageDeliverHelper.MessageTag.PHOTO_SELECTED,
            };
        }
    };

    /**
     * Adds or removes one photo, then refreshes everything that depends on the count. In gallery
     * mode the first photo gives count 1, which hides the header and shows the one-time hint
     * toast. A second photo gives count 2 and shows the header; a third leaves the header as it
     * is. The template index resets to 0 because the template list now matches the new count.
     */
    @Override
    public void onPhotoSelected(Photo photo, boolean selected) {
        String key = photo.getPath();
        hideGallerySeletionIfShow();
        if (selected) {
            // Decodes on the calling thread, once for each selection.
            photoBMPMap.put(key, loadBitmap(photo));
        } else {
            photoBMPMap.remove(key);
        }
        // Items follow HashMap key order, not the order in which photos were tapped.
        collageImageList = createCollageImageList(photoBMPMap);
        // Gives the manager the photo count; the adapter's item count and bindings then read the
        // manager's list.
        templateDataManager.setSpecifiedTemplatesReference(collageImageList.size());
        if (isComeFromGallery) {
            if (collageImageList.size() == 2) {
                EventReporter.twoPhotosSelectedFromGallery();
                setHeaderAreaVisible(true);
            }
            if (collageImageList.size() == 1) {
                setHeaderAreaVisible(false);
                if (HintPreferences.shouldShowSelectPhotoHint()) {
                    Toast.makeText(this, R.string.str_select_photo_hint, Toast.LENGTH_SHORT).show();
                    HintPreferences.setShowSelectPhotoHint(false);
                }

            }
        }
        // With zero photos the hint replaces the template strip and Next is disabled.
        setTemplateAreaVisible(!collageImageList.isEmpty());
        setNextButtonEnable(!collageImageList.isEmpty());
        templateAdapter.setCurrSelectedIndex(0);
        templateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_folder_select) {
            EventReporter.folderSelectClicked();
            // The button's selected state records whether the gallery picker is showing. It is
            // flipped only after the animated show or hide is committed.
            if (v.isSelected()) {
                getSupportFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.anim_gallery_picker_hide).hide(gallerySelectFragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_gallery_picker_show, 0).show(gallerySelectFragment).commit();
            }
            v.setSelected(!v.isSelected());

        } else if (id == R.id.iv_delete) {
            // Delete uses the same steps as back: close the picker, otherwise clear the selection,
            // otherwise leave.
            onBackPressed();

        } else if (id == R.id.ib_next) {
            if (isComeFromGallery) {
                EventReporter.nextClickedFromGallery();
            } else {
                EventReporter.nextClicked();
            }

            templateAdapter.borrowViewBody();
            // The callback runs from a post on the collage view, so showWaitingDialog below runs
            // first and the dialog is open before the callback dismisses it.
            genCollageImage(new Runnable() {
                @Override
                public void run() {

                    dismissWaitingDialog();
                    // Null here means either no template exists at the selected index or the save
                    // failed.
                    if (collageFile == null) {
                        ToastUtils.show(NewCollagePhotoSelectActivity.this, R.string.image_create_failed, Toast.LENGTH_SHORT);
                    } else if (isComeFromGallery) {
                        // Gallery mode ends here; the caller gets RESULT_OK with no data intent.
                        NewCollagePhotoSelectActivity.this.setResult(RESULT_OK);
                        NewCollagePhotoSelectActivity.this.finish();
                    } else {
                        startPostProductionActivity(Uri.fromFile(collageFile));
                    }
                }
            });
            showWaitingDialog();
        }
    }

    /**
     * Renders the selected template at screen-width square size into the cc_collage_tmpview view,
     * saves it, then runs action. action runs from a post in both branches, whether or not a
     * collage was made.
     */
    private void genCollageImage(final Runnable action) {
        final CollageCombineView collageView = findViewById(R.id.cc_collage_tmpview);
        int currSelectedIndex = templateAdapter.getCurrSelectedIndex();
        List<CollageViewDataSet> collageViewDataSets = templateDataManager.getSpecifiedTemplatesReference();
        // Reset so that a file from an earlier attempt is never reported as this one.
        collageFile = null;
        // If the selected index is past the end of the template list, no render is attempted and
        // collageFile stays null.
        if (collageViewDataSets.size() > currSelectedIndex) {
            CollageViewDataSet dataSet = collageViewDataSets.get(currSelectedIndex);
            // For example, a 1080-pixel-wide screen gives a 1080x1080 collage.
            int size = CommonUtil.getDisplayMetrics(this).widthPixels;
            collageView.changeSize(size, size);
            collageView.getCollageLayout().setCollageImageList((collageImageList));
            collageView.getCollageLayout().setCollageViewDataSet(dataSet);
            collageView.getCollageLayout().setBorderWidth(defaultFrameBorderWidth);
            // runs once the collage view has applied the selected template
            collageView.post(new Runnable() {
                @Override
                public void run() {
                    collageFile = saveCollage(collageView.getCollageLayout());
                    action.run();
                }
            });
        } else {
            // no template fits: no collage, and the dialog goes again
            collageView.post(action);
        }

    }

    /** The collage drawn into a new file: the saved photos' folder when from the gallery. */
    private File saveCollage(View collage) {
        // Uses the view's current size, so it needs a view already laid out at a non-zero size,
        // because Bitmap.createBitmap rejects zero dimensions. Returns null when the JPEG write
        // throws.
        Bitmap bitmap = Bitmap.createBitmap(collage.getWidth(), collage.getHeight(), Bitmap.Config.ARGB_8888);
        collage.draw(new Canvas(bitmap));
        File file = isComeFromGallery ? FileUtils.getNewSaveFile() : FileUtils.createTimestampedFile();
        try {
            // Saved as JPEG at quality 95; the bitmap's alpha channel is not stored in JPEG.
            BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, 95);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        if (isComeFromGallery) {
            // Only gallery-mode files are scanned, so that they appear in the media store.
            MediaScanHelper.scanFile(this, file);
        }
        return file;
    }

    /**
     * Shows the location-3 ad dialog when it is loaded and none is already open, then the slot-8
     * banner. A NotRegistedException only skips the banner.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!isShowingAD && isLoadedAD(3)) {
            isShowingAD = true;
            new AdDialog(this)
                    .setLocation(3)
                    .setListener(onCloseListener)
                    .show();
            AdShowFlag.setEnabled(false);
        }


        try {
            AdManager.getInstance().showBanner(8, findViewById(R.id.ll_bottom));
        } catch (NotRegistedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with showBanner in onStart, so the banner is attached only while the activity is
        // started.
        AdManager.getInstance().removeBanner(8);
    }

    /**
     * Returns false instead of throwing when the ad library is not registered.
     */
    public boolean isLoadedAD(int type) {
        try {
            return AdManager.getInstance().isLoaded(type);
        } catch (NotRegistedException e) {
            return false;
        }
    }

    /**
     * Builds a new list from every map entry on each call; an empty map gives an empty list.
     */
    private List<CollageImage> createCollageImageList(HashMap<String, Bitmap> photoBMPMap) {
        Set<String> keys = photoBMPMap.keySet();
        List<CollageImage> imageList = new ArrayList<>();
        for (String key : keys) {
            imageList.add(new CollageImage(key, photoBMPMap.get(key)));
        }
        return imageList;
    }

    /**
     * Passes the screen width as both bounds, for example 1080x1080 on a 1080-pixel-wide screen.
     * This is the same square size the collage is rendered at.
     */
    private Bitmap loadBitmap(Photo photo) {
        DisplayMetrics displayMetrics = CommonUtil.getDisplayMetrics(this);
        int maxWidth = displayMetrics.widthPixels;
        int maxHeight = maxWidth;
        return RCImageUtils.decodeSampledBitmapFromFile(photo, maxWidth, maxHeight);
    }


    /**
     * Back works in three steps, in order. First it closes the picker if it is open. Otherwise it
     * clears a non-empty selection and sends SELECTED_PIC_CLEAR so the grid removes its marks.
     * Otherwise it leaves.
     */
    @Override
    public void onBackPressed() {
        if (!hideGallerySeletionIfShow()) {
            if (collageImageList.size() > 0) {
                clearSelectionInfo();
                setTemplateAreaVisible(false);
                setNextButtonEnable(false);
                if (isComeFromGallery) {
                    setHeaderAreaVisible(false);
                }
                MessageDeliverHelper.getInstance().sendMessage(new DeliverMessage(MessageDeliverHelper.MessageTag.SELECTED_PIC_CLEAR, null));

            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        MessageDeliverHelper.getInstance().removeListener(onMessageListener);
        super.onDestroy();
    }

    /**
     * Session timing for the Umeng analytics library, paired with onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * This activity is not finished here, so returning from the editor comes back to this screen.
     */
    private void startPostProductionActivity(Uri imgUri) {
        Intent intent = new Intent(this, ImagePostProductionActivity.class);
        intent.putExtra(Intent.EXTRA_STREAM, imgUri);
        startActivity(intent);
    }

    /**
     * Hides the picker without animation, unlike the folder toggle. Returns true when it hid the
     * picker, so onBackPressed treats the press as used.
     */
    final boolean hideGallerySeletionIfShow() {
        if (buttonGallerySelect.isSelected()) {
            getSupportFragmentManager().beginTransaction().hide(gallerySelectFragment).commit();
            buttonGallerySelect.setSelected(false);
            return true;
        }
        return false;
    }

    private void initView() {
        final RecyclerView templates = findViewById(R.id.rl_layout_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        templates.setLayoutManager(layoutManager);
        // The adapter is built in a post because its square item size equals the strip's height,
        // which is only known after layout.
        templates.post(new Runnable() {
            @Override
            public void run() {
                templateAdapter = new TemplateAdapter(templates.getHeight());
                templates.setAdapter(templateAdapter);
            }
        });

        buttonGallerySelect = findViewById(R.id.tv_folder_select);
        buttonGallerySelect.setText(R.string.str_gallery);
        findViewById(R.id.iv_delete).setOnClickListener(this);
        findViewById(R.id.tv_folder_select).setOnClickListener(this);
        findViewById(R.id.ib_next).setOnClickListener(this);
        // Both fragments are added in one transaction, and the gallery picker starts hidden to
        // match the folder button's unselected state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_container, photoSelectFragment);
        transaction.add(R.id.fl_gallery_container, gallerySelectFragment);
        transaction.hide(gallerySelectFragment);
        transaction.commit();
        // In gallery mode the header stays hidden until two photos are chosen.
        if (isComeFromGallery) {
            findViewById(R.id.fl_header_container).setVisibility(View.INVISIBLE);
        }
    }

    private void clearSelectionInfo() {
        collageImageList.clear();
        photoBMPMap.clear();
    }

    /**
     * Each change of header visibility also re-runs the grid's padding, so the grid's top padding
     * follows the header height.
     */
    private void setHeaderAreaVisible(boolean show) {
        findViewById(R.id.fl_header_container).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        photoSelectFragment.setRecyclerViewPadding();
    }

    /**
     * The template strip and the hint take turns. INVISIBLE keeps their layout space, so the other
     * views do not shift.
     */
    private void setTemplateAreaVisible(boolean show) {
        findViewById(R.id.rl_layout_list).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.tv_hint).setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Disabling also removes clickability, so taps on Next do nothing until a photo is selected.
     */
    private void setNextButtonEnable(boolean enable) {
        ImageButton buttonNext = findViewById(R.id.ib_next);
        if (enable) {
            buttonNext.setBackgroundResource(R.drawable.icon_next_able);
            buttonNext.setClickable(true);
        } else {
            buttonNext.setBackgroundResource(R.drawable.icon_next_disable);
            buttonNext.setClickable(false);
        }
    }


    /**
     * Creates the dialog once and reuses it. It is shown before setContentView because an
     * AlertDialog-based dialog installs its own layout on first show, which would replace a view
     * set earlier. It is not cancelable, so only dismissWaitingDialog closes it.
     */
    @Override
    public void showWaitingDialog() {
        if (mWaitingDialog == null) {
            ProgressDialog dialog = new ProgressDialog(this, R.style.Theme_Dialog_Transparent);
            dialog.setCancelable(false);
            mWaitingDialog = dialog;
            mWaitingDialog.show();
            mWaitingDialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_waiting, null));
        }
        mWaitingDialog.show();
    }


    @Override
    public void dismissWaitingDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
    }

    /**
     * Horizontal strip of template previews for the current photo count; currSelectedIndex is the
     * template that genCollageImage renders.
     */
    class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateHolder> {

        int currSelectedIndex = 0;
        /**
         * Holds the view of the most recently bound item, which need not be the selected one; it
         * is null before the first bind.
         */
        private CollageCombineView visibleView;

        public TemplateAdapter(int itemHeight) {
            // One LayoutParams of itemHeight by itemHeight is shared by every item view, so each
            // preview is a square as tall as the strip.
            layoutParams = new RelativeLayout.LayoutParams(itemHeight, itemHeight);

        }

        public int getCurrSelectedIndex() {
            return currSelectedIndex;
        }


        public void setCurrSelectedIndex(int currSelectedIndex) {
            this.currSelectedIndex = currSelectedIndex;
        }

        public CollageCombineView borrowViewBody() {
            return visibleView;
        }

        private RelativeLayout.LayoutParams layoutParams;

        @Override
        public TemplateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_preview, parent, false);
            view.setLayoutParams(layoutParams);
            return new TemplateHolder(view);
        }

        /**
         * Every preview shows the same selected images, each laid out by a different template. The
         * selected preview gets a border drawable and the others a transparent background.
         */
        @Override
        public void onBindViewHolder(final TemplateHolder holder, final int position) {
            final CollageViewDataSet collageViewDataSet = templateDataManager.getSpecifiedTemplatesReference().get(position);
            holder.collageCombineView.getCollageLayout().setCollageImageList(collageImageList);
            holder.collageCombineView.getCollageLayout().setCollageViewDataSet(collageViewDataSet);
            holder.collageCombineView.getCollageLayout().setBorderWidth(defaultFrameBorderWidth);
            if (position == currSelectedIndex) {
                holder.collageCombineView.setBackgroundResource(R.drawable.icon_template_item_boder);
            } else {
                holder.collageCombineView.setBackgroundColor(Color.TRANSPARENT);

            }
            holder.rootView.setSelected(position == currSelectedIndex);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the template that is already selected does nothing. Otherwise every
                    // item is rebound so the border moves to the new one.
                    if (currSelectedIndex != position) {
                        currSelectedIndex = position;
                        TemplateAdapter.this.notifyDataSetChanged();
                    }
                }
            });
            visibleView = holder.collageCombineView;
        }

        /**
         * The count comes from the manager's current list, which onPhotoSelected changes before
         * notifying.
         */
        @Override
        public int getItemCount() {
            return templateDataManager.getSpecifiedTemplatesReference().size();
        }

        class TemplateHolder extends RecyclerView.ViewHolder {

            NoClickView rootView;
            CollageCombineView collageCombineView;

            public TemplateHolder(View itemView) {
                super(itemView);
                rootView = itemView.findViewById(R.id.nc_root_view);
                collageCombineView = itemView.findViewById(R.id.ccv_collage_view);

            }
        }
    }


}
