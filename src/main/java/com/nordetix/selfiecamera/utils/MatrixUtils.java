package com.nordetix.selfiecamera.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public class MatrixUtils {

    /**
     * The matrix that shows the bitmap upright for a device held at the given orientation (0, 90,
     * 180 or 270 degrees) on the portrait screen, fitted and centred in dst.
     */
    public static Matrix createMatrix(Bitmap bitmap, RectF dst, int orientation) {
        RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setRotate((360 - orientation) % 360, src.centerX(), src.centerY());
        RectF turned = new RectF();
        matrix.mapRect(turned, src);
        Matrix fit = new Matrix();
        fit.setRectToRect(turned, dst, Matrix.ScaleToFit.CENTER);
        matrix.postConcat(fit);
        return matrix;
    }
}
