/*
 * Pairs a fixed name with a photo list that callers fill through the getter, which hands back the
 * live list rather than a copy.
 */
package com.nordetix.selfiecamera.PhotoGridPage.LocalPhoto;

import java.util.ArrayList;
import java.util.List;

/** A named set of photos. */
public class Album {
    private final String name;
    private final List<Photo> childPhotoList = new ArrayList<>();

    public Album(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Photo> getChildPhotoList() {
        return childPhotoList;
    }
}
