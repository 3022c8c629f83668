package com.nordetix.selfiecamera.utils;

import java.io.File;

public class FileUtils {

    public static boolean createDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
