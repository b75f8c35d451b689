/*
 * ListView that stops growing past a maximum height read from its styleable. Below that cap it
 * measures to the height of its content.
 */
package com.quanero.duiduigo.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.quanero.duiduigo.R;

public class ConstraintHeightListView extends ListView {
    /**
     * The height cap in pixels. It is 100 unless the layout sets the attribute.
     */
    private float mMaxHeight = 100;

    public ConstraintHeightListView(Context context) {
        this(context, null);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConstraintHeightListView, 0, defStyleAttr);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                // first (and only) attribute of the styleable: the maximum height
                case 0:
                    // getDimension converts the layout value, such as dp, to pixels. The empty
                    // default lets any other index pass through unchanged.
                    mMaxHeight = a.getDimension(attr, -1);
                default:
            }
        }
        a.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureSpec = heightMeasureSpec;
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The cap applies only when it is no larger than the size the parent offers. Offered 800
        // px with a 500 px cap, the list is measured AT_MOST 500; offered 300 px, the parent's
        // spec is kept.
        if (mMaxHeight <= heightSize && mMaxHeight > -1)
            measureSpec = MeasureSpec.makeMeasureSpec(Float.valueOf(mMaxHeight).intValue(), MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, measureSpec);
    }
}
