/*
 * Shows the session photo over a background the user can switch, lets the user pick hashtags, and
 * shares the image to Instagram. onCreate sizes the preview to a square as wide as the screen and
 * lays out tag check boxes in wrapped rows. It then allocates two bitmaps: displayBitmap is
 * screen-sized and drawn through displayCanvas, and holds the background; sourceBitmap is
 * photo-sized and drawn through frameCanvas, and holds the foreground. refreshPreview redraws both
 * for the current backgroundMode, setting the background as the view's background drawable and the
 * foreground as its image. The menu steps backgroundMode through six modes, and checked tags
 * collect in selectedTags, which becomes the share caption.
 */
package com.nordetix.selfiecamera.activity;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

import com.nordetix.filter.opengl.OpenGLFilter;
import com.nordetix.filter.opengl.OpenGLSpecialFilter;
import com.nordetix.filter.opengl.SpecialFilter;
import com.nordetix.kik.R;
import com.nordetix.moreapp.util.ScreenUtils;
import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.bean.PhotoSession;
import com.nordetix.selfiecamera.stats.EventLogger;
import com.nordetix.selfiecamera.utils.AppInstallUtil;
import com.nordetix.selfiecamera.utils.ImageBlurUtils;
import com.nordetix.selfiecamera.utils.ShareIntentHelper;
import com.nordetix.selfiecamera.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A activity manage share image to instagram
 */
