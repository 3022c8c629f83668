package com.nordetix.selfiecamera.DynamicSticker;

/**
 * A live sticker of the sticker server, or the "none" entry (download state -1, local). Download
 * states: 0 not downloaded, 1 downloading, 2 downloaded to materiaPath.
 */
public class DynStickerBean {
    String id;
    String previewImg;
    String url;
    long createTime;
    int effect;
    String materiaPath;
    int downlaodState;
    boolean click;
    boolean local;

    public String getId() {
        return id;
    }

    public String getPreviewImg() {
        return previewImg;
    }

    public long getCreateTime() {
        return createTime;
    }

    /** 1: the sticker's effect allows no face-shape adjustment. */
    public int getEffect() {
        return effect;
    }

    public String getMateriaPath() {
        return materiaPath;
    }

    public int getDownlaodState() {
        return downlaodState;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isLocal() {
        return local;
    }
}
