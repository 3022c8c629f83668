// Replacement for the maker's utility library: asks the media scanner to add a file to the media
// library.
package com.nordetix.moreapp.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class MediaScanHelper {
    private MediaScanHelper() {
    }

    public static void scanFile(Context context, File file) {
        if (file == null) {
            return;
        }
        MediaScannerConnection.scanFile(context, new String[] {file.getAbsolutePath()}, null, null);
    }
}
