/*
 * Compares only the last name component with String.compareTo, which is case-sensitive, so "B.png"
 * sorts before "a.png".
 */
package com.nordetix.selfiecamera.fragment;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the local stickers by file name.
 */
class FileNameComparator implements Comparator<File> {
    final LocalStickerFragment fragment;

    FileNameComparator(LocalStickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(File a, File b) {
        // Same-named files in different folders compare as 0.
        return a.getName().compareTo(b.getName());
    }
}
