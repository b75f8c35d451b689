/*
 * Pager title that blends its text color between normal and selected while the pager scrolls.
 */
package com.quanero.duiduigo.views;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

public class CommonTransitionPagerTitleView extends CommonPagerTitleView {

    public CommonTransitionPagerTitleView(Context context) {
        super(context);
    }

    /**
     * Both selection hooks are empty, so the title's look comes only from onEnter and onLeave.
     * Subclasses add their own effects on top of this.
     */
    @Override
    public void onSelected(int index, int totalCount) {

    }

    @Override
    public void onDeselected(int index, int totalCount) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {   // 实现颜色渐变
        // The color goes from selected at leavePercent 0 to normal at 1.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {   // 实现颜色渐变
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
    }
}
