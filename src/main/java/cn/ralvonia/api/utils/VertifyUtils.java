/*
 * Checks user-entered phone numbers, passwords and verification codes; all but isMobileNO show a
 * toast via ShowMessage on failure and return false, so callers only branch on the result.
 */
package cn.ralvonia.api.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class VertifyUtils {
    /**
     * 验证手机号 格式（以1开头且为11位）
     */
    public static boolean vertifyPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ShowMessage.showToast(context, "手机号不能为空");
            return false;
        }
        // Checks only the first character and the length, so any 11 characters starting with "1",
        // letters included, pass here, unlike isMobileNO.
        if (phone.startsWith("1") && phone.length() == 11) {
            return true;
        } else {
            ShowMessage.showToast(context, "请输入正确的手机号");
            return false;
        }
    }

    /**
     * 验证密码
     */
    public static boolean vertifyPassword(Context context, String password) {
        // Unlike vertifyPhone, a null password throws NullPointerException here.
        if (password.length() == 0) {
            ShowMessage.showToast(context, "请设置登录密码");
            return false;
        }
        // Pattern.matches must match the whole string: only ASCII letters and digits, 6 to 20 of
        // them, so "abc12" (five) fails.
        boolean isPsdVail = Pattern.matches("[a-zA-Z\\d]{6,20}", password);
        if (!isPsdVail) {
            ShowMessage.showToast(context, "请输入6-20位字符");
        }
        return isPsdVail;
    }

    /**
     * 验证密码
     */
    public static boolean vertifyPassword(Context context, String password, String errorTip, String errorTip2) {
        if (password.length() == 0) {
            ShowMessage.showToast(context, errorTip);
            return false;
        }
        // Same rule as the two-argument form; only the toast texts come from the caller.
        boolean isPsdVail = Pattern.matches("[a-zA-Z\\d]{6,20}", password);
        if (!isPsdVail) {
            ShowMessage.showToast(context, errorTip2);
        }
        return isPsdVail;
    }

    /*
     * 验证码
     */
    public static boolean vertifyPhoneCode(Context context, String vercode) {
        if (vercode.length() == 0) {
            ShowMessage.showToast(context, "验证码不能为空");
            return false;
        }
        // Only the length is checked, so any 1 to 6 characters pass.
        if (vercode.length() > 6) {
            ShowMessage.showToast(context, "验证码最多为6位");
            return false;
        }
        return true;
    }

    /**
     * 判断手机号格式是否有效
     *
     * @param str 手机号
     * @return true 格式有效、false 无效号码
     */
    public static boolean isMobileNO(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            // The whole string must be "1" plus exactly ten digits: "12345678901" passes,
            // "1234567890" fails.
            return str.matches("[1]\\d{10}");
        }
    }
}
