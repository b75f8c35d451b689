// Stand-in for RatingBar (com.hedgehog.ratingbar): a row of five tappable stars that reports the chosen count.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFA000;
    private static final int COLOR_OFF = 0xFFCCCCCC;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // This stub reads none of the XML attributes the library offers, such as star count or
        // star images, so every bar has five text stars that always respond to taps.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        for (int i = 0; i < STAR_COUNT; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            star.setTextColor(COLOR_OFF);
            star.setPadding(padding, 0, padding, 0);
            final int count = i + 1;
            star.setOnClickListener(v -> setStar(count));
            addView(star);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    private void setStar(int count) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < count ? COLOR_ON : COLOR_OFF);
        }
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(count);
        }
    }
}
