package com.nordetix.selfiecamera.PhotoGridPage.newCollageView.DataStruct;

import android.graphics.Bitmap;

/** A picked photo for a collage: its file path and its decoded image (null if it can't be read). */
public class CollageImage {
    public final String path;
    public final Bitmap bitmap;

    public CollageImage(String path, Bitmap bitmap) {
        this.path = path;
        this.bitmap = bitmap;
    }
}
