/*
 * MagicIndicator pager title that fades its text color between normal and selected while the pager
 * scrolls. The selected title is drawn in fake bold.
 */
package com.quanero.duiduigo.views;

import android.content.Context;
import android.text.TextPaint;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ColorTransitionBoldPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionBoldPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {   // 实现颜色渐变
        // leavePercent runs from 0 to 1 as the page leaves, so the color moves from selected to
        // normal. At 0.5 each ARGB channel sits halfway between the two.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {   // 实现颜色渐变
        // The reverse blend: the normal color at enterPercent 0, the selected color at 1.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        TextPaint tp = getPaint();
        // Fake bold thickens the strokes of the current typeface instead of loading a bold font.
        // onDeselected turns it off again.
        tp.setFakeBoldText(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        TextPaint tp = getPaint();
        tp.setFakeBoldText(false);
    }
}
