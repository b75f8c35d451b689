// Stand-in for PictureSelector (com.luck.picture.lib): one picked picture or video, as a file path on the device.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String compressPath;
    private final String pictureType;

    public LocalMedia(String path, String compressPath, String pictureType) {
        this.path = path;
        this.compressPath = compressPath;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    /** The compressed copy, when compression was asked for; else null. */
    public String getCompressPath() {
        return compressPath;
    }

    /** The MIME type, such as image/jpeg or video/mp4. */
    public String getPictureType() {
        return pictureType;
    }
}
