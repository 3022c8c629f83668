/*
 * Shows a photo that was just captured or edited, and lets the user save it to the gallery, share
 * it, delete it, edit it or retake one pane of a multi-pane layout. onCreate reads the intent and
 * PhotoSession state, builds the views, then loadPhoto either runs an ImageProcessTask (captured
 * bitmap missing and opened from the main screen) or saves the session bitmap with an
 * ImageSaveTask. Task results come back as Messages handed to onImageProcessed and onPhotoSaved,
 * whose what codes pick success or failure. The flags processDone, processSucceeded, canSave and
 * saveCompleted are shared by those callbacks and the click handlers: they decide when
 * copyToGallery runs and whether share and edit are allowed. PhotoSession holds the preview bitmap
 * and edit state used throughout and is cleared in onDestroy.
 */
package com.nordetix.selfiecamera.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordetix.adlibrary.AdManager;
import com.nordetix.kik.R;
import com.nordetix.moreapp.util.AppUtils;
import com.nordetix.moreapp.util.TaskExecutor;
import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.ApplicationPreference;
import com.nordetix.selfiecamera.PhotoGridPage.LocalPhoto.LocalPhotoManager;
import com.nordetix.selfiecamera.PhotoGridPage.NewCollagePhotoSelectActivity;
import com.nordetix.selfiecamera.analytics.CaptureEvents;
import com.nordetix.selfiecamera.analytics.PreviewActionEvents;
import com.nordetix.selfiecamera.analytics.PreviewNavigationEvents;
import com.nordetix.selfiecamera.bean.PendingPhoto;
import com.nordetix.selfiecamera.bean.PhotoLayout;
import com.nordetix.selfiecamera.bean.PhotoPane;
import com.nordetix.selfiecamera.bean.PhotoSession;
import com.nordetix.selfiecamera.bean.Promotion;
import com.nordetix.selfiecamera.ads.AdDialog;
import com.nordetix.selfiecamera.utils.AppInstallUtil;
import com.nordetix.selfiecamera.utils.BitmapUtils;
import com.nordetix.selfiecamera.utils.DeviceUtils;
import com.nordetix.selfiecamera.utils.FileUtils;
import com.nordetix.selfiecamera.utils.ImageCopyTask;
import com.nordetix.selfiecamera.utils.ImageProcessTask;
import com.nordetix.selfiecamera.utils.ImageSaveTask;
import com.nordetix.selfiecamera.utils.MatrixUtils;
import com.nordetix.selfiecamera.utils.OrientationListener;
import com.nordetix.selfiecamera.utils.ShareIntentHelper;
import com.nordetix.selfiecamera.utils.ToastUtils;
import com.nordetix.selfiecamera.widget.OnPaneSelectedListener;
import com.nordetix.selfiecamera.widget.PhotoPaneView;

import java.io.File;

/**
 * Reacts to device orientation by re-rotating the single-photo view, and to pane taps by offering
 * to retake that pane.
 */
public class PreviewActivity extends BaseActivity implements View.OnClickListener, OrientationListener, OnPaneSelectedListener {

	private ImageView singlePhotoView;
	private PhotoPaneView multiPaneView;
	private ViewGroup rootLayout;

	/**
	 * Set in readIntentExtras: true when the auto-save preference is on or the screen was opened
	 * from post production, but never when opened from the collage picker; passed on to
	 * ImageProcessTask.
	 */
	private boolean autoSave = false;

	/**
	 * Mode 2 is the single-photo mode (isSinglePhotoMode); mode 1 reads a PhotoLayout from
	 * PhotoSession and makes back return RESULT_OK.
	 */
	private int photoMode;
	private PhotoLayout photoLayout;
	/**
	 * Height divided by width, taken from the layout in mode 1 or from the "photo_ratio" extra
	 * otherwise.
	 */
	private float photoRatio;
	/**
	 * Edit state captured just before opening post production, put back if that screen is
	 * canceled.
	 */
	private PendingPhoto savedEditState;
	private boolean fromPostProduction = false;
	private boolean fromMain = false;
	private boolean adDialogShown;

	private Uri photoUri;
	/**
	 * Orientation last applied to the single-photo matrix; only updated when the photo fits the
	 * screen.
	 */
	private int orientation;
	private boolean fitToScreen;

