/*
 * Shows one shared spinner dialog that closes itself after three seconds unless closed sooner.
 */
package com.ralvonia.ui.window;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One shared spinner dialog: showProgressOn3s shows it for at most three seconds, showProgressOff
 * closes it sooner.
 */
public class ShowProgressDialog {

    private static final long AUTO_CLOSE_MS = 3000;

    private static ProgressDialog progressDialog;
    private static Handler handler;
    /**
     * One shared instance, so removeCallbacks in showProgressOff matches the posted auto-close.
     */
    private static final Runnable autoClose = ShowProgressDialog::showProgressOff;

    /**
     * Closes any earlier dialog and its pending timer first, so only one dialog is open. Then it
     * shows a non-cancellable dialog and posts autoClose for 3000 ms later.
     */
    public static void showProgressOn3s(Context context, String title, String message) {
        showProgressOff();
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(autoClose, AUTO_CLOSE_MS);
    }

    /**
     * With nothing shown, both checks are skipped and nothing happens; otherwise it cancels the
     * pending auto-close and dismisses the dialog.
     */
    public static void showProgressOff() {
        if (handler != null) {
            handler.removeCallbacks(autoClose);
            handler = null;
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
}
