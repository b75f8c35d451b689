/*
 * Puts a RecyclerView over the whole area, with a vertical bar of letters pinned to the right edge
 * and centred vertically. setAdapter links the two: each time the adapter's data changes, the bar
 * is rebuilt with one letter per title row. Touching the bar finds the letter under the finger and
 * scrolls that letter's title row to the top through the layout manager. If setOverlayStyle_Center
 * was called, the letter also shows in a dark square in the middle until the finger lifts.
 * setLayoutManager must have been called before the bar is touched, since every scroll goes
 * through it.
 */
package com.quanero.duiduigo.views.city;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvonia.api.utils.DensityUtil;

/**
 * The indexed city list: the adapter's rows, with a bar of their index letters at the right edge.
 * Touching or sliding over a letter scrolls its title row to the top and, with the centre overlay
 * style, shows the letter large in the middle while the finger is down.
 */
public class IndexableLayout extends FrameLayout {
    private final RecyclerView mRecyclerView;
    private final LinearLayout mLetterBar;
    private LinearLayoutManager mLayoutManager;
    private IndexableAdapter<?> mAdapter;
    private TextView mOverlay;
    private int mCompareMode;

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLetterBar = new LinearLayout(context);
        mLetterBar.setOrientation(LinearLayout.VERTICAL);
        addView(mLetterBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        // The listener always returns true, so it keeps receiving the move events of the same
        // gesture; ACTION_UP and ACTION_CANCEL only hide the overlay.
        mLetterBar.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (mOverlay != null) {
                    mOverlay.setVisibility(GONE);
                }
                return true;
            }
            // The touch's y is relative to the bar and is compared with each letter's top and
            // bottom; a y above or below all letters, as when the finger slides off the bar,
            // matches none and nothing scrolls.
            for (int i = 0; i < mLetterBar.getChildCount(); i++) {
                View letter = mLetterBar.getChildAt(i);
                if (event.getY() >= letter.getTop() && event.getY() < letter.getBottom()) {
                    scrollToIndex(((TextView) letter).getText().toString());
                }
            }
            return true;
        });
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        // Only a grid needs a span lookup, since in a plain linear list every row already takes
        // the full width.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            // A title row takes the whole row; cities share it.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 3 spans, for example, a title row gets span size 3 and each city 1, so
                    // cities sit three to a row under each title; before an adapter is set every
                    // position gets 1.
                    return mAdapter != null && mAdapter.getItemViewType(position) == IndexableAdapter.TYPE_TITLE
                            ? grid.getSpanCount() : 1;
                }
            });
        }
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setCompareMode(int mode) {
        // The mode is also kept here so setAdapter can hand it to an adapter set later; rows
        // already built are not re-sorted, so it takes effect at the adapter's next setDatas.
        mCompareMode = mode;
        if (mAdapter != null) {
            mAdapter.mCompareMode = mode;
        }
    }

    public void setAdapter(IndexableAdapter<?> adapter) {
        mAdapter = adapter;
        adapter.mCompareMode = mCompareMode;
        // Only onChanged is overridden, so notifyDataSetChanged rebuilds the bar but item-range
        // notifications do not.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showLetters();
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Builds the bar for rows the adapter already holds, since the observer fires only on
        // later changes.
        showLetters();
    }

    /** Shows the letter being touched large in the middle of the list. */
    public void setOverlayStyle_Center() {
        // A second call keeps the existing overlay, so at most one is ever added.
        if (mOverlay != null) {
            return;
        }
        Context context = getContext();
        mOverlay = new TextView(context);
        mOverlay.setGravity(Gravity.CENTER);
        mOverlay.setTextColor(Color.WHITE);
        mOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        mOverlay.setBackgroundColor(Color.parseColor("#99000000"));
        mOverlay.setVisibility(GONE);
        int size = DensityUtil.dip2px(context, 70);
        // Added after the list and the bar, so the FrameLayout draws it above both.
        addView(mOverlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    private void showLetters() {
        // Rebuilt from scratch in the order of the title rows, which is the sorted letter order
        // with "#" last.
        mLetterBar.removeAllViews();
        int padding = DensityUtil.dip2px(getContext(), 2);
        for (EntityWrapper<?> wrapper : mAdapter.mDatas) {
            if (wrapper.isTitle()) {
                TextView letter = new TextView(getContext());
                letter.setText(wrapper.getIndexTitle());
                letter.setGravity(Gravity.CENTER);
                letter.setTextColor(Color.parseColor("#666666"));
                letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // 2 dp of padding vertically and 8 dp horizontally enlarges each letter's touch
                // area.
                letter.setPadding(padding * 4, padding, padding * 4, padding);
                mLetterBar.addView(letter);
            }
        }
    }

    private void scrollToIndex(String index) {
        // Finds the first title row with this letter; an unknown letter scrolls nothing but still
        // shows the overlay.
        for (int position = 0; position < mAdapter.mDatas.size(); position++) {
            EntityWrapper<?> wrapper = mAdapter.mDatas.get(position);
            if (wrapper.isTitle() && wrapper.getIndexTitle().equals(index)) {
                // Offset 0 puts the title row at the top edge instead of merely bringing it into
                // view.
                mLayoutManager.scrollToPositionWithOffset(position, 0);
                break;
            }
        }
        if (mOverlay != null) {
            mOverlay.setText(index);
            mOverlay.setVisibility(VISIBLE);
        }
    }
}
