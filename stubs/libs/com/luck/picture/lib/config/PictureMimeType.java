// Stand-in for PictureSelector (com.luck.picture.lib): the kinds of media a gallery can be opened for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
