/*
 * The dialog, its owner and its progress view sit in static fields. show reuses them while the
 * context stays the same and rebuilds them for another context, and dismiss clears all three so
 * the next show starts fresh.
 */
package com.quanero.duiduigo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.quanero.duiduigo.views.FRProgressBarView;

/**
 * One loading indicator for the whole app, shown over the current screen while a call or an
 * upload runs. Showing it again on the same screen only changes its text.
 */
public class ProgressUtils {

    private static Dialog dialog;
    private static Context owner;
    private static FRProgressBarView progressView;

    public static void show(Context context) {
        show(context, null);
    }

    public static void show(Context context, String message) {
        // A finishing activity can no longer show a dialog, so the call is ignored.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // A dialog tied to another context is closed first, so it never stays on an old screen.
        if (dialog != null && owner != context) {
            dismiss();
        }
        if (dialog == null) {
            owner = context;
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressView = new FRProgressBarView(context);
            dialog.setContentView(progressView);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
        }
        progressView.setMessage(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Dropping the references makes the next show build a new dialog and releases the old
            // screen's context.
            dialog = null;
            owner = null;
            progressView = null;
        }
    }
}
