package com.nordetix.selfiecamera.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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

    /**
     * Sends the image file to a WeChat chat, or to the WeChat timeline, through the WeChat SDK,
     * with the bitmap as its thumbnail.
     */
    public static void shareToWeChat(Context context, Bitmap bitmap, Uri uri, String text, boolean timeline) {
        WXImageObject image = new WXImageObject();
        image.setImagePath(uri.getPath());
        WXMediaMessage message = new WXMediaMessage(image);
        message.description = text;
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, 150, 150 * bitmap.getHeight() / bitmap.getWidth(), true));
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = message;
        request.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID").sendReq(request);
    }
}
