/*
 * Reserves and paints a horizontal divider under list rows. getItemOffsets asks RecyclerView for
 * extra bottom space under each row except the adapter's last, and onDraw fills exactly that space
 * with the paint's colour, so both methods must agree on which row is last. The band runs from the
 * left padding plus the margin to the right padding edge.
 */
package com.ralvonia.ui.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider between the rows of a vertical list: a band of the given height and colour under every
 * row but the last, starting marginLeft pixels from the list's left padding.
 */
public class CustomerDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_COLOR = 0xFFE5E5E5;

    private final int mMarginLeft;
    private final int mDividerHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomerDecoration(Context context, int marginLeft, int dividerHeight, int color) {
        mMarginLeft = marginLeft;
        mDividerHeight = dividerHeight;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * A 1dp grey line under each row.
     */
    public static CustomerDecoration getDefaultDecoration(Context context) {
        // Rounds density to whole pixels with a floor of 1: density 2.75 gives (int) 3.25 = 3, and
        // density 0.75 gives (int) 1.25 = 1.
        int height = Math.max(1, (int) (context.getResources().getDisplayMetrics().density + 0.5f));
        return new CustomerDecoration(context, 0, height, DEFAULT_COLOR);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, position 4 is last and gets no space below it.
        boolean last = position == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : mDividerHeight);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mMarginLeft;
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Same last-row test as getItemOffsets, so no band is painted where no space was
            // reserved.
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the row's bottom margin, at the top of the offset space.
            int top = child.getBottom() + params.bottomMargin;
            canvas.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
