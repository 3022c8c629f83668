package com.nordetix.selfiecamera.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;

import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.ApplicationPreference;
import com.nordetix.selfiecamera.SelfieApplication;
import com.nordetix.selfiecamera.bean.FilterBean;
import com.nordetix.selfiecamera.bean.PhotoLayout;
import com.nordetix.selfiecamera.bean.PhotoPane;
import com.nordetix.selfiecamera.bean.PhotoSession;
import com.nordetix.selfiecamera.widget.PhotoRequest;

import java.io.File;

/**
 * Turns the photo taken on the camera (PhotoSession's layout) into a JPEG: each pane's frame is
 * cropped, turned, mirrored and filtered as its request says and drawn into its pane, and the
 * chosen watermark goes on top. With autosave the result is also written to the save file.
 * Reports 1001 (done) or 1002 (failed) to the handler with the original file.
 */
public class ImageProcessTask implements Runnable {
    private final Handler handler;
    private final int mode;
    private final File originalFile;
    private final File saveFile;
    private final boolean autoSave;

    public ImageProcessTask(Handler handler, int mode, File originalFile, File saveFile, boolean autoSave) {
        this.handler = handler;
        this.mode = mode;
        this.originalFile = originalFile;
        this.saveFile = saveFile;
        this.autoSave = autoSave;
    }

    @Override
    public void run() {
        int what = 1002;
        try {
            PhotoLayout layout = (PhotoLayout) PhotoSession.getLayout();
            int width = AppPaths.maxImageSize;
            int height = Math.round(width * layout.getRatio());
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            PhotoPane[] panes = layout.getPaneRoot().getPanes();
            for (int i = 0; i < panes.length; i++) {
                Bitmap photo = process(layout.getFrame(i), layout.getRequest(i));
                canvas.drawBitmap(photo, null, panes[i].getRect(width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
            }
            Resources resources = SelfieApplication.getInstance().getResources();
            Bitmap watermark = BitmapFactory.decodeResource(resources, resources.getIdentifier(
                    ApplicationPreference.getWatermark(), "drawable", SelfieApplication.getInstance().getPackageName()));
            if (watermark != null) {
                // the chosen watermark, a fifth of the photo's width, in the bottom-right corner
                int markWidth = width / 5;
                int markHeight = markWidth * watermark.getHeight() / watermark.getWidth();
                canvas.drawBitmap(watermark, null, new Rect(width - markWidth, height - markHeight, width, height),
                        new Paint(Paint.FILTER_BITMAP_FLAG));
            }
            BitmapUtils.saveBitmap(result, originalFile, Bitmap.CompressFormat.JPEG, 90);
            if (autoSave) {
                BitmapUtils.saveBitmap(result, saveFile, Bitmap.CompressFormat.JPEG, 90);
            }
            what = 1001;
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.obtainMessage(what, originalFile).sendToTarget();
    }

    /**
     * Crops the frame to the request's rect (fractions; left greater than right means mirrored),
     * turns it by the request's angle, mirrors it and applies the request's filter.
     */
    public static Bitmap process(Bitmap frame, PhotoRequest request) throws Exception {
        RectF crop = request.getCropRect() != null ? request.getCropRect() : new RectF(0, 0, 1, 1);
        Rect bounds = new Rect(Math.round(Math.min(crop.left, crop.right) * frame.getWidth()),
                Math.round(crop.top * frame.getHeight()),
                Math.round(Math.max(crop.left, crop.right) * frame.getWidth()),
                Math.round(crop.bottom * frame.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postRotate(request.getAngle());
        if (request.isMirror()) {
            matrix.postScale(-1, 1);
        }
        Bitmap photo = Bitmap.createBitmap(frame, bounds.left, bounds.top,
                Math.max(1, bounds.width()), Math.max(1, bounds.height()), matrix, true);
        FilterBean filter = request.getFilter();
        Context context = request.getContext();
        if (filter != null && context != null) {
            photo = filter.getOpenGLFilter(context).filterBitmap(context, photo, true);
        }
        return photo;
    }
}
