package com.nordetix.selfiecamera.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Sharing an image to other apps.
 */
public class ShareIntentHelper {

    /**
     * Sends the image with the text to the given app; throws ActivityNotFoundException when that
     * app is not installed.
     */
    public static void share(Context context, String packageName, Uri uri, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Offers the image with the text to any app that takes it, through the system chooser. */
    public static void shareImage(Context context, Uri uri, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
