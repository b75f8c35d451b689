/*
 * getItemOffsets reserves the gaps around each cell, and onDraw paints those reserved areas above
 * and beside each child. A layout manager other than GridLayoutManager is treated as a single
 * column, so only the gap above each item remains.
 */
package com.quanero.duiduigo.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts a gap of the given width between the cells of a grid (none along the outer edges), filled
 * with the given colour. The columns share the gaps so that every cell keeps the same width.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final Paint paint = new Paint();

    public GridItemDecoration(int space, int color) {
        this.space = space;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no gap.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        int column = 0;
        int row = position;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            spanCount = manager.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
            column = lookup.getSpanIndex(position, spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
        }
        // Column c gets left c*space/n and right space-(c+1)*space/n, so a right gap plus the next
        // column's left gap is always space. With space 12 and 3 columns the left/right pairs are
        // 0/8, 4/4 and 8/0, and each cell gives up 8.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // The first row has no gap above it.
        outRect.top = row > 0 ? space : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A fully transparent colour would draw nothing, so the loop is skipped.
        if (paint.getAlpha() == 0) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = manager.getDecoratedLeft(child);
            int top = manager.getDecoratedTop(child);
            int right = manager.getDecoratedRight(child);
            // The decorated bounds include the offsets. The first rectangle fills the top gap
            // across the full width, and the next two fill the left and right gaps beside the
            // child.
            c.drawRect(left, top, right, child.getTop(), paint);
            c.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), paint);
        }
    }
}
