/*
 * Keeps a row of dot images in step with a ViewPager's current page. The constructor rebuilds the
 * given LinearLayout with one ImageView per page, marks the dot at pos, and keeps the dots in
 * mIndicatorList. onPageSelected then restyles the dots and passes the page on to an optional
 * listener.
 */
package com.quanero.duiduigo.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quanero.duiduigo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于操作viewpage滑动到第几页同步指示点
 */

public class GuidePagerIndicator implements ViewPager.OnPageChangeListener {

    /**
     * Dots are stored in the order they were added to the layout, so index i is dot i.
     */
    private List<ImageView> mIndicatorList = new ArrayList<>();
    // 小圆点，显示的数目
    private int mSize;
    // 资源ID
    private int unSelectDrawable = R.drawable.viewpage_corner_radius_select;
    private int selectDrawable = R.drawable.viewpage_corner_radius;
    // 当前默认选中项
    private int pos;
    // 要填充的layout
    private LinearLayout mIndicatorLayout;
    private Context mContext;
    private OnPagerSelectListener mOnPageSelectListener;

    /**
     * A dot starts selected only if pos lies in 0..size-1; otherwise every dot starts unselected.
     */
    public GuidePagerIndicator(Context context, LinearLayout indicatorLayout, int size, int pos,
                               OnPagerSelectListener onPagerSelectListener) {
        mContext = context;
        mIndicatorLayout = indicatorLayout;
        mSize = size;
        this.pos = pos;
        mOnPageSelectListener = onPagerSelectListener;

        //初始化
        mIndicatorLayout.removeAllViews();
        // Clearing both the layout and the list first lets the same layout be reused without
        // leftover dots.
        mIndicatorList.clear();
        //绘制小布局
        for (int i = 0; i < size; i++) {
            ImageView view = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            // 边距 15px
            layoutParams.leftMargin = 15;
            // The margins are 15 raw pixels on each side, so the spacing does not scale with
            // screen density.
            layoutParams.rightMargin = 15;
            if (i == pos) {
                view.setBackgroundResource(selectDrawable);
            } else {
                view.setBackgroundResource(unSelectDrawable);
            }
            //加入主布局
            mIndicatorLayout.addView(view, layoutParams);
            //指示点集合，方便后续维护
            mIndicatorList.add(view);
        }
    }

    /**
     * 每移动到某一页就会出发一次，并且携带position参数
     *
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // The position is taken modulo mSize, so pages past the dot count wrap onto the dots: with
        // 3 dots, page 7 lights dot 1. When mSize is 0 the loop does not run, so no modulo by zero
        // happens.
        for (int i = 0; i < mSize; i++) {
            if (position % mSize == i) {
                mIndicatorList.get(i).setBackgroundResource(selectDrawable);
            } else {
                mIndicatorList.get(i).setBackgroundResource(unSelectDrawable);
            }
        }
        // The listener receives the raw page position, not the dot index.
        if (mOnPageSelectListener != null) {
            mOnPageSelectListener.onPageSelect(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public interface OnPagerSelectListener {
        void onPageSelect(int position);
    }
}
