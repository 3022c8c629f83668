package com.nordetix.selfiecamera.PhotoGridPage.Listeners;

import com.nordetix.selfiecamera.PhotoGridPage.LocalPhoto.Photo;

public interface PhotoSelectListener {
    /** selected: the state the photo takes. */
    void onPhotoSelected(Photo photo, boolean selected);
}
