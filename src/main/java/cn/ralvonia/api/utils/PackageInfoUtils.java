/*
 * Reads the app's own package record for its version name and code, loads its label as the app
 * name, and gets the device's Android id. The version getters share one private lookup and fall
 * back to "" or 0 when that lookup fails.
 */
package cn.ralvonia.api.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.UUID;

/**
 * 包信息工具: version, app name and a device id.
 */
public class PackageInfoUtils {

    /**
     * Gives null instead of throwing when the package is not found, so both version getters must
     * check for null.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getVersionsName(Context context) {
        PackageInfo info = packageInfo(context);
        // A version name that is missing or unset reads as "", never as null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionsCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Gives 0 when the package record cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /**
     * The Android id, or a random UUID where the device gives none.
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing or empty id gives a new random UUID on every call, so in that case two calls
        // never return the same value.
        return androidId == null || androidId.isEmpty() ? UUID.randomUUID().toString() : androidId;
    }
}
