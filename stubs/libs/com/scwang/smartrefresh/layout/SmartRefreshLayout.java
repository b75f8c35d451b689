// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): holds its content between a header and a footer;
// pulling the content down past the header refreshes, pulling it up past the footer loads more, and
// finishRefresh()/finishLoadMore() end those states.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private ClassicsHeader header;
    private ClassicsFooter footer;
    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableOverScrollDrag;
    private boolean footerTranslatesContent = true;
    private boolean disableContentWhenRefresh;
    private boolean disableContentWhenLoading;
    private int reboundDuration = 300;

    private RefreshState state = RefreshState.None;
    private int offset;
    private ValueAnimator animator;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean pullDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);
        footerHeight = (int) (50 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setRefreshHeader(new ClassicsHeader(context));
        setRefreshFooter(new ClassicsFooter(context));
    }

    /**
     * Only a ClassicsHeader is accepted here, where SmartRefreshLayout takes any RefreshHeader;
     * setters in this stub return void, so they cannot be chained as the library's setters, which
     * return the layout, can.
     */
    public void setRefreshHeader(ClassicsHeader refreshHeader) {
        if (header != null) {
            removeView(header);
        }
        header = refreshHeader;
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        applyOffset();
    }

    /**
     * Only a ClassicsFooter is accepted here, where SmartRefreshLayout takes any RefreshFooter.
     */
    public void setRefreshFooter(ClassicsFooter refreshFooter) {
        if (footer != null) {
            removeView(footer);
        }
        footer = refreshFooter;
        addView(footer, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight, Gravity.BOTTOM));
        applyOffset();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Lets the content be dragged and bounce back even where it neither refreshes nor loads. */
    public void setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
    }

    /** When false the footer slides in over the content instead of pushing it up. */
    public void setEnableFooterTranslationContent(boolean enabled) {
        footerTranslatesContent = enabled;
    }

    public void setDisableContentWhenRefresh(boolean disabled) {
        disableContentWhenRefresh = disabled;
    }

    public void setDisableContentWhenLoading(boolean disabled) {
        disableContentWhenLoading = disabled;
    }

    public void setReboundDuration(int duration) {
        reboundDuration = duration;
    }

    // This layout never scrolls its content after a refresh or a load and takes no part in nested
    // scrolling, so these settings hold already.
    public void setEnableScrollContentWhenLoaded(boolean enabled) {
    }

    public void setEnableScrollContentWhenRefreshed(boolean enabled) {
    }

    public void setEnableNestedScroll(boolean enabled) {
    }

    public RefreshState getState() {
        return state;
    }

    /** Starts a refresh as if the header had been pulled and released; false when it cannot. */
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    /**
     * finishRefresh here always reports success and starts closing at once, without the overloads
     * of SmartRefreshLayout that take a delay or a failure flag.
     */
    public void finishRefresh() {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderFinish(header, true);
            }
            animateTo(0, RefreshState.None);
        }
    }

    public void finishLoadMore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            animateTo(0, RefreshState.None);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateTo(headerHeight, null);
        if (multiPurposeListener != null) {
            multiPurposeListener.onHeaderReleased(header, headerHeight, maxOffset(headerHeight) - headerHeight);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateTo(-footerHeight, null);
        loadMoreListener.onLoadMore(this);
    }

    private boolean canRefresh() {
        return enableRefresh && refreshListener != null;
    }

    private boolean canLoadMore() {
        return enableLoadMore && loadMoreListener != null;
    }

    private static int maxOffset(int height) {
        return height * 5 / 2;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if ((state == RefreshState.Refreshing && disableContentWhenRefresh)
                || (state == RefreshState.Loading && disableContentWhenLoading)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!dragging && state == RefreshState.None && Math.abs(dy) > touchSlop && canStartPull(dy > 0)) {
                    dragging = true;
                    pullDown = dy > 0;
                    downY = event.getY();
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                if (dragging) {
                    pullTo((int) (dy / 2));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean canStartPull(boolean down) {
        View content = findContent();
        if (content == null) {
            return false;
        }
        boolean allowed = enableOverScrollDrag || (down ? canRefresh() : canLoadMore());
        return allowed && !canScroll(content, down ? -1 : 1, downX - content.getLeft(), downY - content.getTop());
    }

    /** Whether the view under the point, or a view inside it, can still scroll that way. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (canScroll(child, direction, x + view.getScrollX() - child.getLeft() - child.getTranslationX(),
                        y + view.getScrollY() - child.getTop() - child.getTranslationY())) {
                    return true;
                }
            }
        }
        return false;
    }

    private View findContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private void pullTo(int distance) {
        if (pullDown) {
            setOffset(Math.min(Math.max(0, distance), maxOffset(headerHeight)));
            setState(offset >= headerHeight && canRefresh() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderPulling(header, offset / (float) headerHeight, offset, headerHeight,
                        maxOffset(headerHeight) - headerHeight);
            }
        } else {
            // No footer event reaches the OnMultiPurposeListener in this stub, unlike
            // SmartRefreshLayout, which reports footer pulling, release and finish as it does for
            // the header.
            setOffset(Math.max(Math.min(0, distance), -maxOffset(footerHeight)));
            setState(-offset >= footerHeight && canLoadMore() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            setState(pullDown ? RefreshState.PullDownCanceled : RefreshState.PullUpCanceled);
            animateTo(0, RefreshState.None);
        }
    }

    private void setState(RefreshState newState) {
        if (state == newState) {
            return;
        }
        RefreshState oldState = state;
        state = newState;
        header.onStateChanged(this, oldState, newState);
        footer.onStateChanged(this, oldState, newState);
        if (multiPurposeListener != null) {
            multiPurposeListener.onStateChanged(this, oldState, newState);
        }
    }

    /** Moves the content to the offset over the rebound duration, then enters the end state if one is given. */
    private void animateTo(int target, final RefreshState endState) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(reboundDuration);
        animator.addUpdateListener(animation -> setOffset((Integer) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (endState != null) {
                    setState(endState);
                }
            }
        });
        animator.start();
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        applyOffset();
    }

    private void applyOffset() {
        if (header != null) {
            header.setTranslationY(Math.max(offset, 0) - headerHeight);
        }
        if (footer != null) {
            footer.setTranslationY(footerHeight + Math.min(offset, 0));
        }
        View content = findContent();
        if (content != null) {
            content.setTranslationY(offset < 0 && !footerTranslatesContent ? 0 : offset);
        }
    }
}
