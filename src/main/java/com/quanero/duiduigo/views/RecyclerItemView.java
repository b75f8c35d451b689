package com.quanero.duiduigo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * List row whose content fills the row and whose buttons wait to its right: swiping left past half
 * of the buttons' width opens them, a shorter swipe or closeMenu slides the row back. The row
 * reports each touch and each opening to its listener, so the list can keep one row open.
 */
public class RecyclerItemView extends HorizontalScrollView {

    public interface onSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(RecyclerItemView recyclerItemView);
    }

    private onSlidingButtonListener mListener;
    private boolean isOpen;

    public RecyclerItemView(Context context) {
        this(context, null);
    }

    public RecyclerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No edge glow and no scrollbar on the row.
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(onSlidingButtonListener listener) {
        mListener = listener;
    }

    /** Width of the buttons: the part of the row that lies beyond the visible width. */
    private int getMenuWidth() {
        // Example: a 1000px child in an 800px row leaves 200px of buttons; 0 with no child or one
        // that fits.
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Reported here as well, since a down taken by a clickable child never reaches
        // onTouchEvent.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && mListener != null) {
            mListener.onDownOrMove(this);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mListener != null) {
                    mListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Skips the scroll view's own handling, so no fling runs and the row always
                // settles open or closed.
                changeScrollX();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Settles the row open or closed after a swipe, by how far it was pulled. */
    private void changeScrollX() {
        int menuWidth = getMenuWidth();
        // Example: with 200px of buttons the row opens once pulled 100px or more; with none it
        // always closes.
        if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
            smoothScrollTo(menuWidth, 0);
            isOpen = true;
            if (mListener != null) {
                // Told on every settle open, even when the row was open already.
                mListener.onMenuIsOpen(this);
            }
        } else {
            smoothScrollTo(0, 0);
            isOpen = false;
        }
    }

    public void closeMenu() {
        // Goes by the flag, so a row not settled open by a swipe is left where it is.
        if (isOpen) {
            smoothScrollTo(0, 0);
            isOpen = false;
        }
    }
}
