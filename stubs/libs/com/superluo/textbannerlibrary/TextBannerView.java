// Stand-in for TextBannerView (com.superluo.textbannerlibrary): shows one line of text at a time and flips to the next every few seconds.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class TextBannerView extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private boolean running;

    public TextBannerView(Context context) {
        this(context, null);
    }

    /**
     * XML attributes only reach ViewFlipper here; interval, text colour and size stay fixed, where
     * TextBannerView reads them from its own attributes.
     */
    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void setDatas(List<String> datas) {
        removeAllViews();
        for (String text : datas) {
            TextView line = new TextView(getContext());
            line.setText(text);
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setTextColor(0xFF333333);
            line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        flipWhenRunning();
    }

    public void startViewAnimator() {
        running = true;
        flipWhenRunning();
    }

    public void stopViewAnimator() {
        running = false;
        stopFlipping();
    }

    /** A single line stays still; two or more flip while started. */
    private void flipWhenRunning() {
        if (running && getChildCount() > 1) {
            startFlipping();
        } else {
            stopFlipping();
        }
    }
}
