package com.nordetix.selfiecamera.bean;

/**
 * One image of the campaign feed: its tag text and the image's URL.
 */
public class ActivityImageBean {
    private final String tag;
    private final String imageUrl;

    public ActivityImageBean(String tag, String imageUrl) {
        this.tag = tag;
        this.imageUrl = imageUrl;
    }

    public String getTag() {
        return tag;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
