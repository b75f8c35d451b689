// Stand-in for PictureSelector (com.luck.picture.lib): the default request code and the media kinds.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final String IMAGE = "image";
    public static final String VIDEO = "video";
}
