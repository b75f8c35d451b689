/*
 * Lays out children left to right and starts a new row when the next child, with its horizontal
 * margins, would overflow the width the parent offers. onMeasure sorts the children into rows and
 * records each row's height in two parallel lists. onLayout reads those lists to place the
 * children, so it depends on a measure pass having run first. Unless a spec is EXACTLY, the view
 * reports the widest row and the sum of the row heights.
 */
package com.quanero.duiduigo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup{
    /**
     * 存储所有的View，按行记录
     */
    private List<List<View>> mAllViews = new ArrayList<List<View>>();
    /**
     * 记录每一行的高度
     */
    private List<Integer> mLineHeight = new ArrayList<Integer>();

    private String TAG = "TAG";
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each pass clears the row lists first, because onMeasure can run more than once before layout
     * and old rows would otherwise pile up.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 重置操作
        mAllViews.clear();
        mLineHeight.clear();
        // 获取当前ViewGroup的宽度
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        //如果是wrap_content 设置为我们计算的值
        //否则：直接设置为父容器计算的值
        int width = 0;
        int height = 0;
        //记录当前行的宽度
        int lineWidth = 0;
        //记录当前行中最高子View的高度，作为行高
        int lineHeight = 0;
        //获取子View数量
        int cCount = getChildCount();
        //记录当前的行View列表
        List<View> viewList = new ArrayList<>();
        // Worked case: width 300, children 120, 120 and 100 wide (margins included) and 40, 50 and
        // 30 tall. The first two fit (240) and form a row of height 50. Then 240 + 100 = 340 >
        // 300, so the third child opens a second row, giving width 240 and height 50 + 30 = 80.
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            //计算宽高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            //得到LayoutParams
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Children must carry MarginLayoutParams; children inflated from XML get them through
            // generateLayoutParams.
            int cWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int cHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            //如果当前行的长度加上下一个 child 的长度大于 总长度
            //此时必须换行
            if (lineWidth + cWidth > sizeWidth) {
                // Keeps the widest row so far.
                width = Math.max(width, lineWidth);
                lineWidth = cWidth;
                //记录行高
                //换行后高度叠加
                mAllViews.add(viewList);
                // The finished row is recorded with its own tallest child's height.
                mLineHeight.add(lineHeight);
                //构建新集合
                viewList = new ArrayList<View>();
                viewList.add(child);
                height += lineHeight;
                lineHeight = cHeight;
            } else {
                //不需要换行
                //叠加行宽
                lineWidth += cWidth;
                lineHeight = Math.max(lineHeight, cHeight);
                viewList.add(child);
            }
            //处理最后一行
            if (i == cCount - 1) {
                // The open row is never closed inside the loop, so its width and height are added
                // when the last child is reached.
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }
        //保存最后一行的列表
        //记录最后一行的高度
        mLineHeight.add(lineHeight);
        // The open row is stored after the loop; with no children this is one empty row of height
        // 0.
        mAllViews.add(viewList);
        // Only EXACTLY takes the parent's size; AT_MOST and UNSPECIFIED use the computed size.
        setMeasuredDimension(
                //width
                (modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : width,
                (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        List<View> allViewsList = new ArrayList<View>();
        int lineNums = mAllViews.size();
        int curViewLeft = 0;
        int curViewTop = 0;
        // Rows are placed downward from 0,0, with each row's top moved by its recorded height and
        // each child's left moved by its width plus both margins.
        for (int i = 0; i < lineNums; i++) {
            //获取当前行的所有View
            List<View> lineViewList = mAllViews.get(i);
            //行的高度
            int lineHeight = mLineHeight.get(i);
            //循环当前行的所有View，并layout
            for (int j = 0; j < lineViewList.size(); j++) {
                View child = lineViewList.get(j);
                // GONE children are skipped, so here they take no space in their row.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                //计算child的left,top,right,bottom
                int lc = curViewLeft + lp.leftMargin;
                int tc = curViewTop + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                //更新左边距
                curViewLeft += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            //计算完一行 重置左边距
            curViewLeft = 0;
            curViewTop += lineHeight;
        }
    }

    /**
     * 与当前ViewGroup对应的LayoutParams
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
