/*
 * Sets per-item gaps for linear, grid and staggered-grid lists and, when built with a colour,
 * paints the gap around each item in that colour. getItemOffsets takes the item's column (span
 * index) and row (group) from the layout manager. It then splits the spacing so that each column
 * loses the same width and no gap falls on an outer edge.
 */
package com.quanero.duiduigo.views.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Spaces a list's items apart: leftRight pixels between neighbours side by side and topBottom
 * pixels between rows, none along the outer edges; the gaps are filled with the colour when one
 * is given.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;
    /**
     * Null when no colour was given; onDraw then draws nothing.
     */
    private final Paint paint;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        paint = null;
    }

    public SpacesItemDecoration(int leftRight, int topBottom, int color) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        paint = new Paint();
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items being removed have no adapter position and get no offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // The defaults treat any other or linear manager as one column in which each item is its
        // own row, so only position 0 has no gap before it.
        int spanCount = 1;
        int spanIndex = 0;
        int group = position;
        boolean vertical = true;
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            spanCount = grid.getSpanCount();
            spanIndex = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
            group = grid.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
            vertical = grid.getOrientation() == RecyclerView.VERTICAL;
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) manager;
            spanCount = staggered.getSpanCount();
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // A staggered grid only separates positions below spanCount, taken as the first row,
            // from the rest, so every later item gets the row gap.
            group = position < spanCount ? 0 : 1;
            vertical = staggered.getOrientation() == RecyclerView.VERTICAL;
        } else if (manager instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        }
        if (vertical) {
            // Each column gives up leftRight*(spanCount-1)/spanCount in total, split between its
            // sides. With leftRight 30 and 3 columns, column 0 gets 0 and 20, column 1 gets 10 and
            // 10, and column 2 gets 20 and 0: each inner gap is 30 and the outer edges have none.
            outRect.left = spanIndex * leftRight / spanCount;
            outRect.right = leftRight - (spanIndex + 1) * leftRight / spanCount;
            // Every row but the first gets the gap before it, so there is none along the top edge.
            outRect.top = group > 0 ? topBottom : 0;
        } else {
            // Horizontal lists swap the axes: spans stack from top to bottom and groups run from
            // left to right.
            outRect.top = spanIndex * topBottom / spanCount;
            outRect.bottom = topBottom - (spanIndex + 1) * topBottom / spanCount;
            outRect.left = group > 0 ? leftRight : 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // No colour, or a fully transparent one, skips drawing.
        if (paint == null || paint.getAlpha() == 0) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = manager.getDecoratedLeft(child);
            int top = manager.getDecoratedTop(child);
            int right = manager.getDecoratedRight(child);
            int bottom = manager.getDecoratedBottom(child);
            // The four rectangles fill the decorated area outside the child's bounds: above,
            // below, and then left and right at the child's own height.
            c.drawRect(left, top, right, child.getTop(), paint);
            c.drawRect(left, child.getBottom(), right, bottom, paint);
            c.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), paint);
        }
    }
}
