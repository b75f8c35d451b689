package com.quanero.duiduigo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.quanero.duiduigo.views.FRProgressBarView;

/**
 * Loading dialog of its own for a screen that opens it at start and closes it once its first data
 * is asked for; the back key still closes it.
 */
public class LoadingDialog1 extends Dialog {

    public LoadingDialog1(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FRProgressBarView progressView = new FRProgressBarView(activity);
        progressView.setMessage("加载中...");
        setContentView(progressView);
        // The transparent background leaves only the progress view visible, with no dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside does not close it. The back key still does, because cancelable stays on.
        setCanceledOnTouchOutside(false);
    }
}
