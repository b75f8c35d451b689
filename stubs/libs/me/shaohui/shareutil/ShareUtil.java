// Stand-in for ShareUtil (me.shaohui.shareutil): sharing goes to outside apps (WeChat, QQ) that are not here, so every share is reported as failed.
package me.shaohui.shareutil;

import android.content.Context;
import android.graphics.Bitmap;

import me.shaohui.shareutil.share.ShareListener;

public class ShareUtil {

    /** platform is the share target (3 WeChat friend, 4 WeChat moments); none can be reached here. */
    public static void shareMedia(Context context, int platform, String title, String summary,
                                  String targetUrl, Bitmap thumb, ShareListener listener) {
        if (listener != null) {
            listener.shareFailure(new Exception("Share platform " + platform + " is not available"));
        }
    }
}
