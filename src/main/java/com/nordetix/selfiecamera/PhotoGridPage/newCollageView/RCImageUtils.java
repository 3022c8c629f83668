package com.nordetix.selfiecamera.PhotoGridPage.newCollageView;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nordetix.selfiecamera.PhotoGridPage.LocalPhoto.Photo;

public class RCImageUtils {

    /**
     * Decodes the photo halved as often as it still covers maxWidth x maxHeight; null if it
     * can't be read.
     */
    public static Bitmap decodeSampledBitmapFromFile(Photo photo, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth
                && options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(photo.getPath(), options);
    }
}
