package com.nordetix.selfiecamera.bean;

import android.graphics.Bitmap;

import com.nordetix.selfiecamera.widget.PhotoRequest;

/**
 * A photo being taken: its pane layout and, pane by pane, the captured frame with the request
 * that tells how to process it.
 */
public class PhotoLayout {
    private final PhotoPaneRoot paneRoot;
    private final Bitmap[] frames;
    private final PhotoRequest[] requests;

    public PhotoLayout(PhotoPaneRoot paneRoot) {
        this.paneRoot = paneRoot;
        frames = new Bitmap[paneRoot.getPanes().length];
        requests = new PhotoRequest[frames.length];
    }

    /** A layout of one pane that fills a photo of the given ratio (height / width). */
    public static PhotoLayout single(float ratio) {
        return new PhotoLayout(new PhotoPaneRoot(ratio, new PhotoPane(ratio, 0, 0, 1, 1)));
    }

    public float getRatio() {
        return paneRoot.getRatio();
    }

    public PhotoPaneRoot getPaneRoot() {
        return paneRoot;
    }

    public int getPaneCount() {
        return frames.length;
    }

    /** The first pane without a photo, or -1 when every pane has one. */
    public int getNextPane() {
        for (int i = 0; i < frames.length; i++) {
            if (frames[i] == null) {
                return i;
            }
        }
        return -1;
    }

    public void setPhoto(int pane, Bitmap frame, PhotoRequest request) {
        frames[pane] = frame;
        requests[pane] = request;
    }

    public Bitmap getFrame(int pane) {
        return frames[pane];
    }

    public PhotoRequest getRequest(int pane) {
        return requests[pane];
    }
}