	private String fromPage;

	private File processedFile;

	/**
	 * Whether the processed photo should be copied to the gallery; also drives the save button and
	 * share mode at view setup.
	 */
	private boolean canSave;
	private View shareButtons;
	private ImageButton saveButton;
	private View saveFrame;
	private TextView saveResultText;
	private View saveResultFrame;
	private Animator saveResultAnimator;
	private View bottomBar;
	/**
	 * processDone is set by any processing result, while processSucceeded is set only on success;
	 * edit and share are refused until processSucceeded is true.
	 */
	private boolean processDone = false;
	private boolean processSucceeded = false;

	/**
	 * Already saved
	 */
	private boolean saveCompleted = false;

	/**
	 * Gallery destination for the copy; onPhotoSaved only reports success for this file and delete
	 * removes it.
	 */
	File savedFile = FileUtils.getNewSaveFile();
	private long lastTimestamp = 0l;
	
	View wechatLayout;
	
	private BroadcastReceiver shareReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreated instance finishes at once instead of rebuilding the preview.
		if (savedInstanceState != null) {
			finish();
		} else {
			Log.e("yang", "enter previewActivity");
			setContentView(R.layout.activity_preview);
			// Read before readIntentExtras, which uses it to compute fromMain.
			fromPostProduction = getIntent().getBooleanExtra(ImagePostProductionActivity.KEY_FROM_POST_PRODUCTION, false);
			readIntentExtras();
			// Runs after readIntentExtras because it reads canSave and photoMode, and before
			// loadPhoto so the result views exist when task messages arrive.
			initViews();
			DeviceUtils.registerOrientationListener(this);
			loadPhoto();
			CaptureEvents.onPreviewShown();
			requestAd();
		}
	}

	private void requestAd() {
		// Placement 5 is the same location the AdDialog in onStart shows.
		AdManager.getInstance().loadAds(new int[] {5});
	}

	/**
	 * Created by a field initializer, so it exists before onCreate starts tasks that report to it.
	 */
	Handler messageHandler = new PreviewHandler(this);

	private void loadPhoto() {
		// The new file's path becomes photoUri; onImageProcessed ignores results whose file path
		// differs from it.
		File originalPhotoFile = FileUtils.createTimestampedFile();
		photoUri = Uri.fromFile(originalPhotoFile);
		// Multi-pane previews wait behind a dialog until processing succeeds, since their view is
		// built from the processed bitmap.
		if (!isSinglePhotoMode()) {
			showWaitingDialog();
		}
		// Without a captured bitmap, a capture from the main screen is processed in the
		// background; in every other case the session bitmap is written straight to the file.
		if (PhotoSession.getCapturedBitmap() == null && isFromMain()) {
			// Dismiss save button, wait image process done
             if (!ApplicationPreference.isAutoSave()) {
             	canSave = false;
             }
			TaskExecutor.getInstance().execute(new ImageProcessTask(messageHandler, photoMode, originalPhotoFile, savedFile, autoSave));
		} else {
			// A direct save may be copied later unless the photo came from the collage picker.
			canSave = !isFromCollage();
			saveImage(originalPhotoFile, PhotoSession.getCapturedBitmap());
		}

	}

	private void saveImage(File imageFile, Bitmap bitmap) {
		final SaveCallback saveCallback = new SaveCallback(this,imageFile);
		ImageSaveTask saveTask = new ImageSaveTask(this, bitmap, imageFile);
		// The listener is attached before the task is handed to the executor.
		saveTask.setSaveListener(saveCallback);
		TaskExecutor.getInstance().execute(saveTask);

	}

	void onImageProcessed(Message msg) {
		// Set for every result, even one for another file, so a later requestSave copies at once.
		processDone = true;
		int messageRes = 0;
		File imageFile = (File) msg.obj;

		if (imageFile.getPath().equals(photoUri.getPath())) {
			// 1001 is treated as success and 1002 as failure, matching the strings chosen.
			if (msg.what == 1001) {
				// The decoded file replaces the session preview bitmap, which the pane view and
				// sharing read.
				PhotoSession.setPreviewBitmap(BitmapFactory.decodeFile(imageFile.getPath()));
				if (!isSinglePhotoMode()) {
					// The pane view is added here only outside single-photo mode. In that mode
					// the photo was already shown in initViews.
					showMultiPane();
					dismissWaitingDialog();
				}
				processSucceeded = true;
				processedFile = imageFile;
				messageRes = R.string.image_proccess_completed;

			} else if (msg.what == 1002) {
				processSucceeded = false;
				messageRes = R.string.image_proccess_failed;
			}
			if (messageRes != 0) {
				showSaveResult(messageRes);
			}

			// True here when the user tapped save before processing finished; the copy then starts
			// as soon as the file exists.
			if (canSave) {
				copyToGallery();
			}

		}
	}

	void onPhotoSaved(Message msg) {
		int messageRes = 0;
		switch (msg.what) {
		case 3000:

			// A success for any other file shows no message; only the gallery copy disables save
			// and switches to share mode.
			if (((File) msg.obj).equals(savedFile)) {
				disableSaveButton();
				messageRes = R.string.photo_save_completed;
				enableShareButtons();
				setShareMode(true);
			}
			break;
		case 3001:
			// Failure is reported whichever file it concerns.
			messageRes = R.string.photo_save_failed;
			break;
		default:
			break;
		}

		if (messageRes != 0) {
			showSaveResult(messageRes);
		}

	}

	private void showSaveResult(int resId) {
		Log.e("preview", "show attention");
		saveResultText.setText(resId);
		// Cancelling the running animation keeps two animations from driving the same frame; a
		// fresh animator is inflated each time.
		if (saveResultAnimator != null) {
			saveResultAnimator.cancel();
		}
		saveResultAnimator = AnimatorInflater.loadAnimator(this, R.animator.photo_save_result_animator);
		saveResultAnimator.setTarget(saveResultFrame);
		saveResultAnimator.start();
	}

	private void initViews() {
		saveResultFrame = findViewById(R.id.frame_save_result);
		saveResultText = findViewById(R.id.tv_save_result_attention);

		bottomBar = findViewById(R.id.linear_bottom_bar);
		rootLayout = findViewById(R.id.rela_root);

		shareButtons = findViewById(R.id.linear_share_buttons);
		// Share buttons stay disabled until a gallery copy succeeds (enableShareButtons).
		shareButtons.setEnabled(false);
		findViewById(R.id.frame_share_vip1).setOnClickListener(this);
		findViewById(R.id.frame_share_all).setOnClickListener(this);
		findViewById(R.id.frame_share_vip2).setOnClickListener(this);
		findViewById(R.id.ib_back).setOnClickListener(this);

		saveFrame = findViewById(R.id.frame_save);
		saveFrame.setOnClickListener(this);
		// canSave still holds the value from readIntentExtras here; loadPhoto changes it
		// afterwards without touching this button.
		saveFrame.setEnabled(canSave);
		saveButton = findViewById(R.id.ib_save);
		saveButton.setImageResource(canSave ? R.drawable.ic_save_normal : R.drawable.ic_save_disable);

		initEditButton();

		// Only single-photo mode can show the picture now; multi-pane waits for onImageProcessed.
		if (isSinglePhotoMode()) {
			showSinglePhoto();
		}

		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.ib_delete).setOnClickListener(this);
		findViewById(R.id.ib_share_or_save).setOnClickListener(this);

		// With nothing to save, the combined button starts as share; otherwise it starts as save.
		if(!canSave){
			setShareMode(true);
		}else{
			setShareMode(false);
		}

	}

	/**
	 * One button switches between the share and save listeners; delete is visible only in share
	 * mode, after something exists to delete.
	 */
	private void setShareMode(boolean shareMode) {
		if (shareMode) {
			findViewById(R.id.ib_share_or_save).setBackgroundResource(R.drawable.button_bg_share);
			findViewById(R.id.ib_share_or_save).setOnClickListener(shareClickListener);
			findViewById(R.id.ib_delete).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.ib_share_or_save).setBackgroundResource(R.drawable.button_bg_save);
			findViewById(R.id.ib_share_or_save).setOnClickListener(saveClickListener);
			findViewById(R.id.ib_delete).setVisibility(View.INVISIBLE);
		}

	}

	private void disableSaveButton() {
		// Also set by requestSave before the copy finishes, so later taps never start a second
		// copy.
		saveCompleted = true;
		saveFrame.setEnabled(false);
		saveButton.setImageResource(R.drawable.ic_save_disable);
	}

	@SuppressLint("NewApi")
	private void initEditButton() {
		ImageButton editButton = findViewById(R.id.ib_edit);
		// Needs both the "from" string extra naming post production and the boolean extra. The
		// view id is changed so onClick dispatches on the new id.
		if (isFromPostProduction() && fromPostProduction) {
			editButton.setId(R.id.ib_back_capture);
			editButton.setImageResource(R.drawable.ic_back_capture);
		} else {
			editButton.setId(R.id.ib_image_post_producation);
		}
		editButton.setOnClickListener(this);
	}

	/**
	 * The three checks read the "from" extra afresh on each call.
	 */
	private boolean isFromPostProduction() {
		String fromPage = getIntent().getStringExtra("from");
		return ImagePostProductionActivity.class.getName().equals(fromPage);
	}
	private boolean isFromCollage() {
		String fromPage = getIntent().getStringExtra("from");
		return NewCollagePhotoSelectActivity.class.getName().equals(fromPage);
	}
	private boolean isFromMain() {
		String fromPage = getIntent().getStringExtra("from");
		return MainActivity.class.getName().equals(fromPage);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// adDialogShown limits the ad dialog to the first onStart of this instance.
		if (isFromPostProduction() && !adDialogShown) {
			new AdDialog(this).setLocation(5).show();
			adDialogShown = true;
		}
	}

	/**
	 * Slides the bottom bar left by one screen width over 200 ms; back, finishWithOk and
	 * returnCanceledPane all leave through here, and SlideOutListener receives the animation
	 * events.
	 */
	private void slideBottomBarOut() {
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(bottomBar, "translationX", 0,
				-AppPaths.screenWidth);
		objectAnimator.addListener(new SlideOutListener(this));
		objectAnimator.setDuration(200);
		objectAnimator.start();

	}

	private void showSinglePhoto() {
		Bitmap previewPhoto = PhotoSession.getPreviewBitmap();
		if (previewPhoto != null) {
			// The view is sized for the 4:3 area, not photoRatio, while the fit test uses the
			// photo's own ratio.
			RelativeLayout.LayoutParams params = createPhotoLayoutParams(1.3333F);
			fitToScreen = BitmapUtils.fitsScreen(previewPhoto, params.width,
					(int) (params.width * photoRatio));
			singlePhotoView = new ImageView(this);
			singlePhotoView.setScaleType(ImageView.ScaleType.MATRIX);
			// Only a photo that fits follows device orientation; otherwise orientation keeps its
			// current value.
			if (fitToScreen) {
				orientation = DeviceUtils.getOrientation();
			}
			singlePhotoView.setImageBitmap(PhotoSession.getPreviewBitmap());
			singlePhotoView.setImageMatrix(createRotationMatrix(orientation));
			singlePhotoView.setLayoutParams(params);
			singlePhotoView.setId(R.id.preview_single);
			singlePhotoView.setBackgroundColor(getResources().getColor(R.color.col_blank_area));
			// Index 1 places the photo above the root's first child and below the rest.
			rootLayout.addView(singlePhotoView, 1);
		}
	}

	private void showMultiPane() {
		RelativeLayout.LayoutParams params = createPhotoLayoutParams(photoRatio);
		multiPaneView = new PhotoPaneView(this);
		multiPaneView.setOnPaneSelectedListener(this);
		// photoLayout is set only in mode 1 by readIntentExtras.
		multiPaneView.setPhotoPaneRoot(photoLayout.getPaneRoot());
		multiPaneView.setImageBitmap(PhotoSession.getPreviewBitmap());
		multiPaneView.setLayoutParams(params);
		multiPaneView.setBackgroundColor(getResources().getColor(R.color.col_blank_area));
		multiPaneView.setId(R.id.preview_multi_pane);
		rootLayout.addView(multiPaneView, 1);
	}

	/**
	 * Builds the layout params of a photo view. A photo with the screen ratio
	 * fills the screen; any other photo is fitted into the 4:3 area below the
	 * top of the screen and centered in it.
	 * 
	 * @param ratio
	 *            =photoHeight/photoWidth
	 * @return
	 */
	private RelativeLayout.LayoutParams createPhotoLayoutParams(float ratio) {

		int viewWidth;
		int viewHeight;
		int viewTop = 0;
		int viewLeft = 0;
		// Exact float comparison: only a ratio equal to screenRatio gets the full-screen branch.
		if (ratio == AppPaths.screenRatio) {
			viewWidth = AppPaths.screenWidth;
			viewHeight = AppPaths.screenHeight;
		} else {
			viewWidth = AppPaths.screenWidth;
			viewHeight = (int) (viewWidth * 1.3333F);

			// Example with screenWidth 1080: viewHeight starts at 1439. Ratio 1.7778 gives
			// viewWidth 809, top 0 and left 135; ratio 1.0 gives viewHeight 1080, top 179 and left
			// 0.
			if (ratio > 1.3333F) {
				viewWidth = (int) (viewHeight / ratio);
			} else {
				viewHeight = (int) (viewWidth * ratio);
			}

			viewTop = ((int) (AppPaths.screenWidth * 1.3333F) - viewHeight) / 2;
			viewLeft = (AppPaths.screenWidth - viewWidth) / 2;
		}

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
		params.setMargins(viewLeft, viewTop, 0, 0);
		return params;

	}

	/**
	 * Failures to unregister are only printed, and the field is cleared in every case.
	 */
	private void unregisterShareReceiver() {
		if (shareReceiver != null) {
			try {
				unregisterReceiver(shareReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		shareReceiver = null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterShareReceiver();
		DeviceUtils.unregisterOrientationListener(this);
		// Clears the shared session this screen read its bitmaps and state from.
		PhotoSession.clear();

	}

	private void readIntentExtras() {

		// Example: auto-save preference on and not from collage gives autoSave true, so canSave is
		// false; opened from collage, autoSave is always false and canSave true.
		this.autoSave = ApplicationPreference.isAutoSave() || isFromPostProduction();
		
		autoSave = autoSave &&!isFromCollage();
		canSave = !autoSave;

		Bundle extras = getIntent().getExtras();
		fromPage = extras.getString("from");
		// True when opened from the main screen or whenever the post-production boolean extra is
		// false.
		fromMain = MainActivity.class.getName().equals(fromPage) || !fromPostProduction;
		photoMode = PhotoSession.getMode();
		if (photoMode == 1) {
			photoLayout = (PhotoLayout) PhotoSession.getLayout();
			photoRatio = photoLayout.getRatio();
		} else {
			// Bundle.getFloat returns 0 when the extra is absent.
			photoRatio = extras.getFloat("photo_ratio");
		}

	}

	private boolean isSinglePhotoMode() {
		return photoMode == 2;
	}

	private void enableShareButtons() {
		if (shareButtons != null) {
			shareButtons.setEnabled(true);
		}
	}

	@Override
	public void onPaneSelected(PhotoPane pane) {
		// The guide is marked complete before the user answers the dialog.
		ApplicationPreference.setGuide4Completed();
		// photograph again
		RetakeConfirmListener retakeListener = new RetakeConfirmListener(this, pane);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.dialog_msg_photograph_pane_again)
				.setPositiveButton(R.string.dialog_confirm_photograph_pane_again, retakeListener)
				.setNegativeButton(R.string.dialog_cancel_photograph_pane_again, null).create().show();
	}

	/**
	 * Hands the pane to retake back to the caller under RESULT_CANCELED, then leaves through the
	 * slide-out.
	 */
	void returnCanceledPane(PhotoPane pane) {

		Intent result = new Intent();
		result.putExtra("canceled_pane", pane);
		setResult(RESULT_CANCELED, result);
		slideBottomBarOut();
	}

	@Override
	public void onBackPressed() {
		// A non-zero scaleX means the share menu is open, so back closes it first.
		if (wechatLayout!=null && wechatLayout.getScaleX()!=0) {
			animateWeChatOut();
		}else{
		// Only mode 1 sets RESULT_OK; other modes leave whatever result was set earlier.
		if (photoMode == 1) {
			finishWithOk();
		} else {
				slideBottomBarOut();
			}
		}
	}

	private void finishWithOk() {
		setResult(RESULT_OK);
		slideBottomBarOut();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.ib_back_capture:
			openAlbumSendIntent();
			PreviewActionEvents.onBackToCapture();
			break;
		case R.id.ib_image_post_producation:
			openPostProduction();
			PreviewActionEvents.onEdit();
			PreviewNavigationEvents.onEdit();
			break;
		case R.id.ib_back:
		case R.id.back_view:
			PreviewNavigationEvents.onBack();
			onBackPressed();
			break;
		case R.id.promotion_layout:
			Promotion promotion = (Promotion) v.getTag();
			openPromotion(promotion);
			break;
		case R.id.ib_delete:
			// Back follows only when the gallery copy exists and was deleted; the delete event is
			// logged either way.
			if (savedFile != null && savedFile.exists()) {
				AppInstallUtil.deleteMediaFile(PreviewActivity.this,savedFile.getAbsolutePath());
				LocalPhotoManager.getInstance(PreviewActivity.this).notifyPhotoChange();
				onBackPressed();
			}
			PreviewNavigationEvents.onDelete();
			break;
		case R.id.frame_save:
			requestSave();
			PreviewActionEvents.onSave();
			break;
		case R.id.frame_share_vip1:
			// Target package names come from string resources.
			shareToApp(getString(R.string.package_share_vip_1));
			break;
		case R.id.frame_share_vip2:
			shareToApp(getString(R.string.package_share_vip_2));
			break;
		case R.id.frame_share_all:
			PreviewActionEvents.onShareAll();
			shareToAll();
			break;
		case R.id.frame_friend:
			shareToWeChat(false);
			break;
		case R.id.frame_timeline:
			shareToWeChat(true);
			break;
		default:
			break;
		}
	}

	private void openPromotion(Promotion promotion) {
		promotion.open(this);
	}

	private void openAlbumSendIntent() {
		Intent albumSendIntent = new Intent(this, AlbumSendIntentActivity.class);
		// CLEAR_TOP removes activities above an existing album-send instance.
		albumSendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		albumSendIntent.putExtra("from_page", getClass().getName());
		startActivity(albumSendIntent);
	}

	/**
	 * Setting canSave lets a later processing result copy the file; if processing is already done
	 * the copy starts now. The button is disabled even when already saved.
	 */
	void requestSave() {
		canSave = true;
		if (!saveCompleted) {
			showWaitingDialog();
			if (processDone) {
				copyToGallery();
			}
		}
		disableSaveButton();

	}

	final void copyToGallery() {
		Log.e("yangxx", "doInset");
		// While the processed file is missing, canSave stays true so onImageProcessed copies it
		// once it exists.
		if (processedFile != null && processedFile.exists()) {
			TaskExecutor.getInstance().execute(new ImageCopyTask(messageHandler, processedFile, savedFile));
		} else {
			// Pending
			Toast.makeText(this, getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
			dismissWaitingDialog();
		}
	}

	private void openPostProduction() {
		// Edit opens only after successful processing; the edit state is captured first so a
		// cancel can restore it, and request code 1000 is matched in onActivityResult.
		if (processSucceeded) {
			savedEditState = PhotoSession.getEditState();
			Intent imageEdit = new Intent(this, ImagePostProductionActivity.class);
			imageEdit.putExtra("from", getClass().getName());
			imageEdit.putExtra(Intent.EXTRA_STREAM, photoUri);
			startActivityForResult(imageEdit, 1000);
		} else {
			ToastUtils.show(getApplicationContext(), R.string.please_wait, Toast.LENGTH_SHORT);
		}
	}

	private void shareToWeChat(boolean timeline) {
		try {
			ShareIntentHelper.shareToWeChat(this, PhotoSession.getPreviewBitmap(), photoUri, "", timeline);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void shareToAll() {
		if (processSucceeded) {
				try {
					ShareIntentHelper.shareImage(this,photoUri, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
		} else {
			ToastUtils.show(getApplicationContext(), R.string.please_wait, Toast.LENGTH_SHORT);
		}
	}

	private void shareToApp(String selectedItemPackageName) {
		if (processSucceeded) {
			PreviewActionEvents.onShareToApp(selectedItemPackageName);
			// Two fixed package names get their own paths; any other package uses a generic share
			// intent, and a failure reports that the app was not found.
			if ("com.instagram.android".equals(selectedItemPackageName)) {
				startActivity(new Intent(this, InstagramSendActivity.class));
			} else if ("com.tencent.mm".equals(selectedItemPackageName)) {
				shareViaWeChat();
			} else {
				try {
					ShareIntentHelper.share(this, selectedItemPackageName, photoUri, "");
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.show(getApplicationContext(), R.string.cannot_find_app, Toast.LENGTH_SHORT);
				}
			}
		} else {
			ToastUtils.show(getApplicationContext(), R.string.please_wait, Toast.LENGTH_SHORT);
		}
	}

	private void shareViaWeChat() {
		if (AppUtils.isAppInstalled(this, "com.tencent.mm")) {
			showWeChatMenu();

		} else {
			ToastUtils.show(getApplicationContext(), R.string.cannot_find_app, Toast.LENGTH_SHORT);
		}
	}
	
	private void showWeChatMenu() {
		// The pivot is computed once, on first show, so the menu scales from the centre of the
		// share button. Example: button at (100,1600) sized 200x120 and menu at (0,1200) give
		// centre (200,1660) and pivot (200,460).
		if (wechatLayout == null) {
			int[] buttonLocation = new int[2];
			int[] menuLocation = new int[2];
			View shareButton = findViewById(R.id.btn_share_vip1);
			shareButton.getLocationInWindow(buttonLocation);
			int buttonWidth = shareButton.getMeasuredWidth();
			int buttonHeight = shareButton.getMeasuredHeight();
			wechatLayout = findViewById(R.id.linear_wechat);
			wechatLayout.getLocationInWindow(menuLocation);
			// pivot on the centre of the share button, relative to the menu
			int px = buttonLocation[0] + buttonWidth / 2;
			int py = buttonLocation[1] + buttonHeight / 2;
			wechatLayout.setPivotX(px - menuLocation[0]);
			wechatLayout.setPivotY(py - menuLocation[1]);
			// Handlers for the two menu items are attached here, so onClick only receives them
			// after the menu has been shown once.
			findViewById(R.id.frame_friend).setOnClickListener(this);
			findViewById(R.id.frame_timeline).setOnClickListener(this);
		}
		animateWeChatIn();
	}
	private void animateWeChatIn(){
		wechatLayout.setVisibility(View.VISIBLE);
		AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.wechat_layout_display_animator);
		animator.setTarget(wechatLayout);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.start();
	}

	private void animateWeChatOut(){
		// WeChatHideListener receives the hide animation events; the menu is shown again through
		// animateWeChatIn.
		Animator animator = AnimatorInflater.loadAnimator(this, R.animator.wechat_layout_hide_animator);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.setTarget(wechatLayout);
		animator.start();
		animator.addListener(hideAnimatorListener);
	}
		
	private View.OnClickListener shareClickListener = new ShareClickListener(this);
	
	private View.OnClickListener saveClickListener = new SaveClickListener(this);
	
	private Animator.AnimatorListener hideAnimatorListener = new WeChatHideListener(this);
	
	@Override
	public void onOrientationChanged(int orientation) {
		// Only the single-photo view of a photo that fits the screen follows orientation, and only
		// when it actually changes.
		if (shouldUpdateRotation(orientation)) {

			singlePhotoView.setImageMatrix(createRotationMatrix(orientation));
			this.orientation = orientation;
		}
	}

	private boolean shouldUpdateRotation(int orientation) {
		return this.orientation != orientation && fitToScreen && singlePhotoView != null
				&& PhotoSession.getPreviewBitmap() != null;
	}

	private Matrix createRotationMatrix(int orientation) {
		RectF dstRect = new RectF();
		dstRect.left = 0;
		dstRect.top = 0;
		dstRect.right = AppPaths.screenWidth;
		// Target rectangle is the screen width by a 4:3 height, matching the single-photo layout
		// area.
		dstRect.bottom = dstRect.right * 1.3333F;
		return MatrixUtils.createMatrix(PhotoSession.getPreviewBitmap(), dstRect, orientation);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Volume key presses are swallowed on key down and act as back on key up.
		if (isVolumeKey(keyCode, event)) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private boolean isVolumeKey(int keyCode, KeyEvent event) {

		return keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (isVolumeKey(keyCode, event)) {
			onBackPressed();
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1000) {
			// Edits are undone only on cancel; any other result keeps the session state the editor
			// left.
			if (resultCode == RESULT_CANCELED ) {
				if (savedEditState != null) {
					PhotoSession.restoreEditState(savedEditState);
				}

			}
		}
	}

}
