/*
 * A grid that measures to the full height of its rows instead of a scrolling viewport.
 */
package com.quanero.duiduigo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class GridViewForScrollView extends GridView {

    public GridViewForScrollView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public GridViewForScrollView(Context context) {
        super(context);

    }

    public GridViewForScrollView(Context context, AttributeSet set, int defStyleAttr){
        super(context, set, defStyleAttr);
    }

    /**
     * 重写onMeasure 使得GridvIew可以自适应滑动
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The AT_MOST bound of Integer.MAX_VALUE >> 2 (0x1FFFFFFF) is large enough that the grid
        // sizes every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Adding 30 to the packed spec raises the size part; the sum stays below the mode bits, so
        // the mode remains AT_MOST.
        super.onMeasure(widthMeasureSpec, expandSpec + 30);
    }
}
