/*
 * Pager title that adds size scaling to the color blend of CommonTransitionPagerTitleView and
 * bolds the selected title.
 */
package com.quanero.duiduigo.views;

import android.content.Context;
import android.text.TextPaint;

public class CommonScaleTransitionPagerTitleView extends CommonTransitionPagerTitleView {
    private float mMinScale = 0.75f;

    public CommonScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {   // 实现颜色渐变
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // The scale grows linearly from mMinScale to 1 as the title enters. With 0.75 and an
        // enterPercent of 0.5 it is 0.875.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {   // 实现颜色渐变
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // The mirror of onEnter: the scale goes from 1 at leavePercent 0 down to mMinScale at 1.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    @Override
    public void setSelectedColor(int color) {
        super.setSelectedColor(color);
    }


    public float getMinScale() {
        return mMinScale;
    }

    /**
     * The new value takes effect at the next onEnter or onLeave. It is not clamped, so a value
     * above 1 makes entering titles shrink.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        TextPaint tp = getPaint();
        // Only the selected title is bold; onDeselected clears it.
        tp.setFakeBoldText(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        TextPaint tp = getPaint();
        tp.setFakeBoldText(false);
    }
}
