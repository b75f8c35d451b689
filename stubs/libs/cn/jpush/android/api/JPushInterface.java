// Stand-in for the JPush push service (cn.jpush.android.api): no push service is here, so the
// device is never registered and has no registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static String getRegistrationID(Context context) {
        return "";
    }
}
