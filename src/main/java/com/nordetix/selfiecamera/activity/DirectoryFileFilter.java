package com.nordetix.selfiecamera.activity;

import java.io.File;
import java.io.FileFilter;

/**
 * Lets through the folders only: PathSelectActivity lists folders to save in.
 */
class DirectoryFileFilter implements FileFilter {
    final PathSelectActivity activity;

    DirectoryFileFilter(PathSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
