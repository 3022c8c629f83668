/*
 * Stand-in for the maker's OpenGL renderer view (not available). An ordinary View: it draws the
 * bitmap it is given, or a plain dark surface for a camera source, applies no filter, and a
 * capture hands back a plain bitmap of the camera's preview size. Render modes follow
 * GLSurfaceView: 0 = when dirty, 1 = continuously.
 */
package com.nordetix.filter.opengl.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.nordetix.filter.opengl.OpenGLFilter;
import com.nordetix.filter.opengl.callback.CaptureCallback;
import com.nordetix.filter.opengl.callback.OnFramePreparedListener;
import com.nordetix.filter.opengl.camera.CameraSource;

import java.io.IOException;

public class FilterSurfaceView extends View {
    private OnFramePreparedListener framePreparedListener;
    private OnFilterAddedListener filterAddedListener;
    private CameraSource cameraSource;
    private Bitmap bitmap;
    private OpenGLFilter filter;
    private final RectF cropRect = new RectF(0, 0, 1, 1);
    private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;

    public FilterSurfaceView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setOnFramePreparedListener(OnFramePreparedListener listener) {
        this.framePreparedListener = listener;
    }

    public void setOnFilterAddedListener(OnFilterAddedListener listener) {
        this.filterAddedListener = listener;
    }

    public void setCameraSource(CameraSource source, int orientation) throws IOException {
        this.cameraSource = source;
        source.getCamera().startPreview();
        if (framePreparedListener != null) {
            framePreparedListener.onFramePrepared();
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setFilter(OpenGLFilter filter) {
        this.filter = filter;
        if (filterAddedListener != null) {
            filterAddedListener.onFilterAdded(filter);
        }
        invalidate();
    }

    public void setCropRectF(RectF rect) {
        cropRect.set(rect);
    }

    public void setFilterIntensity(int index, float intensity) {
        invalidate();
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void onPause() {
    }

    public void destroy() {
        cameraSource = null;
        bitmap = null;
    }

    public void capture(CaptureCallback callback) {
        captureBitmap(callback, Bitmap.Config.ARGB_8888, 1f);
    }

    /**
     * Hands back, on the UI thread, a plain frame of the preview size scaled by percent (null when
     * no camera is attached).
     */
    public void captureBitmap(final CaptureCallback callback, Bitmap.Config config, float percent) {
        Bitmap frame = null;
        if (cameraSource != null) {
            Camera.Size size = cameraSource.getCamera().getParameters().getPreviewSize();
            frame = Bitmap.createBitmap(Math.max(1, Math.round(size.width * percent)),
                    Math.max(1, Math.round(size.height * percent)), config);
            frame.eraseColor(Color.GRAY);
        }
        final Bitmap result = frame;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onCaptured(result);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }
}
