/*
 * Builds a list entry from a filter folder. The constructor reads the folder's description through
 * FilterInfo and caches the name, colour, preview path and the indexes of the lomo, shadow and
 * brightness stages; if reading fails, it marks the bean corrupted. Equality and hashing use only
 * the path, so a fresh bean for the same folder finds the listed one. brightness is static, so one
 * value serves every filter.
 */
package com.nordetix.selfiecamera.bean;

import android.content.Context;
import android.graphics.Color;

import com.nordetix.filter.opengl.OpenGLFilter;
import com.nordetix.selfiecamera.utils.AppInstallUtil;

import com.nordetix.selfiecamera.filterInfo.FilterCannotAnalyzeException;

import org.json.JSONException;

import java.io.File;

/**
 * One filter of the list: a folder with its info.json and preview. Two beans are equal when they
 * stand for the same folder. A folder whose description cannot be read is kept as corrupted.
 */
public class FilterBean {
    private static int brightness;

    private final String path;
    private String name;
    private int color = Color.GRAY;
    private String preview;
    private boolean corrupted;
    private int lomoFilterIndex = -1;
    private boolean lomoControllable;
    private int shadowFilterIndex = -1;
    private boolean shadowControllable;
    private int brightnessFilterIndex = -1;
    private boolean lomoEnable;
    private boolean shadowEnable;
    FilterInfo info;

    public FilterBean(String path) {
        this.path = path;
        // The folder name is the fallback name; it stays if reading fails before info.json
        // supplies a name.
        this.name = new File(path).getName();
        try {
            info = new FilterInfo(path);
            name = info.json.getString("name");
            if (info.json.has("color")) {
                color = Color.parseColor(info.json.getString("color"));
            }
            // The preview defaults to preview.png inside the folder, and is held as an absolute
            // path either way.
            preview = new File(path, info.json.optString("preview", "preview.png")).getAbsolutePath();
            lomoFilterIndex = info.indexOf("lomo");
            // With no lomo stage the index is -1 and isControllable gives false. A stage without a
            // controllable key counts as controllable.
            lomoControllable = info.isControllable(lomoFilterIndex);
            shadowFilterIndex = info.indexOf("shadow");
            shadowControllable = info.isControllable(shadowFilterIndex);
            brightnessFilterIndex = info.indexOf("brightness");
        } catch (FilterCannotAnalyzeException | org.json.JSONException | IllegalArgumentException e) {
            corrupted = true;
        }
    }

    /**
     * The renderer's filter for this folder's stages.
     */
    public OpenGLFilter getOpenGLFilter(Context context) throws FilterCannotAnalyzeException, JSONException {
        // info is null only when FilterInfo could not read the folder. A bean corrupted later, for
        // example by a bad colour, still has info and decodes here.
        if (info == null) {
            throw new FilterCannotAnalyzeException(path, null);
        }
        return AppInstallUtil.decoder.decode(info.getStages());
    }

    public static int getBrightness() {
        return brightness;
    }

    public static void setBrightness(int value) {
        brightness = value;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public String getPreview() {
        return preview;
    }

    public boolean isCorrupted() {
        return corrupted;
    }

    /**
     * Lomo counts as present whenever any stage is typed lomo, whether or not it is controllable.
     */
    public boolean isHasLomo() {
        return lomoFilterIndex >= 0;
    }

    public boolean isLomoControllable() {
        return lomoControllable;
    }

    public int getLomoFilterIndex() {
        return lomoFilterIndex;
    }

    public boolean isHasShadow() {
        return shadowFilterIndex >= 0;
    }

    public boolean isShadowControllable() {
        return shadowControllable;
    }

    public int getShadowFilterIndex() {
        return shadowFilterIndex;
    }

    public int getBrightnessFilterIndex() {
        return brightnessFilterIndex;
    }

    public boolean isLomoEnable() {
        return lomoEnable;
    }

    public void setLomoEnable(boolean lomoEnable) {
        this.lomoEnable = lomoEnable;
    }

    public void setShadowEnable(boolean shadowEnable) {
        this.shadowEnable = shadowEnable;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FilterBean && path.equals(((FilterBean) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