public class InstagramSendActivity extends BaseActionbarActivity implements
		OnCheckedChangeListener {

	/**
	 * These two arrays are used in parallel: one index picks both a text color state list and its
	 * matching background, so a tag's colors always belong together.
	 */
	private static final int[] tagTextColors = { R.drawable.tag_textview_color1,
			R.drawable.tag_textview_color2, R.drawable.tag_textview_color3 };
	private static final int[] tagBackgrounds = { R.drawable.tag_textview_bg1,
			R.drawable.tag_textview_bg2, R.drawable.tag_textview_bg3 };
	/**
	 * Candidate style indexes. createTagBox leaves out lastTagIndex, so two tags created one after
	 * another never share a style.
	 */
	private static int[] tagIndexes = { 0, 1, 2 };
	/**
	 * Show the photo.
	 */
	private ImageView previewView;
	/**
	 * The foreground bitmap, the same size as the photo. frameCanvas draws into it, and the
	 * preview shows it as its image.
	 */
	private Bitmap sourceBitmap;
	/**
	 * The background bitmap, the size of the screen. buildBackgroundDrawable wraps this same
	 * bitmap each time, so a redraw changes the pixels that the preview background already holds.
	 */
	private Bitmap displayBitmap;
	private Canvas frameCanvas;
	private Canvas displayCanvas;
	/**
	 * These mode values also index backgroundIcons. switchBackground relies on them running
	 * without gaps from blurMode (0) to blackMode (5).
	 */
	private final int doubleBlurMode = 1;
	private final int blurMode = 0;
	private final int mosaicMode = 2;
	private final int frameMode = 3;
	private final int whiteMode = 4;
	private final int blackMode = 5;
	Random random = new Random();
	/**
	 * Tags in the order they were checked, with no duplicates. sendToInstagram builds the caption
	 * from this list.
	 */
	private List<String> selectedTags = new ArrayList<String>();
	/**
	 * Style index of the tag box created last. It carries over between createTagBox calls so the
	 * next box can avoid it.
	 */
	private int lastTagIndex = 0;
	private MenuItem backgroundItem;
	private int[] backgroundIcons = new int[] {
			R.drawable.ic_instagram_bg_blur, R.drawable.ic_change_doubleblur,
			R.drawable.ic_change_mosiac, R.drawable.ic_change_frame,
			R.drawable.ic_instagram_bg_white, R.drawable.ic_instagram_bg_black };
	/**
	 * Starts at doubleBlurMode. switchBackground adds one per tap and wraps back to 0 after
	 * blackMode.
	 */
	private int backgroundMode = doubleBlurMode; // default as blur bg.
	/**
	 * The full rectangle of sourceBitmap, set once in initBitmaps. It is the base for the
	 * foreground inset and the border stroke.
	 */
	private Rect bounds = new Rect();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restored state or a missing session photo closes the screen at once, because initBitmaps
		// and every background mode read PhotoSession.getPreviewBitmap() and need it to be non-null.
		if (savedInstanceState != null || PhotoSession.getPreviewBitmap() == null) {
			finish();
			return;
		}
		setContentView(R.layout.activity_instagram_send);
		initActionBar(R.string.label_send_instagram);
		initImageView();

		// Must run after initImageView, because refreshPreview writes to previewView.
		initBitmaps();
	}

	private void initImageView() {
		previewView = findViewById(R.id.iv_image);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) previewView
				.getLayoutParams();
		params.width = AppPaths.screenWidth;
		// Height is set equal to width, so the preview is a square as wide as the screen.
		params.height = AppPaths.screenWidth;
		previewView.setLayoutParams(params);

		layoutTags();
	}

	private void layoutTags() {
		// The room left for tags is the screen height minus the square preview minus the status
		// bar. For example, 1920 - 1080 - 75 leaves 765 px; if that is below the minimum, the
		// block is set INVISIBLE, which keeps its space in the layout.
		if (AppPaths.screenHeight - AppPaths.screenWidth
				- ScreenUtils.getStatusBarHeight(this) < getResources()
				.getDimensionPixelSize(R.dimen.instagram_tag_list_min_height)) {
			// the tag layout is too small. hide it
			findViewById(R.id.linear_tags_root).setVisibility(View.INVISIBLE);
			return;
		}

		String[] tags = this.getResources().getStringArray(R.array.tags);
		LinearLayout layoutTagRoot = findViewById(R.id.linear_tags);
		CheckBox tagBox;
		LinearLayout currentLine = null;
		int tagPadding = getResources().getDimensionPixelSize(
				R.dimen.tag_text_parent_margin);
		int tagMarginLeft = getResources().getDimensionPixelSize(
				R.dimen.tag_text_margin_left);
		int maxTagLineWidth = AppPaths.screenWidth - tagPadding * 2;// screen
																	// width -
																	// padding*2
		int lineWidth = 0;
		// Greedy wrapping: each box goes on the current row unless its measured width plus left
		// margin would overflow, in which case a new row is started for it.
		for (String tag : tags) {
			if (currentLine == null) {
				currentLine = createTagLine();
				layoutTagRoot.addView(currentLine);
			}

			tagBox = createTagBox(tag, currentLine);

			tagBox.measure(
					MeasureSpec.makeMeasureSpec(LayoutParams.WRAP_CONTENT, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(LayoutParams.WRAP_CONTENT, MeasureSpec.UNSPECIFIED));
			int boxWidth = tagBox.getMeasuredWidth() + tagMarginLeft;// margin left
			// For example, with maxTagLineWidth 1000, lineWidth 900 and a box taking 150, the
			// total is 1050 > 1000. A new row starts and lineWidth resets to 150.
			if (lineWidth + boxWidth > maxTagLineWidth) {
				// new line
				currentLine = createTagLine();
				lineWidth = boxWidth;
				layoutTagRoot.addView(currentLine);
			} else {
				lineWidth += tagBox.getMeasuredWidth() + tagMarginLeft;
			}
			// The first box on a row drops its left margin so rows line up with the parent
			// padding.
			if (currentLine.getChildCount() == 0) {
				LayoutParams p = (LayoutParams) tagBox.getLayoutParams();
				// if it's the first one, reset margin left to zero
				p.leftMargin = 0;
			}
			currentLine.addView(tagBox);

		}
	}

	/**
	 * create a linear layout to hold tags.
	 */
	private LinearLayout createTagLine() {
		int marginTop = getResources().getDimensionPixelSize(
				R.dimen.tag_line_margin);

		LinearLayout line = new LinearLayout(this);
		LayoutParams p = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		p.topMargin = marginTop;
		line.setLayoutParams(p);
		line.setOrientation(LinearLayout.HORIZONTAL);
		line.setGravity(Gravity.LEFT);
		return line;
	}

	private CheckBox createTagBox(String tag, LinearLayout currentLine) {
		int padding = getResources().getDimensionPixelSize(
				R.dimen.tag_text_padding_hor);// horizontal padding
		int verticalPadding = getResources().getDimensionPixelSize(
				R.dimen.tag_text_padding_ver);// vertical padding
		int availableIndex = 0;
		// Sized one smaller because exactly one index, lastTagIndex, is skipped. For example,
		// lastTagIndex 1 leaves {0, 2}. This relies on lastTagIndex always being one of
		// tagIndexes.
		int[] availableIndexes = new int[tagIndexes.length - 1];
		for (int index : tagIndexes) {
			if (index != lastTagIndex) {
				availableIndexes[availableIndex] = index;
				availableIndex++;
			}
		}

		int index = availableIndexes[random.nextInt(availableIndexes.length)];
		int textColorRes = tagTextColors[index];
		int backgroundRes = tagBackgrounds[index];
		CheckBox tagBox = (CheckBox) getLayoutInflater().inflate(
				R.layout.checkbox_instagram_tag, currentLine, false);
		tagBox.setBackgroundResource(backgroundRes);
		tagBox.setTextColor(getResources().getColorStateList(textColorRes));
		tagBox.setTag(tag);
		tagBox.setText(tag);
		tagBox.setPadding(padding, verticalPadding, padding, verticalPadding);
		// The listener is set before setChecked, so tags already in AppPaths.TAGS fire
		// onCheckedChanged and start out in selectedTags.
		tagBox.setOnCheckedChangeListener(this);
		tagBox.setChecked(AppPaths.TAGS.contains(tag));
		lastTagIndex = index;
		return tagBox;
	}

	private void initBitmaps() {
		displayBitmap = Bitmap.createBitmap(AppPaths.screenWidth,
				AppPaths.screenHeight, Bitmap.Config.ARGB_8888);
		sourceBitmap = Bitmap.createBitmap(PhotoSession.getPreviewBitmap().getWidth(),
				PhotoSession.getPreviewBitmap().getHeight(), Bitmap.Config.ARGB_8888);
		displayCanvas = new Canvas(displayBitmap);
		frameCanvas = new Canvas(sourceBitmap);
		// Covers the whole foreground bitmap, which is the photo's full size.
		bounds.set(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
		refreshPreview();
	}

	private void drawPlainBackground() {
		drawScaledBackground(0f, false);
	}

	/**
	 * scale is the fraction cut from each side. For example, 1000x800 at 0.1 is inset by 100 and
	 * 80, giving (100,80,900,720). With blur, a blurred black rectangle drawn under the photo
	 * forms a soft shadow.
	 */
	private void drawScaledBackground(float scale, boolean blur) {
		// Clears to transparent first, so a shadow or border from the previous mode does not
		// remain.
		frameCanvas.drawColor(Color.WHITE, Mode.CLEAR);
		Rect dst = new Rect(bounds);
		dst.inset((int) (dst.width() * scale), (int) (dst.height() * scale));
		if (blur) {
			Paint p = new Paint();
			p.setStyle(Paint.Style.FILL);
			p.setColor(Color.BLACK);
			p.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));
			frameCanvas.drawRect(dst, p);
		}
		frameCanvas.drawBitmap(PhotoSession.getPreviewBitmap(), null, dst, null);
	}

	/**
	 * refresh the main preview UI.
	 */
	private void refreshPreview() {
		Drawable bg = currentBackgroundDrawable();
		previewView.setBackgroundDrawable(bg);
		// The background is always drawn first, by currentBackgroundDrawable. Here blurMode gets
		// an inset photo with a shadow, frameMode gets a border, and every other mode gets the
		// photo at full size.
		if (backgroundMode == blurMode) {
			drawScaledBackground(0.1f, true);
		} else if (backgroundMode == frameMode) {
			drawBorder(Color.WHITE);
		} else {
			drawPlainBackground();
		}
		previewView.setImageBitmap(sourceBitmap);

	}

	private void drawBorder(int color) {
		drawPlainBackground();
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(Paint.Style.STROKE);
		// The stroke is centred on the bitmap edge, so only about half of its 33 px width falls
		// inside the image.
		p.setStrokeWidth(33);
		frameCanvas.drawRect(bounds, p);
	}

	/**
	 * Produces a width x height image: the background is stretched over the whole area, and the
	 * foreground is fitted and centred by computeCenteredRect.
	 */
	Bitmap renderResult(int width, int height) {
		// calc result bounds
		Rect dst = computeCenteredRect(sourceBitmap, width, height);

		// render background and foreground
		Bitmap result = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(displayBitmap, null, new Rect(0, 0, result.getWidth(), result
				.getHeight()), null);
		canvas.drawBitmap(sourceBitmap, null, dst, null);
		canvas.setBitmap(null);

		return result;
	}

	private Rect computeCenteredRect(Bitmap sourceBitmap, int width, int height) {
		int sourceWidth = sourceBitmap.getWidth();
		int sourceHeight = sourceBitmap.getHeight();

		float sx = width * 1f / sourceWidth;
		float sy = height * 1f / sourceHeight;
		// Fits the whole source inside the target. For example, with a target of 1080x1080 and a
		// source of 1000x800: sx 1.08, sy 1.35, minScale 1.08, scaled size 1080x864, left 0, top
		// 108, giving dst (0,108,1080,972).
		float minScale = Math.min(sx, sy);
		Rect dst = new Rect();

		int left = (int) ((width - sourceWidth * minScale) / 2);
		int top = (int) ((height - sourceHeight * minScale) / 2);
		dst.left = left;
		// right and bottom mirror left and top, which keeps the rectangle centred.
		dst.right = width - left;
		dst.top = top;
		dst.bottom = height - top;
		return dst;
	}

	private void drawBlurredBackground(Bitmap source) {
		Bitmap blured = cropSquareAndBlur(source, 17);
		displayCanvas.drawBitmap(blured, null, new Rect(0, 0, displayCanvas
				.getWidth(), displayCanvas.getHeight()), null);
	}

	private void fillBackgroundColor(int color) {
		displayCanvas.drawColor(Color.WHITE, Mode.CLEAR);
		displayCanvas.drawColor(color);
	}

	private void drawDoubleBlurBackground(Bitmap source) {

		displayCanvas.drawColor(Color.WHITE, Mode.CLEAR);

		Bitmap blured = cropSquareAndBlur(source, 10);
		Rect dst = new Rect(0, 0, displayCanvas.getWidth(),
				displayCanvas.getHeight());
		displayCanvas.drawBitmap(blured, null, dst, null);

		dst.inset((int) (dst.width() * 0.05f), (int) (dst.height() * 0.05f));
		Paint p = new Paint();
		p.setStyle(Paint.Style.FILL);
		p.setColor(Color.BLACK);
		p.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));
		displayCanvas.drawRect(dst, p);
		displayCanvas.drawBitmap(blured, null, dst, null);
	}

	

	/**
	 * Crops the centred square of side min(w,h) and scales it to 200x200 before blurring, so the
	 * blur cost is the same for any photo size. For example, 3000x4000 gives side 3000, top 500,
	 * left 0.
	 */
	private Bitmap cropSquareAndBlur(Bitmap source, int kernelRadius) {
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		int left = 0;
		int top = 0;
		int side = 0;
		if (sourceWidth < sourceHeight) {
			left = 0;
			side = sourceWidth;
			top = (sourceHeight - side) / 2;
		} else {
			top = 0;
			side = sourceHeight;
			left = (sourceWidth - side) / 2;
		}
		
		int squareSize = 200;

		Bitmap squareSource = Bitmap.createBitmap(squareSize, squareSize,
				Bitmap.Config.ARGB_8888);
		Canvas squareCanvas = new Canvas(squareSource);
		squareCanvas.drawBitmap(source, new Rect(left, top, left + side, top + side), new Rect(0, 0,
				squareSize, squareSize), null);
		squareCanvas.setBitmap(null);
		
		return ImageBlurUtils.blur(squareSource, kernelRadius);
	}

	/**
	 * Runs for user taps and also for the initial setChecked in createTagBox; every change is
	 * logged.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		EventLogger.logTagCheck();
		String tag = (String) buttonView.getTag();
		if (isChecked) {
			// The contains check keeps a tag from being added twice.
			if (!selectedTags.contains(tag))
				selectedTags.add(tag);
		} else {
			selectedTags.remove(tag);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_instagram_send, menu);
		backgroundItem = menu.findItem(R.id.action_background);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.action_confirm: {
			EventLogger.logShareConfirm();
			shareToInstagram();
			break;
		}
		case R.id.action_background: {
			EventLogger.logBackgroundSwitch();
			switchBackground();
			break;
		}

		}
		return super.onOptionsItemSelected(item);
	}

	private void switchBackground() {
		// The mode cycles 0 through 5 and then back to 0; going from 5 gives 6, which wraps to
		// blurMode.
		backgroundMode++;
		if (backgroundMode > blackMode)
			backgroundMode = blurMode;
		// The icon index is the mode value itself.
		int iconRes = backgroundIcons[backgroundMode];
		backgroundItem.setIcon(iconRes);
		refreshPreview();
	}

	private Drawable currentBackgroundDrawable() {
		return buildBackgroundDrawable(backgroundMode);
	}

	/**
	 * Redraws displayBitmap for the given mode and returns a new drawable wrapping that bitmap. A
	 * mode with no case keeps the previous pixels.
	 */
	private Drawable buildBackgroundDrawable(int mode) {
		switch (mode) {
		case blurMode:
			drawBlurredBackground(PhotoSession.getPreviewBitmap());
			break;
		case doubleBlurMode:
			drawDoubleBlurBackground(PhotoSession.getPreviewBitmap());
			break;
		case mosaicMode:
			drawMosaicBackground(PhotoSession.getPreviewBitmap());
			break;
		case frameMode:
			drawFrameBackground();
			break;
		case whiteMode:
			fillBackgroundColor(Color.WHITE);
			break;
		case blackMode:
			fillBackgroundColor(Color.BLACK);
			break;
		}
		return new BitmapDrawable(this.getResources(),
				displayBitmap);
	}

	private void drawFrameBackground() {
		drawBlurredBackground(PhotoSession.getPreviewBitmap());
	}

	private void shareToInstagram() {
		// Shows the waiting dialog and passes this activity to SaveImageTask, which does the saving
		// from there.
		showWaitingDialog();
		new SaveImageTask(this).start();
	}

	void sendToInstagram(File file) {
		StringBuilder sbTags = new StringBuilder();
		// The caption is the tag_start string followed by the selected tags in the order they were
		// checked. It is both copied to the clipboard and passed as share text.
		sbTags.append(getString(R.string.tag_start));
		if (selectedTags.size() > 0) {
			for (String tag : selectedTags) {
				sbTags.append(tag);
			}
		}
		AppInstallUtil.copyToClipboard(this, sbTags.toString());
		// If the Instagram share cannot be started, the exception is caught and a toast is shown
		// instead of crashing.
		try {
			ShareIntentHelper.share(this, "com.instagram.android",
					Uri.fromFile(file), sbTags.toString());
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(getApplicationContext(), R.string.instagram_open_failed,
					Toast.LENGTH_SHORT);
		}
	}

	final void showCompressFailed() {
		ToastUtils.show(getApplicationContext(), R.string.compress_failed,
				Toast.LENGTH_SHORT);
	}

	/**
	 * Uses the same centred square crop at 200x200 as cropSquareAndBlur, then applies the
	 * PIXELATION filter at progress 500.
	 */
	private Bitmap pixelateSquare(Bitmap source) {
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		int left = 0;
		int top = 0;
		int side = 0;
		if (sourceWidth < sourceHeight) {
			left = 0;
			side = sourceWidth;
			top = (sourceHeight - side) / 2;
		} else {
			top = 0;
			side = sourceHeight;
			left = (sourceWidth - side) / 2;
		}
		
		int squareSize = 200;

		Bitmap squareSource = Bitmap.createBitmap(squareSize, squareSize,
				Bitmap.Config.ARGB_8888);
		Canvas squareCanvas = new Canvas(squareSource);
		squareCanvas.drawBitmap(source, new Rect(left, top, left + side, top + side), new Rect(0, 0,
				squareSize, squareSize), null);
		squareCanvas.setBitmap(null);
		
		OpenGLFilter filter = new OpenGLSpecialFilter(SpecialFilter.PIXELATION);
		filter.setFilterProgress(500);
		squareSource = filter.filterBitmap(this, squareSource, false);
		return squareSource;
	}

	private void drawMosaicBackground(Bitmap source) {
		// Clears before drawing so nothing from the previous mode shows through.
		displayCanvas.drawColor(Color.WHITE, Mode.CLEAR);

		Bitmap pixelated = pixelateSquare(source);
		Rect dst = new Rect(0, 0, displayCanvas.getWidth(),
				displayCanvas.getHeight());
		displayCanvas.drawBitmap(pixelated, null, dst, null);
	}
}
