/*
 * Describes one photo layout: an aspect ratio, its panes, optional emoji and preview names, and a
 * float preview offset. It also builds the drawable that shows its preview, resolving the preview
 * name as a drawable resource at call time.
 */
package com.nordetix.selfiecamera.bean;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.StateSet;

import com.nordetix.kik.R;

import java.io.Serializable;

public class PhotoPaneRoot implements Serializable {

    private static final long serialVersionUID = 1L;
    private float ratio;
    private PhotoPane[] panes;
    private String emoji;
    private String preview;
    private float mPreviewOffset;

    public float getPreviewOffset() {
        return mPreviewOffset;
    }

    public void setPreviewOffset(float previewOffset) {
        mPreviewOffset = previewOffset;
    }

    /**
     * The varargs array is stored as is, so a caller that passes an existing array keeps sharing
     * it with this object.
     */
    public PhotoPaneRoot(float ratio, PhotoPane... panes) {
        super();
        this.ratio = ratio;
        this.panes = panes;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public PhotoPane[] getPanes() {
        return panes;
    }

    public void setPanes(PhotoPane[] panes) {
        this.panes = panes;
    }

    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    /**
     * preview is a drawable resource name looked up in packageName; a name with no match makes
     * getIdentifier return 0, which getDrawable rejects with Resources.NotFoundException.
     */
    public Drawable getPreviewDrawable(Resources res, String packageName) {
        if (!TextUtils.isEmpty(preview)) {
            StateListDrawable d = new StateListDrawable();
            // Selected is added before the wildcard because a StateListDrawable uses the first
            // state that matches; both states get the same image, looked up separately.
            d.addState(new int[]{android.R.attr.state_selected},
                    res.getDrawable(res.getIdentifier(preview,
                            "drawable", packageName)));
            d.addState(StateSet.WILD_CARD, res.getDrawable(res.getIdentifier(preview, "drawable", packageName)));
            return d;
        } else {
            // A null or empty preview falls back to the launcher icon.
            return res.getDrawable(R.drawable.ic_launcher);
        }
    }


}
