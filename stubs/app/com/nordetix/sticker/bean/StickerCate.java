// Stand-in for the maker's sticker library: a sticker category, its id and its preview image URL.
package com.nordetix.sticker.bean;

public class StickerCate {
    private int id;
    private String previewUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }
}
