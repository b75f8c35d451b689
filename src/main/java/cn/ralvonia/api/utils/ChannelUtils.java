package cn.ralvonia.api.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道工具: the distribution channel named in the manifest's meta-data.
 */
public class ChannelUtils {

    private static final String CHANNEL_KEY = "CHANNEL";

    /**
     * The manifest's CHANNEL meta-data, or "" when none is set.
     */
    public static String getChannelCode(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The value comes back as an Object, so a numeric channel such as 1001 is returned as
            // the text "1001".
            if (info.metaData != null && info.metaData.get(CHANNEL_KEY) != null) {
                return String.valueOf(info.metaData.get(CHANNEL_KEY));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged and falls through to "".
            e.printStackTrace();
        }
        return "";
    }
}
