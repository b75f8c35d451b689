package com.quanero.duiduigo.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ralvonia.api.utils.DensityUtil;

/**
 * Loading indicator: a spinner in a dark rounded box, centred, with an optional line of text under
 * it. While it lies over a screen it takes the touches, so the content under it cannot be used.
 */
public class FRProgressBarView extends FrameLayout {

    private final TextView messageTv;

    public FRProgressBarView(Context context) {
        super(context);
        // Clickable, so this view consumes touches and nothing beneath it reacts while it is
        // shown.
        setClickable(true);
        // 16dp around the box; half of it, 8dp, also separates the text from the spinner.
        int padding = DensityUtil.dip2px(context, 16);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth(DensityUtil.dip2px(context, 100));
        GradientDrawable background = new GradientDrawable();
        // ARGB: the CC alpha lets the screen show faintly through the dark grey.
        background.setColor(Color.parseColor("#CC333333"));
        background.setCornerRadius(DensityUtil.dip2px(context, 8));
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        messageTv = new TextView(context);
        messageTv.setTextColor(Color.WHITE);
        messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageTv.setPadding(0, padding / 2, 0, 0);
        // Hidden until setMessage gets text, so by default the box holds only the spinner.
        messageTv.setVisibility(GONE);
        box.addView(messageTv);
        // Only the box wraps its content; the frame around it is what covers the screen and takes
        // the touches.
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Shows the text under the spinner; empty or null hides the line.
     */
    public void setMessage(String message) {
        messageTv.setText(message);
        messageTv.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }
}
