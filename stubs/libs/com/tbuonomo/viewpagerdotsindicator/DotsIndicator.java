// Stand-in for DotsIndicator (com.tbuonomo.viewpagerdotsindicator): one dot per page of a ViewPager, the current one highlighted; a tap on a dot opens its page.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class DotsIndicator extends LinearLayout {
    private static final int COLOR_SELECTED = 0xFFFF5722;
    private static final int COLOR_NORMAL = 0xFFDDDDDD;

    private ViewPager viewPager;
    private PagerAdapter observedAdapter;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            colorDots();
        }
    };

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildDots();
        }
    };

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        // The attributes reach only LinearLayout here; the library's DotsIndicator reads dot
        // colour, size, spacing and corner radius from them.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(adapterObserver);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        observedAdapter = viewPager.getAdapter();
        if (observedAdapter != null) {
            observedAdapter.registerDataSetObserver(adapterObserver);
        }
        buildDots();
    }

    private void buildDots() {
        removeAllViews();
        int count = observedAdapter == null ? 0 : observedAdapter.getCount();
        int size = dp(8);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(dp(4), dp(4), dp(4), dp(4));
            final int page = i;
            dot.setOnClickListener(v -> viewPager.setCurrentItem(page));
            addView(dot, params);
        }
        colorDots();
    }

    private void colorDots() {
        // The selected dot differs only by colour here; the library's selected dot is wider, and
        // its width follows the pager as it scrolls.
        int current = viewPager == null ? 0 : viewPager.getCurrentItem();
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i == current ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
