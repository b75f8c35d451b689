package cn.ralvonia.api.utils;

import android.text.TextUtils;

/**
 * 字符串工具: prices shown with the yuan sign.
 */
public class StringUtils {

    private static final String PRICE_PREFIX = "¥";

    /**
     * "12.50" becomes "¥12.50"; an empty or null price shows as "¥0".
     */
    public static String formatPriceWithPrefix(String price) {
        // Only null and "" become "0"; a blank " " gives "¥ ".
        return PRICE_PREFIX + (TextUtils.isEmpty(price) ? "0" : price);
    }
}
