// Replacement for the maker's utility library: loads an image from a content:// or file:// Uri in
// the background, scaled down to fit a size, keeps a JPEG copy in a file and hands the bitmap to
// a Handler.
package com.nordetix.moreapp.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageRequester {
    private static final String TAG = "ImageRequester";
    private static final int JPEG_QUALITY = 95;

    private final Context context;
    private final Handler handler;
    private final int successWhat;
    private final int failWhat;

    /**
     * @param successWhat the Message.what sent when the image is loaded; obj is the Bitmap
     * @param failWhat    the Message.what sent when it cannot be loaded; obj is null
     */
    public ImageRequester(Context context, Handler handler, int successWhat, int failWhat) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.handler = handler;
        this.successWhat = successWhat;
        this.failWhat = failWhat;
    }

    /**
     * Decodes the image at uri so that it fits maxWidth x maxHeight (it is never enlarged; a size
     * of 0 or less sets no bound), writes it as JPEG to tempFilePath and sends the bitmap. A copy
     * that cannot be written is only logged: the bitmap is still sent.
     */
    public void requestImage(final Uri uri, final String tempFilePath, final int maxWidth, final int maxHeight) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = decode(uri, maxWidth, maxHeight);
                } catch (IOException e) {
                    Log.w(TAG, "cannot read " + uri, e);
                } catch (SecurityException e) {
                    Log.w(TAG, "no permission to read " + uri, e);
                } catch (OutOfMemoryError e) {
                    Log.w(TAG, "not enough memory for " + uri, e);
                }
                if (bitmap == null) {
                    handler.obtainMessage(failWhat).sendToTarget();
                    return;
                }
                if (tempFilePath != null) {
                    writeJpeg(bitmap, tempFilePath);
                }
                handler.obtainMessage(successWhat, bitmap).sendToTarget();
            }
        });
    }

    private Bitmap decode(Uri uri, int maxWidth, int maxHeight) throws IOException {
        if (uri == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            in.close();
        }
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }

        float scale = 1f;
        if (maxWidth > 0) {
            scale = Math.min(scale, (float) maxWidth / width);
        }
        if (maxHeight > 0) {
            scale = Math.min(scale, (float) maxHeight / height);
        }
        // Subsample by the largest power of two that still leaves at least the final size.
        int sample = 1;
        while (sample * 2 * scale <= 1f) {
            sample *= 2;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = resolver.openInputStream(uri);
        if (in == null) {
            return null;
        }
        Bitmap decoded;
        try {
            decoded = BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        if (decoded == null) {
            return null;
        }

        int targetWidth = Math.max(1, Math.round(width * scale));
        int targetHeight = Math.max(1, Math.round(height * scale));
        if (decoded.getWidth() <= targetWidth && decoded.getHeight() <= targetHeight) {
            return decoded;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true);
        if (scaled != decoded) {
            decoded.recycle();
        }
        return scaled;
    }

    private static void writeJpeg(Bitmap bitmap, String path) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(path);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                Log.w(TAG, "cannot encode the copy in " + path);
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot write the copy to " + path, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.w(TAG, "cannot close " + path, e);
                }
            }
        }
    }
}
