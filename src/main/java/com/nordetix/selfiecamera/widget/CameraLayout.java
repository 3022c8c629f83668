/*
 * Hosts the camera preview as a FilterSurfaceView, sizes it to a chosen aspect ratio, and hides
 * the unused margins under four one-pixel bars that are scaled to the margin sizes. openCamera
 * takes the open camera from the controller, creates the GL view on first use, then runs
 * updateLayout, which computes layout params, moves the bars, sets the normalized crop rect and
 * reports the bottom margin. Camera restarts hand an id to CameraRunnable and run it on a new
 * thread, while the static sLock serializes filter, brightness and pause/resume changes. takePhoto
 * fills a PhotoRequest with a crop rect, mirror flag and angle derived from the front camera and
 * the mirror preference.
 */
package com.nordetix.selfiecamera.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nordetix.filter.opengl.callback.CaptureCallback;
import com.nordetix.filter.opengl.callback.OnFramePreparedListener;
import com.nordetix.filter.opengl.camera.CameraListener;
import com.nordetix.filter.opengl.camera.CameraSource;
import com.nordetix.filter.opengl.view.FilterSurfaceView;
import com.nordetix.filter.opengl.view.OnFilterAddedListener;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.ApplicationPreference;
import com.nordetix.selfiecamera.bean.CameraController;
import com.nordetix.selfiecamera.bean.DefaultCameraController;
import com.nordetix.selfiecamera.bean.FilterBean;
import com.nordetix.selfiecamera.bean.FilterInfo;
import com.nordetix.selfiecamera.bean.FilterManager;
import com.nordetix.selfiecamera.bean.OnCameraOperationFailedListener;
import com.nordetix.selfiecamera.bean.FilterChangeListener;
import com.nordetix.selfiecamera.core.AppRuntime;
import com.nordetix.selfiecamera.utils.DeviceUtils;
import com.nordetix.selfiecamera.utils.RectUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraLayout extends FrameLayout implements CameraListener, OnFramePreparedListener,
        FilterChangeListener, OnCameraOperationFailedListener {
    CameraChangedListener cameraChangedListener;
    PhotographListener photographListener;
    /**
     * Set to true by pause and to false by resume, both under sLock.
     */
    boolean stopped = false;
    CameraController cameraController = new DefaultCameraController();
    /**
     * -1 means no camera has been chosen yet; initView passes this value to setPreviewRatio, and
     * getNextCameraId then returns the first id.
     */
    int cameraId = -1;
    Handler handler = new Handler();
    GestureDetector gestureDetector;
    Runnable focusRunnable;
    private CameraRunnable cameraRunnable;
    private float cameraRatio;
    /**
     * Height-to-width ratio of the fixed frame that computeLayoutParams lays the preview into, for
     * example a 1080 px wide frame gets 1440 px.
     */
    private final float targetRatio = 1.3333f;
    private FilterSurfaceView glView;
    private View bottomBar;
    private View topBar;
    private View leftBar;
    private View rightBar;
    /**
     * Taken from the controller once, in initView. When there is more than one entry, the entry at
     * index 1 counts as the front camera throughout this class.
     */
    private int[] cameraIds;
    /**
     * Comes from the screen size in AppPaths, not from measurement, so the layout math assumes
     * this view fills the screen.
     */
    private int layoutWidth = AppPaths.screenWidth;
    private int layoutHeight = AppPaths.screenHeight;
    private float displayOrientation;
    private Camera.Size previewSize;
    /**
     * Normalized crop in 0..1 preview coordinates, set by updateCropRect and passed to the GL view
     * and to photo requests.
     */
    private RectF cropRect = new RectF();
    /**
     * Pixel bounds of the GL view inside this layout, used to place the preview overlay.
     */
    private Rect previewRect = new Rect();
    private FilterBean currentFilter;
    private FilterChangedListener filterChangedListener;
    private OnFilterAddedListener filterAddedListener;
    private BrightnessListener brightnessListener;
    private OnCameraOperationFailedListener cameraFailureListener;
    private ImageView overlayView;
    private LayoutHeightListener layoutChangedListener;
    float defaultRatio = -1;
    private DisplayState displayState;
    final int margin = 10;
    /**
     * Static, so one lock is shared by every CameraLayout instance.
     */
    static Object sLock = new Object();
    private boolean lomoEnabled;
    private boolean shadowEnabled;
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureListener(this);

    public void setOnCameraViewLayoutChangedListener(LayoutHeightListener listener) {
        this.layoutChangedListener = listener;
    }

    /**
     * The gesture detector and runnables are built here. initView registers the listener and adds
     * the bars and the overlay, and the GL view is only created later by openCamera.
     */
    public CameraLayout(Context context) {
        super(context);
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        cameraRunnable = new CameraRunnable(this);
        focusRunnable = new FocusRunnable(this);
        initView();
    }

    public CameraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        cameraRunnable = new CameraRunnable(this);
        focusRunnable = new FocusRunnable(this);
        initView();
    }

    /**
     * Returns a new RectF each call. For a mirrored front camera, left and right are swapped so
     * the rect runs right to left, for example (0.125, 0, 0.875, 1) becomes left 0.875 and right
     * 0.125.
     */
    private RectF getPhotoCropRect() {
        RectF rectF = new RectF();
        if (isFrontCamera() && isFrontMirror()) {
            rectF.left = cropRect.right;
            rectF.right = cropRect.left;
            rectF.top = cropRect.top;
            rectF.bottom = cropRect.bottom;
        } else {
            rectF.set(cropRect);
        }
        return rectF;
    }

    public boolean isFrontMirror() {
        return ApplicationPreference.isFrontCameraMirror();
    }


    /**
     * With a single camera this is false, otherwise it is true only when the current id equals
     * cameraIds[1].
     */
    public boolean isFrontCamera() {
        if (hasMultipleCameras()) {
            return cameraId == cameraIds[1];
        }
        return false;
    }


    /**
     * The context must be an Activity or the cast throws. The front camera angle is negated only
     * when mirroring is off.
     */
    private float getPhotographAngle() {
        float angle = cameraController.getPictureAngle((Activity) getContext(), cameraId);
        if (isFrontCamera() && !isFrontMirror()) {
            angle = -angle;
        }
        return angle;
    }

    /**
     * A null filter is ignored. The GL view is not touched, and openCamera applies the stored
     * filter later.
     */
    public void setCurrentFilter(FilterBean filter) {
        if (filter != null) {
            this.currentFilter = filter;
        }
    }

    public void autoFocus(Camera.AutoFocusCallback callback) {
        cameraController.autoFocus(callback);
    }

    public boolean isFlashOn() {
        return cameraController.isFlashOn();
    }

    public void toggleFlash() {
        cameraController.toggleFlash();
    }

    /**
     * Runs under sLock. The current lomo and shadow flags are copied onto the filter first, so the
     * GL filter is built with them.
     */
    public void applyFilter(FilterBean filter) {
        if (filter != null) {
            synchronized (sLock) {
                filter.setLomoEnable(lomoEnabled);
                filter.setShadowEnable(shadowEnabled);
                if (glView != null) {
                    try {
                        // Records the filter name before getOpenGLFilter runs, so the runtime
                        // status already holds this name if building fails.
                        AppRuntime.getInstance().initStatus = filter.getName();
                        glView.setFilter(filter.getOpenGLFilter(getContext()));
                        // Reached only if building and setting the GL filter both succeeded; on an
                        // exception the old filter stays current.
                        currentFilter = filter;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    this.currentFilter = filter;
                }
                // The listener hears only about a filter that was accepted, either set on the GL
                // view or stored for later.
                if (currentFilter == filter) {
                    if (filterChangedListener != null)
                        filterChangedListener.onFilterChanged(filter);
                }
            }
        }

    }

    /**
     * The ratio starts at 4:3. The bars and overlay are added here, and the GL view is later
     * inserted at index 0 so it is drawn beneath them.
     */
    private void initView() {
        setWillNotDraw(false);
        cameraController.setCameraListener(this);
        cameraIds = cameraController.getCameraIds();
        cameraRatio = 1.3333f;
        cameraController.setPreviewRatio(cameraId, cameraRatio);

        createBars();
        overlayView = new ImageView(getContext());
        overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
        overlayView.setBackgroundColor(Color.TRANSPARENT);
        overlayView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(overlayView);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Does nothing when the controller has no camera. Display orientation and preview size must be
     * read before updateLayout, because updateCropRect divides by the preview size.
     */
    final void openCamera() {
        Camera camera = cameraController.getCamera();
        if (camera != null) {

            displayOrientation = cameraController.getDisplayOrientation(cameraId);
            previewSize = camera.getParameters().getPreviewSize();
            // The GL view is created once and reused until releaseCamera sets it back to null.
            if (glView == null) {
                glView = new FilterSurfaceView(getContext());
                glView.setOnFramePreparedListener(this);
                glView.setOnTouchListener(new TouchListener(this));
                glView.setOnFilterAddedListener(filterAddedListener);
                addView(glView, 0);
            }
            // The preview is laid out and cropped before the camera source is attached. Failures
            // below are only printed, and the layout stays applied.
            updateLayout(cameraRatio, false);
            try {
                glView.setCameraSource(new CameraSource(camera), (int) displayOrientation);
                if (currentFilter != null) {
                    applyFilter(currentFilter);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs previewSize and glView. Preview width is divided by height as the long side. For
     * 1280x720 and ratio 1, height is 0.5625, giving left 0.21875 and right 0.78125.
     */
    private void updateCropRect(float ratio) {
        float left;
        float top;
        float right;
        float bottom;
        if (ratio == 1f) {
            float height = (float) previewSize.height / previewSize.width;
            left = (1f - height) / 2f;
            right = left + height;
            top = 0;
            bottom = 1;
        } else if ((float) previewSize.width / previewSize.height > ratio) {
            float width = ((float) previewSize.height * ratio) / previewSize.width;
            left = (1f - width) / 2;
            right = left + width;
            top = 0;
            bottom = 1;
        } else {
            float height = ((float) previewSize.width / ratio) / previewSize.height;
            top = (1f - height) / 2f;
            bottom = top + height;
            left = 0;
            right = 1;
        }
        cropRect.set(left, top, right, bottom);
        glView.setCropRectF(cropRect);
    }

    /**
     * Each bar is one pixel thick and spans the screen. Its pivot sits on the edge it is anchored
     * to, so a scale of N makes it cover N pixels inward from that edge.
     */
    private void createBars() {
        int bgcolor = getResources().getColor(R.color.camera_bg);
        bottomBar = new View(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(layoutWidth, 1);
        params.gravity = Gravity.BOTTOM;
        bottomBar.setLayoutParams(params);
        bottomBar.setBackgroundColor(bgcolor);
        bottomBar.setPivotX(0);
        bottomBar.setPivotY(1);
        addView(bottomBar);
        topBar = new View(getContext());
        params = new FrameLayout.LayoutParams(layoutWidth, 1);
        topBar.setLayoutParams(params);
        topBar.setBackgroundColor(bgcolor);
        topBar.setPivotX(0);
        topBar.setPivotY(0);
        addView(topBar);
        leftBar = new View(getContext());
        params = new FrameLayout.LayoutParams(1, layoutHeight);
        leftBar.setLayoutParams(params);
        leftBar.setBackgroundColor(bgcolor);
        leftBar.setPivotX(0);
        leftBar.setPivotY(0);
        addView(leftBar);
        rightBar = new View(getContext());
        params = new FrameLayout.LayoutParams(1, layoutHeight);
        params.gravity = Gravity.RIGHT;
        rightBar.setLayoutParams(params);
        rightBar.setBackgroundColor(bgcolor);
        rightBar.setPivotX(1);
        rightBar.setPivotY(0);
        addView(rightBar);
    }

    /**
     * Setting glView to null makes the next openCamera build a fresh GL view.
     */
    private void releaseCamera() {
        cameraController.release();
        if (glView != null) {
            glView.onPause();
            glView.destroy();
            removeView(glView);
        }
        glView = null;
    }

    public boolean hasMultipleCameras() {
        return cameraIds.length > 1;
    }

    /**
     * Returns the first id that differs from the current one. With ids [0,1] and current 0 the
     * result is 1, and with current -1 it is 0. The result is -1 only when no other id exists.
     */
    private int getNextCameraId() {
        for (int cid : cameraIds) {
            if (cid != cameraId) {
                return cid;
            }
        }
        return -1;
    }


    /**
     * Changes the id only; no camera is restarted.
     */
    public void switchToNextCamera() {
        cameraId = getNextCameraId();
    }

    /**
     * When no other camera exists, the switch is reported at once with the current facing index.
     * Otherwise the camera restart runs on a new thread.
     */
    public void switchCamera() {
        if (cameraChangedListener != null) {
            cameraChangedListener.onCameraSwitchStart();
        }
        int nextCameraId = getNextCameraId();
        if (nextCameraId == -1 || nextCameraId == cameraId) {
            if (cameraChangedListener != null) {
                cameraChangedListener.onCameraSwitched(getFacingIndex(cameraId));
            }
        } else {
            restartCamera(nextCameraId);
        }
    }

    /**
     * Facing 0 maps to the first id and any other value to the second. With one camera the first
     * id is always returned.
     */
    private int getCameraIdForFacing(int facingIndex) {
        if (hasMultipleCameras()) {
            return facingIndex == 0 ? cameraIds[0] : cameraIds[1];
        } else {
            return cameraIds[0];
        }
    }

    final int getFacingIndex(int cid) {
        if (hasMultipleCameras() && cid == cameraIds[1]) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * The same runnable instance is reused, so a later call overwrites the id given by an earlier
     * one that has not yet run.
     */
    private void restartCamera(int newCameraId) {
        cameraRunnable.setCameraId(newCameraId);
        new Thread(cameraRunnable).start();
    }

    @Override
    public void onFramePrepared() {

    }

    /**
     * Without a GL view the ratio is only stored, and openCamera applies it later.
     */
    public void setRatio(float ratio) {

        if (glView != null) {
            updateLayout(ratio, false);
        }
        cameraRatio = ratio;
    }

    /**
     * Requires glView and previewSize. The bottom margin is reported so callers can fit content
     * below the preview.
     */
    private void updateLayout(float ratio, boolean isFilterChanged) {
        FrameLayout.LayoutParams params = computeLayoutParams(ratio);
        animateBars(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin, isFilterChanged);
        glView.setLayoutParams(params);

        updateCropRect(ratio);
        previewRect.set(params.leftMargin, params.topMargin, params.leftMargin + params.width, params.topMargin + params.height);
        if (layoutChangedListener != null) {
            layoutChangedListener.onHeightChanged(params.bottomMargin);
        }
    }


    // The bars are one pixel thick; scaling them by a margin makes them cover that margin.
    private void animateBars(int left, int top, int right, int bottom, boolean isFilterChanged) {
        // Current scales are read so an animation starts from where each bar is now.
        float currentTopScale = topBar.getScaleY();
        float currentBottomScale = bottomBar.getScaleY();
        float currentLeftScale = leftBar.getScaleX();
        float currentRightScale = rightBar.getScaleX();

        // Only bars whose scale changes get a 200 ms animator, and all of them play together.
        if (isFilterChanged)

        {
            List<Animator> animations = new ArrayList<Animator>();
            if (currentLeftScale != left) {
                animations.add(createBarAnimator(leftBar, "scaleX", currentLeftScale, left, null));
            }

            if (currentTopScale != top) {
                animations.add(createBarAnimator(topBar, "scaleY", currentTopScale, top, null));
            }
            if (currentRightScale != right) {
                animations.add(createBarAnimator(rightBar, "scaleX", currentRightScale, right, null));
            }
            if (currentBottomScale != bottom) {
                animations.add(createBarAnimator(bottomBar, "scaleY", currentBottomScale, bottom, null));
            }
            if (animations.size() > 0) {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animations);
                animatorSet.start();
            }
        } else

        {
            // Without a filter change, the bars jump straight to their new size.
            bottomBar.setScaleY(bottom);
            topBar.setScaleY(top);
            leftBar.setScaleX(left);
            rightBar.setScaleX(right);
        }
    }

    /**
     * Applies the computed size to the GL view without touching the bars, the crop or previewRect.
     */
    private void setCameraViewParams(float ratio) {
        FrameLayout.LayoutParams params = computeLayoutParams(ratio);
        glView.setLayoutParams(params);
    }

    /**
     * The float equality with the screen ratio gives full screen with no margins. Otherwise the
     * frame is the width times 4:3, anchored at the top.
     */
    private FrameLayout.LayoutParams computeLayoutParams(float ratio) {

        int leftMargin;
        int topMargin;
        int rightMargin;
        int bottomMargin;
        int width;
        int height;
        if (ratio == AppPaths.screenRatio) {
            leftMargin = 0;
            topMargin = 0;
            rightMargin = 0;
            bottomMargin = 0;
            width = layoutWidth;
            height = layoutHeight;
        } else {
            width = layoutWidth;
            int frameHeight = Math.round(width * targetRatio);
            // With width 1080 the frame is 1440 high. A ratio of 1.7778 exceeds 4:3, so the width
            // becomes round(1440/1.7778) = 810, the side margins are 135, top is 0 and bottom is
            // 1920-1440 = 480.
            if (ratio > targetRatio) {
                width = Math.round(frameHeight / ratio);
                height = frameHeight;
            } else {
                // With width 1080 and ratio 1, the height is 1080. The top margin is (1440-1080)/2
                // = 180, and with a screen height of 1920 the bottom margin is 660.
                height = Math.round(width * ratio);
            }
            leftMargin = rightMargin = (layoutWidth - width) / 2;
            topMargin = (frameHeight - height) / 2;
            bottomMargin = layoutHeight - height - topMargin;

        }


        // Sizes within 2 px of the screen are snapped to it to avoid a sliver, but the margins are
        // left as computed.
        if (Math.abs(layoutWidth - width) <= 2) {
            width = layoutWidth;
        }
        if (Math.abs(layoutHeight - height) <= 2) {
            height = layoutHeight;
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        return params;
    }

    /**
     * Each animator gets its own BarUpdateListener, and the optional listener is added only when
     * it is not null.
     */
    private Animator createBarAnimator(Object object, String property, float start, float end, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(object, property, start, end);
        animator.setDuration(200);
        animator.addUpdateListener(new BarUpdateListener(this));
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {


        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * A null request is ignored. Context, filter and crop are filled only when missing or enabled,
     * while the mirror flag, angle and device info are always overwritten. No capture happens
     * here.
     */
    public void takePhoto(PhotoRequest request) {
        if (request != null) {
            if (request.getContext() == null) {
                request.setContext(getContext());
            }
            RectF photoCropRect = getPhotoCropRect();

            if (request.getFilter() == null) {
                request.setFilter(currentFilter);
            }

            if (request.isCropEnabled()) {
                request.setCropRect(photoCropRect);
            }
            request.setMirror(isFrontCamera() && isFrontMirror());
            request.setAngle(getPhotographAngle());
            request.setDeviceInfo(DeviceUtils.getDeviceInfo());
        }
    }

    public void setOnPhotographListener(PhotographListener listener) {
        this.photographListener = listener;
    }

    public void setFlashLightMode(int flashLightMode) {
        cameraController.setFlashMode(flashLightMode);
    }

    public float getCameraRatio() {
        return cameraRatio;
    }

    /**
     * The bitmap is set even when it is null, but the layout is updated only for a non-null
     * bitmap, sized to the last previewRect.
     */
    public void setPreviewOverlay(Bitmap overlay) {
        overlayView.setImageBitmap(overlay);
        if (overlay != null) {
            Rect rect = RectUtils.convert(previewRect);
            FrameLayout.LayoutParams params = (LayoutParams) overlayView.getLayoutParams();
            params.width = rect.width();
            params.height = rect.height();
            params.leftMargin = rect.left;
            params.topMargin = rect.top;
            overlayView.setLayoutParams(params);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    /**
     * The flag is always stored so a later applyFilter copies it. The live filter changes only
     * when it has a controllable lomo layer, with intensity 1 or 0.
     */
    public void setLomoEnable(boolean enable) {
        this.lomoEnabled = enable;
        synchronized (sLock) {
            if (currentFilter != null && currentFilter.isHasLomo() && currentFilter.isLomoControllable()) {
                currentFilter.setLomoEnable(enable);
                if (glView != null) {
                    glView.setFilterIntensity(currentFilter.getLomoFilterIndex(), enable ? 1f : 0f);
                }
            }
        }
    }

    /**
     * Works the same way for the shadow layer, using the shadow flag and the shadow filter index.
     */
    public void setShadowEnable(boolean enable) {
        this.shadowEnabled = enable;
        if (currentFilter != null && currentFilter.isHasShadow() && currentFilter.isShadowControllable()) {
            currentFilter.setShadowEnable(enable);
            if (glView != null) {
                glView.setFilterIntensity(currentFilter.getShadowFilterIndex(), enable ? 1f : 0f);
            }
        }
    }

    /**
     * The value is clamped to [-20, 20] and sent as brightness/100, for example 35 becomes 20 and
     * then 0.2. Without a current filter nothing is stored or reported.
     */
    public void setBrightness(int brightness) {
        if (brightness > 20) {
            brightness = 20;
        } else if (brightness < -20) {
            brightness = -20;
        }
        if (currentFilter != null) {
            if (glView != null) {
                glView.setFilterIntensity(currentFilter.getBrightnessFilterIndex(), brightness / 100f);
            }
            FilterBean.setBrightness(brightness);
            if (brightnessListener != null) {
                brightnessListener.onBrightnessChanged(brightness);
            }
        }
    }

    /**
     * The read and the update happen under sLock. For example, a stored value of 15 with offset 10
     * gives 25, which is clamped to 20.
     */
    public void changeBrightness(int offset) {
        synchronized (sLock) {
            int brightness = FilterBean.getBrightness() + offset;
            setBrightness(brightness);
        }
    }

    /**
     * This view receives FilterManager changes only while it is attached to a window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        FilterManager.addFilterChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FilterManager.removeFilterChangeListener(this);
    }

    /**
     * The parameter shadows the field, and only successful changes are applied.
     */
    @Override
    public void onFilterChanged(boolean success, FilterBean currentFilter, FilterInfo filterInfo) {
        if (success) {
            applyFilter(currentFilter);
        }
    }

    /**
     * Only chooses the id; resume or restartCamera opens it.
     */
    public void setCameraId(int facingIndex) {
        cameraId = getCameraIdForFacing(facingIndex);
    }

    public void pause() {
        synchronized (sLock) {
            releaseCamera();
            stopped = true;
            displayState = DisplayState.STOP;
        }

    }

    /**
     * START is set as soon as the thread starts, before the camera has actually been reopened.
     */
    public void resume() {
        synchronized (sLock) {
            stopped = false;
            restartCamera(cameraId);
            displayState = DisplayState.START;
        }
    }

    public void stopPreview() {
        cameraController.stopPreview();
    }

    public void setOnCameraChangedListener(CameraChangedListener listener) {
        this.cameraChangedListener = listener;
    }

    public void setOnFilterChangedListener(FilterChangedListener listener) {
        this.filterChangedListener = listener;
    }

    /**
     * Rendering goes from continuous to when-dirty while capturing. onHostPause makes it
     * continuous again.
     */
    public void capture(CaptureCallback callback) {
        // When there is no GL view nothing happens and the callback is not invoked.
        if (glView != null) {
            glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            glView.capture(callback);
        }
    }

    /**
     * Works like capture, passing config and percent through to the GL view.
     */
    public void captureBitmap(CaptureCallback callback, Bitmap.Config config, float percent) {
        if (glView != null) {
            glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            glView.captureBitmap(callback, config, percent);
        }
    }

    public void setOnFilterAddedListener(OnFilterAddedListener filterAddedListener) {
        // Stored so a GL view created later in openCamera gets it too.
        this.filterAddedListener = filterAddedListener;
        if (glView != null) {
            glView.setOnFilterAddedListener(filterAddedListener);
        }
    }

    public void setOnBrightnessChangedListener(BrightnessListener brightnessListener) {
        this.brightnessListener = brightnessListener;
    }

    public void setOnCameraOperationFailedListener(OnCameraOperationFailedListener listener) {
        this.cameraFailureListener = listener;
    }

    @Override
    public void onCameraOperationFailed(int errorCode) {
        // Posting to the view's queue makes the failure listener run on the UI thread.
        post(new CameraOperationFailedRunnable(this, errorCode));
    }

    @Override
    public void onCameraError(int errorCode) {
        // The error code is not passed to the posted runnable.
        post(new CameraErrorRunnable(this));
    }

    final void notifyCameraOperationFailed(int errorCode) {
        if (cameraFailureListener != null) {
            cameraFailureListener.onCameraOperationFailed(errorCode);
        }
    }

    public void startPreview() {
        cameraController.startPreview();
    }

    public void onHostPause() {
        cameraController.restartPreview();
        if (glView != null && glView.getRenderMode() != GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
            glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        }
    }

    public void onHostResume() {
        // The preview restarts only if onHostStop came before and a GL view exists. The state
        // becomes RESUME in every case.
        if (displayState == DisplayState.PAUSE) {
            if (glView != null) {
                glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
                cameraController.restartPreview();
            }
        }
        displayState = DisplayState.RESUME;
    }

    public void onHostStop() {
        displayState = DisplayState.PAUSE;
    }

}
