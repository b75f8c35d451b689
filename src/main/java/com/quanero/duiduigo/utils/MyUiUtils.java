package com.quanero.duiduigo.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

public class MyUiUtils {

    /**
     * Asks whether to call the number; confirming opens the dialer with it filled in (ACTION_DIAL
     * places no call itself, so no call permission is needed).
     */
    public static void showCallDialog(String num, Context context) {
        new AlertDialog.Builder(context)
                .setTitle("联系客服")
                .setMessage("拨打这个号码" + num + "？")
                .setPositiveButton("确定", (dialog, which) -> {
                    // ACTION_DIAL only fills in the number and places no call, so no call
                    // permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
                    // NEW_TASK lets a context that is not an activity start the dialer.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
