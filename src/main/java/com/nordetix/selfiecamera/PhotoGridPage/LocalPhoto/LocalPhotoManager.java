package com.nordetix.selfiecamera.PhotoGridPage.LocalPhoto;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.nordetix.kik.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The device's photos, as the media library lists them. It keeps nothing between calls. */
public class LocalPhotoManager {
    private final Context context;

    private LocalPhotoManager(Context context) {
        this.context = context;
    }

    public static LocalPhotoManager getInstance(Context context) {
        return new LocalPhotoManager(context.getApplicationContext());
    }

    /**
     * Read afresh on each call, newest photo first: an album of all photos, then one album for
     * each folder that holds photos.
     */
    public List<Album> getAlbum() {
        Album all = new Album(context.getString(R.string.str_all_photos));
        Map<String, Album> folders = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Photo photo = new Photo(cursor.getString(0));
                String folder = new File(photo.getPath()).getParentFile().getName();
                if (!folders.containsKey(folder)) {
                    folders.put(folder, new Album(folder));
                }
                folders.get(folder).getChildPhotoList().add(photo);
                all.getChildPhotoList().add(photo);
            }
            cursor.close();
        }
        List<Album> albums = new ArrayList<>();
        albums.add(all);
        albums.addAll(folders.values());
        return albums;
    }

    /** Told that a photo was added or removed: nothing to refresh, the albums are read afresh. */
    public void notifyPhotoChange() {
    }
}
