/*
 * Shows a bitmap through a FilterSurfaceView with a StickerView above it, both fitted to the
 * bitmap's aspect ratio and centred in the measured area. The layout is recomputed after each
 * measure and whenever a bitmap is set. The bitmap and filter are kept in fields, so releaseGlView
 * can drop the GL view and restoreGlView can rebuild it and reapply both.
 */
package com.nordetix.selfiecamera.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.nordetix.filter.opengl.OpenGLFilter;
import com.nordetix.filter.opengl.view.FilterSurfaceView;
import com.nordetix.selfiecamera.bean.FilterBean;
import com.nordetix.selfiecamera.core.AppRuntime;
import com.nordetix.selfiecamera.filterInfo.FilterCannotAnalyzeException;
import com.nordetix.selfiecamera.sticker.StickerView;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;

@SuppressLint("NewApi")
public class ImageLayout extends FrameLayout {
	private Bitmap bitmap;
	private FilterSurfaceView glView;
	/**
	 * Last applied content bounds. layoutChildren skips setLayoutParams when they are unchanged,
	 * which keeps onMeasure from re-requesting layout every pass.
	 */
	private Rect contentRect = new Rect();
	private boolean lomoEnabled = false;
	private FilterBean filter;
	private StickerView stickerView;
	public ImageLayout(Context context) {
		super(context);
		initStickerView();
	}

	public ImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initStickerView();
	}

	public ImageLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initStickerView();
	}
	
	public ImageLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		initStickerView();
	}
	/**
	 * The sticker view exists from construction onward, and the GL view is later inserted at index
	 * 0 beneath it.
	 */
	private void initStickerView() {
		stickerView = new StickerView(getContext());
		stickerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(stickerView);
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Layout waits for a measured size, because the fit uses the measured width and height.
		if (glView != null && bitmap != null) {
			layoutChildren();
		}
	}

	private void createGlView() {
		glView = new FilterSurfaceView(getContext());
		// Uses the size and margins from the last layoutChildren, which stay 0 until a measure has
		// happened with a bitmap.
		LayoutParams params = new LayoutParams(imageWidth, imageHeight);
		params.topMargin = topMargin;
		params.leftMargin = leftMargin;
		glView.setLayoutParams(params);
		addView(glView, 0);
		if(filter != null){
			try {
				setFilter(filter);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Without a GL view the bitmap is only stored, and restoreGlView applies it.
	 */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		if (glView != null) {
			layoutChildren();
			glView.setBitmap(bitmap);
		}

	}

	private int imageWidth, imageHeight;
	private int topMargin, leftMargin;

	// Fits the bitmap into the measured size and centres the GL view and the sticker view on it.
	private void layoutChildren() {
		// For a 4000x3000 bitmap in a 1080x1920 area, 1.333 is greater than 0.5625, so the size is
		// 1080x810, with a top margin of 555 and a left margin of 0.
		float whOfBitmap = (float) bitmap.getWidth() / bitmap.getHeight();
		float whOfMeasured = (float) getMeasuredWidth() / getMeasuredHeight();
		if (whOfBitmap > whOfMeasured) {
			imageWidth = getMeasuredWidth();
			imageHeight = (int) (imageWidth / whOfBitmap);
		} else {
			imageHeight = getMeasuredHeight();
			imageWidth = (int) (whOfBitmap * imageHeight);
		}
		clampToMeasured();
		topMargin = (getMeasuredHeight() - imageHeight) / 2;
		leftMargin = (getMeasuredWidth() - imageWidth) / 2;
		if ( !(contentRect.left == leftMargin && contentRect.top == topMargin
				&& contentRect.right == leftMargin + imageWidth
				&& contentRect.bottom == topMargin + imageHeight)) {
			LayoutParams params = (LayoutParams) glView.getLayoutParams();
			params.width = imageWidth;
			params.height = imageHeight;
			params.topMargin = topMargin;
			params.leftMargin = leftMargin;
			glView.setLayoutParams(params);
			
			LayoutParams stickerParams = (LayoutParams) stickerView.getLayoutParams();
			stickerParams.width = imageWidth;
			stickerParams.height = imageHeight;
			stickerParams.topMargin = topMargin;
			stickerParams.leftMargin = leftMargin;
			stickerView.setLayoutParams(stickerParams);
			contentRect.set(leftMargin, topMargin, leftMargin + imageWidth,
					topMargin + imageHeight);
		}

	}

	private void clampToMeasured() {
		// A size within 20 px of the measured size is snapped to it before margins are computed,
		// for example 1065 becomes 1080 and the left margin becomes 0.
		if (Math.abs(imageWidth - getMeasuredWidth()) <= 20) {
			imageWidth = getMeasuredWidth();
		}
		if (Math.abs(imageHeight - getMeasuredHeight()) <= 20) {
			imageHeight = getMeasuredHeight();
		}
	}

	public void setFilter(FilterBean filterBean) throws FilterCannotAnalyzeException, IOException,
			IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException,
			JSONException {
		// The filter is stored even without a GL view. Errors from building the GL filter
		// propagate to the caller.
		if (filterBean != null) {
			AppRuntime.getInstance().initStatus = filterBean.getName();
			filter = filterBean;
			if (glView != null) {
				OpenGLFilter openGLFilter = filterBean.getOpenGLFilter(getContext());
				glView.setFilter(openGLFilter);
			}
		}

	}

	public void releaseGlView() {
		if (glView != null) {
			// The GL view is destroyed first. Errors from onPause are only printed, so the view is
			// still removed.
			pauseGlView();
			try {
				glView.onPause();
			} catch (Exception e) {
				e.printStackTrace();
			}
			removeView(glView);
			glView = null;
		}
	}

	public void restoreGlView() throws FilterCannotAnalyzeException, IOException,
			IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException,
			JSONException {
		// createGlView already applies the filter while swallowing errors; the setFilter call
		// below repeats it so errors reach the caller.
		createGlView();
		if (bitmap != null) {
			setBitmap(bitmap);
		}
		if (filter != null) {
			setFilter(filter);
		}
	}

	public void pauseGlView() {
		// Throws if no GL view exists.
		glView.destroy();
	}

	public void setLomoEnable(boolean enable) {
		lomoEnabled = enable;

		// Intensity is set to 1 or 0 only when the filter has a controllable lomo layer and a GL
		// view exists.
		if (filter != null && filter.isHasLomo() && filter.isLomoControllable() && glView != null) {
			glView.setFilterIntensity(filter.getLomoFilterIndex(), (enable ? 1f : 0f));
		}
	}

	public StickerView getStickerView() {
		return stickerView;
	}
	
	
	
}
