package com.quanero.duiduigo.utils;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.quanero.duiduigo.ui.activity.PhotoShowActivity;

/**
 * Bridge added to the detail pages' WebViews as "imagelistener": the page's pictures call
 * openImage with their src when tapped, and the picture opens full screen.
 */
public class MJavascriptInterface {
    private Context context;

    public MJavascriptInterface(Context context) {
        this.context = context;
    }

    /**
     * The page's JavaScript can call only methods with this annotation. img arrives as the tapped
     * picture's src.
     */
    @JavascriptInterface
    public void openImage(String img) {
        PhotoShowActivity.startPhotoShowActivity(context, img);
    }
}
