/*
 * Static helpers for the app: query URLs, bitmap download and decoding, hex-based Java
 * serialization, media deletion, asset, stream and file copying, unzipping, package checks and
 * sharing. Most members stand alone, but some form chains: serialize and deserialize go through
 * bytesToHex and hexToBytes; copyFile, copyStreamToFile, createFileWithParents, ensureDirectory
 * and copyStream build on each other; decodeBitmapStream reads through readDecodedBytes, which
 * reuses copyStream. Many methods catch their own failures and return null, -1 or nothing, so
 * callers must check results; the copy helpers throw IOException instead.
 */
package com.nordetix.selfiecamera.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nordetix.filter.opengl.FilterGroup;
import com.nordetix.filter.opengl.FilterGroupBuilder;
import com.nordetix.filter.opengl.filter.FilterDecoder;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.stats.ShareStatistics;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StreamCorruptedException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AppInstallUtil {
    /**
     * default filterGroup
     */
    public static final FilterGroup defaultFilter = new FilterGroupBuilder().build();
    /**
     * Public and non-final, so any caller can replace this shared decoder for every other user of
     * the class.
     */
    public static FilterDecoder decoder=new DefaultFilterDecoder();
    private static Boolean cacheEnabled = false;

    public static String buildUrlWithParams(String url, Map<String, String> params){
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        for(Map.Entry<String, String> entry : params.entrySet()){
            uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return uriBuilder.toString();
    }

    /**
     * Returns null when the connection fails or decoding runs out of memory; callers must check
     * for null.
     */
    public static Bitmap downloadBitmap(String url){
        Log.v("CommonUtils", "getbitmap:" + url);
        Bitmap bmp = null;
        try {
            URL myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // BitmapFactory also yields null when the bytes are not a decodable image, without
            // throwing.
            bmp = BitmapFactory.decodeStream(is);
            is.close();
            Log.v("CommonUtils", "image download finished." + url);

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            Log.v("CommonUtils", "getbitmap bmp fail---");
        }
        return bmp;
    }

    /**
     * Flags 0 requests only the basic package fields; any failure is swallowed and null is
     * returned.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }
    /**
     * Writes the object with Java serialization and hex-encodes the bytes, so the result is a
     * plain string that deserialize can turn back; returns null if writing fails, for example on a
     * non-Serializable object.
     */
    public static String serialize(Object obj) {
        String result = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            result = bytesToHex(bos.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Object deserialize(String serialized) {
        Object result = null;
        try {
            // Null or empty input returns null before any decoding is attempted.
            if (TextUtils.isEmpty(serialized)) {
                return result;
            }
            byte[] encodedBytes = hexToBytes(serialized);
            ByteArrayInputStream bis = new ByteArrayInputStream(encodedBytes);
            ObjectInputStream ois = new ObjectInputStream(bis);
            result = ois.readObject();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将字节数据转化为16进制字符串.
     *
     * @param bytes 要编码的字节数组
     * @return 返回16进制字符串
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        if (bytes.length == 0) {
            return "";
        }

        StringBuffer sb = new StringBuffer(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff turns a signed byte into 0..255, so -1 gives "ff", and a
            // single-digit value is padded, so 10 gives "0A".
            String hex = Integer.toHexString(bytes[i] & 0xff);
            if (hex.length() < 2) {
                sb.append(0);
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * 将16进制字符串转化为字节数组.
     *
     * @param hexString 要转化的字符串
     * @return 返回的字节数组
     */
    public static byte[] hexToBytes(String hexString) {
        // Lower-case digits are accepted because the string is upper-cased first; trimming happens
        // before the even-length check, so surrounding spaces do not count.
        hexString = hexString.toUpperCase().trim();
        if ((hexString.length() % 2) != 0) {
            return null;
        }

        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i++) {
            // Each pair is decoded as high nibble times 16 plus low nibble, so "0A" gives 0*16 +
            // 10 = 10 and "FF" gives 240 + 15 = 255, stored as byte -1; any other character
            // returns null.
            int high = hexString.charAt(i);
            if (high >= 0x30 && high <= 0x39) {//[0-9]
                high = high - 0x30;
                high *= 16;
            } else if (high >= 0x41 && high <= 0x46) {//[A-F]
                high = high - 0x41 + 10;
                high *= 16;
            } else {
                return null;
            }

            // The loop index moves to the low character here and again in the for step, so it
            // advances two characters per byte.
            i++;

            int low = hexString.charAt(i);

            if (low >= 0x30 && low <= 0x39) {
                low = low - 0x30;
            } else if (low >= 0x41 && low <= 0x46) {
                low = low - 0x41 + 10;
            } else {
                return null;
            }

            // After the increment i is odd, so i / 2 is the index of the current pair: characters
            // 2 and 3 fill bytes[1].
            bytes[i / 2] = (byte) (high + low);
        }
        return bytes;
    }

    /**
     * 删除系统中的相片
     *
     * @param context
     * @param filePath
     */
    public static void deleteMediaFile(Context context, String filePath) {

        // Looks up the MediaStore row whose stored file path equals filePath; only the first match
        // is used.
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = MediaStore.Images.Media.query(contentResolver,
                Media.EXTERNAL_CONTENT_URI, new String[]{
                        Media._ID}, Media.DATA + "=?",
                new String[]{filePath}, null);
        // When a row exists, the image is removed through its content URI so the media store entry
        // goes too.
        if (cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            Uri contentUri = ContentUris.withAppendedId(
                    Media.EXTERNAL_CONTENT_URI, id);
            int count = contentResolver.delete(contentUri, null, null);
            if (count == 1) {
            }
        } else {

            // With no media row the path is deleted directly as a plain file.
            File file = new File(filePath);
            file.delete();
        }
        cursor.close();

    }


    /**
     * Returns the builder, not built options, so callers can adjust settings before calling
     * build(); RGB_565 and IN_SAMPLE_INT keep decoded bitmaps small.
     */
    public static DisplayImageOptions.Builder defaultDisplayOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_default1)
                .showImageForEmptyUri(R.drawable.icon_load_error)
                .showImageOnFail(R.drawable.icon_load_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true);
    }

    /**
     * Copy the assets files into the local directory explicitly provided by the user.
     * Nothing is copied if the directory already contains files.
     *
     * @param context   Context for accessing assets / directory
     * @param assetPath Path of assets files to be copied from
     * @param dir       Target directory to be copied to
     */
    public static void copyAssetsToDir(Context context, String assetPath, String dir) {
        if (TextUtils.isEmpty(dir) || context == null) {return;}
        File destDir = new File(dir);
        destDir.mkdirs();

        // Any existing entry in the target directory, file or folder, makes the whole copy a
        // no-op.
        File[] existingFiles = destDir.listFiles();
        if (existingFiles != null && existingFiles.length > 0)
        {
            return;
        }


        AssetManager assetManager = context.getAssets();
        String[] files;
        try {
            // assetManager.list returns only the direct children of assetPath.
            files = assetManager.list(assetPath);
        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
            files = null;
        }
        // Each file is copied independently; a failure is logged and the loop moves on to the next
        // name, and both streams are closed in the finally block.
        if (files != null)
            for (String filename : files) {
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    inputStream = assetManager.open(assetPath + "/" +
                            filename);

                    File outFile = new File(dir, filename);
                    createFileWithParents(outFile);
                    outputStream = new FileOutputStream(outFile);
                    transferBytes(inputStream, outputStream);
                } catch (IOException e) {
                    Log.e("tag", "Failed to copy asset file: " + filename, e);
                }
                finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            // NOOP
                        }
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            // NOOP
                        }
                    }
                }
            }
    }

    /**
     * 在两个字节流之间传输数据
     *
     * @param inputStream  输入字节流
     * @param outputStream 输出字节流
     * @throws IOException
     */
    private static void transferBytes(
            InputStream inputStream, OutputStream outputStream) throws IOException {
        // Copies in 1 KB chunks until end of stream; neither stream is closed here, so the caller
        // owns them.
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
    }


    /**
     * 检测指定的包是否存在
     *
     * @param context
     * @param targetPackage
     */
    public static boolean isPackageInstalled(Context context,
                                             String targetPackage) {
        PackageManager pm = context.getPackageManager();
        boolean installed;
        try {
            // Only the NameNotFoundException outcome means absent; the GET_ACTIVITIES flag does
            // not affect the result.
            pm.getPackageInfo(targetPackage, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }


    /**
     * 使用app分享内容
     *
     * @param targetPackage 目标包名
     * @param uri           需要携带的内容Uri
     */
    public static void launchAppWithUri(Context context, String targetPackage, Uri uri) {
        // The share is logged before the attempt, so it is counted even when launching fails and
        // the toast is shown.
        ShareStatistics.logShare(targetPackage);
        try {
            ShareIntentHelper.share(context, targetPackage, uri, "");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(context, R.string.cannot_find_app, Toast.LENGTH_SHORT);
        }
    }

    public static String md5(String input) {
        String md5Str = null;
        // Null input yields null; a missing MD5 provider also yields null.
        if (input != null) {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return md5Str;
            }
            // getBytes uses the platform default charset, so the digest depends on it for
            // non-ASCII input.
            digest.update(input.getBytes());
            md5Str = toByteString(digest.digest());
        }
        return md5Str;
    }

    /**
     * Appends each byte's signed decimal value with no separator, so bytes {1, -2} give "1-2";
     * this is not hex.
     */
    private static String toByteString(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(bytes[i]);
        }
        return sb.toString();
    }

    public static String readStreamToString(InputStream is) throws IOException {
        // Reads everything into memory in 2 KB chunks; output.toString decodes with the platform
        // default charset.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[2 * 1024];
        int length;
        while ((length = is.read(buffer)) != -1) {
            output.write(buffer, 0, length);
        }
        // Closes the caller's stream when done. The bytes are decoded once, so a character split
        // across two reads stays whole.
        is.close();
        return output.toString();
    }

    /**
     * Returns count distinct ints in [min, max] inclusive, or null when the range holds fewer than
     * count values or max < min; with min=1, max=3, count=3 every value appears once in random
     * order.
     */
    public static int[] randomUniqueInts(int min, int max, int count) {
        // 判断是否会有满足条件的值
        if (count > (max - min + 1) || max < min) {
            return null;
        }

        int[] result = new int[count];
        int found = 0;

        // Draws until enough unique values are found, rejecting repeats by a linear scan, so it
        // slows down as count nears the range size.
        while (found < count) {
            // 获得随机数
            int value = (int) (Math.random() * (max - min + 1)) + min;

            // 数据是否已经存在
            boolean isNew = true;
            for (int i = 0; i < found; i++) {
                if (value == result[i]) {
                    isNew = false;
                    break;
                }
            }

            if (isNew) {
                result[found] = value;
                found++;
            }
        }

        return result;
    }


    /**
     * copy file to file.
     *
     * @param src source
     * @param dst dest file
     * @throws IOException
     */
    public static void copyFile(File src, File dst) throws IOException {
        // This method opens and closes the source stream itself; copyStreamToFile leaves it open.
        InputStream inputStream = new FileInputStream(src);
        try {
            copyStreamToFile(inputStream, dst);
        } finally {
            inputStream.close();
        }
    }

    /**
     * copy a stream to file.
     *
     * @param in        in steam
     * @param outputPath output file.
     * @throws java.io.IOException
     */
    public static void copyStreamToFile(InputStream in, File outputPath) throws IOException {
        // The target file and its parent directories are created only when missing;
        // FileOutputStream then truncates any existing content.
        if (!outputPath.exists()) {
            createFileWithParents(outputPath);
        }
        // The caller's input stream is not closed here; only the output stream is.
        FileOutputStream out = new FileOutputStream(outputPath);
        try {
            copyStream(in, out);
        } finally {
            out.close();
        }
    }

    /**
     * force create a file
     * create the parents dir first. then create file.
     *
     * @return true if success
     */
    public static boolean createFileWithParents(File file) throws IOException {
        // Parent directories are made first because createNewFile fails when the parent is absent.
        File parent = file.getParentFile();
        ensureDirectory(parent);
        // Returns false when the file already exists.
        return file.createNewFile();
    }

    /**
     * force create dir
     * will create parents dir first.
     *
     * @param outDir out put dir
     * @return true if create successful or if it already exist.
     */
    public static boolean ensureDirectory(File outDir) {
        // True if a directory is already there or mkdirs creates it; if the path exists as a
        // regular file, mkdirs fails and false is returned.
        return (outDir.exists() && outDir.isDirectory()) || outDir.mkdirs();
    }


    /**
     * 复制流的内容
     *
     * @param in  输入流
     * @param out 输出流
     * @throws IOException
     */
    public static void copyStream(InputStream in, OutputStream out)
            throws IOException {
        final int BUFFER_SIZE = 1024;
        byte[] buffer = new byte[BUFFER_SIZE];
        int readBytes = -1;
        while ((readBytes = in.read(buffer)) != -1) {
            out.write(buffer, 0, readBytes);
        }
        // Flushes but does not close, so either stream can be reused or closed by the caller.
        out.flush();
    }


    public static Bitmap decodeBitmapStream(InputStream in) throws IOException {
        // The whole stream is read and decoded in memory before BitmapFactory decodes the result.
        byte[] bytes = readDecodedBytes(in, "!@#$%^&");
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    // Drops the trailing marker and shifts every byte down by one (0 becomes -1).
    private static byte[] readDecodedBytes(InputStream in, String marker) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        AppInstallUtil.copyStream(in, output);
        output.close();
        byte[] buf = new byte[1024], buf2 = new byte[1024];
        // Only the marker's length is used: the last marker.length() bytes are dropped, and the
        // rest is processed in 1 KB blocks, counting a partial last block as one more.
        long remaining = output.size() - marker.length();
        int lastBuf = (int) (remaining % 1024);
        // Example: 2500 bytes with a 7-character marker leave 2493; 2493 >> 10 = 2 full blocks and
        // 2493 % 1024 = 445, so 3 blocks are read.
        int len = (int) (remaining >> 10);
        if (lastBuf != 0)
            len++;

        ByteArrayInputStream input = new ByteArrayInputStream(output.toByteArray());
        output = new ByteArrayOutputStream();
        for (int i = 1; i <= len; ++i) {
            int read = input.read(buf);
            if (read <= 0)
                break;
            // The final block is cut to lastBuf; in the example the third read returns 452 bytes
            // but only 445 are kept, discarding the 7 marker bytes.
            if (lastBuf != 0 && i == len) {
                read = lastBuf;
            }
            for (int k = 0; k < read; ++k) {
                // Each byte drops by one, so 5 becomes 4 and 0 becomes -1.
                buf2[k] = (buf[k] == 0) ? (byte) -1 : (byte) (buf[k] - 1);
            }
            output.write(buf2, 0, read);
        }
        output.close();
        input.close();
        return output.toByteArray();
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null; only the plain text is stored.
        ClipData clip = ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Extracts every entry under destPath and returns 0, or -1 when opening or reading the archive
     * fails; per-entry failures are only printed.
     */
    public static int unzipFile(String zipPath, String destPath) {
        // A trailing slash is added because entry names are appended to destPath by string
        // concatenation.
        if (!destPath.endsWith("/")) {
            destPath += "/";
        }

        BufferedOutputStream dest = null;
        File destDir = new File(destPath);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        try {
            FileInputStream fis = new FileInputStream(zipPath);
            ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));
            ZipEntry entry = null;

            while ((entry = zis.getNextEntry()) != null) {
                try {
                    byte[] data = new byte[4096];
                    String entryName = entry.getName();
                    File destFile = new File(destPath + entryName);
                    // skip entries that would be written outside the target directory
                    if (!destFile.getCanonicalPath().startsWith(destDir.getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    // Parent directories are made first so entries whose folder entry comes later,
                    // or is absent, can still be written.
                    File parentCatalog = new File(destFile.getParent());
                    if (!parentCatalog.exists()) {
                        parentCatalog.mkdirs();
                    }

                    // A directory entry is made as a directory, not written as a file.
                    if (entry.isDirectory()) {
                        destFile.mkdirs();
                        continue;
                    }
                    FileOutputStream fos = new FileOutputStream(destFile);
                    dest = new BufferedOutputStream(fos, 4096);

                    int count;
                    while ((count = zis.read(data, 0, 4096)) != -1) {
                        dest.write(data, 0, count);
                    }

                    dest.flush();
                    dest.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Cleared after each entry so the next one starts with no stream.
                dest = null;
            }
            zis.close();
            fis.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        } finally {
            // The zip file is deleted whether extraction succeeded or failed.
            FileUtils.deleteFile(zipPath);
        }

        return 0;
    }

}
