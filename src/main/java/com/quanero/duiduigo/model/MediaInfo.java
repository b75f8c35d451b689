/*
 * Carries one picked media item as a mutable pair of a path and an integer type code, each with a
 * getter and a setter, so a caller can fill it after creating it.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A picked picture or video: its local path and PictureMimeType.
 */
public class MediaInfo implements Serializable {
    private String assetpath;
    /**
     * Stays 0 until setMimeType is called.
     */
    private int mimeType;

    public String getAssetpath() {
        return assetpath;
    }

    public void setAssetpath(String assetpath) {
        this.assetpath = assetpath;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }
}
