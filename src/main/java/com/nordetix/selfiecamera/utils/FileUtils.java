package com.nordetix.selfiecamera.utils;

import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.ApplicationPreference;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    public static boolean createDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child.getPath());
            }
        }
        return file.delete();
    }

    /** A new file in the temporary folder, named by the current time. */
    public static File createTimestampedFile() {
        createDirectory(AppPaths.tempDir.getPath());
        return new File(AppPaths.tempDir, System.currentTimeMillis() + ".jpg");
    }

    /** A new file in the folder photos are saved in, named by the current time. */
    public static File getNewSaveFile() {
        File dir = new File(ApplicationPreference.getSavePath());
        createDirectory(dir.getPath());
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
        return new File(dir, name);
    }
}
