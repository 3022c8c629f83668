package com.nordetix.selfiecamera.PhotoGridPage.LocalPhoto;

/** A photo on the device; two photos are equal when their paths are. */
public class Photo {
    private final String path;
    private boolean selected;

    public Photo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Photo && path.equals(((Photo) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
