/*
 * Dialog with the given theme style that puts the given view on a white background with 10 dp
 * rounded corners and centres the window, sized to the given pixel width and height.
 */
package com.quanero.duiduigo.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.ralvonia.api.utils.DensityUtil;

/**
 * Centred dialog showing the given view on a white background with rounded corners. A width or
 * height of 0 wraps the view.
 */
public class RoundCornerDialog extends Dialog {

    public RoundCornerDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtil.dip2px(context, 10));
        // The layout's own background is replaced, so any background it had before is lost.
        layout.setBackground(background);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Any value of 0 or below, including MATCH_PARENT (-1), falls back to WRAP_CONTENT, so
        // this constructor cannot request a full-width window.
        params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
