package com.quanero.duiduigo.utils;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Opens the picture selector for pictures or a video. The result comes back to the calling
 * activity's onActivityResult under the given request code, read with
 * PictureSelector.obtainMultipleResult.
 */
public class PhotoSelectUtils {

    /**
     * Up to nine pictures, under PictureConfig.CHOOSE_REQUEST (188).
     */
    public static void choosePhotos(Activity activity) {
        // The limit of nine and request code 188 are fixed here. The overload takes other values.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public static void choosePhotos(Context context, int maxSelectNum, int requestCode) {
        // context must be an Activity, or the cast fails. The result returns to that activity.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .forResult(requestCode);
    }

    /**
     * Like choosePhotos, and each picture also gets a smaller copy, read with getCompressPath.
     */
    public static void choosePhotosAndComPression(Context context, int maxSelectNum, int requestCode) {
        // compress(true) keeps the original path as well, so callers can choose which of the two
        // files to upload.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .compress(true)
                .forResult(requestCode);
    }

    public static void chooseVideo(Activity activity, int maxSelectNum, int requestCode) {
        // Only videos are offered. maxSelectNum caps how many can be picked.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(maxSelectNum)
                .forResult(requestCode);
    }
}
