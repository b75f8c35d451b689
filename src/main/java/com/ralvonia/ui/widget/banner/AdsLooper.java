/*
 * Horizontal image banner built on a ViewPager. setDatas copies the entries, rebuilds every page
 * and returns to the first one. A task posted on this view then advances one page every three
 * seconds, wrapping from the last page to the first. The task is queued only while the view is
 * attached and holds at least two entries; attaching, detaching and setDatas each cancel it and
 * post it again where needed. Each page is a centre-cropped ImageView whose picture the pic-load
 * listener fills and whose taps go to the click listener with that page's entry.
 */
package com.ralvonia.ui.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pictures that turns to the next one every few seconds and starts again after the last.
 * The screen loads each picture itself (AdsLooperPicLoadListener) and hears of taps on one
 * (OnGalleryClickListener).
 */
public class AdsLooper extends FrameLayout {

    /**
     * Delay between page turns, and before the first turn after each restart.
     */
    private static final long LOOP_INTERVAL_MS = 3000;

    private final ViewPager mViewPager;
    /**
     * Copy of the entries given to setDatas, shared by the loop task and the pager adapter.
     */
    private final List<AdsEntity> mDatas = new ArrayList<>();
    private AdsLooperPicLoadListener mPicLoadListener;
    private OnGalleryClickListener mOnGalleryClickListener;

    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps the last page back to 0, e.g. with 4 entries page 3 goes to page 0;
            // an empty or single-entry list leaves the page alone.
            if (mDatas.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size());
            }
            // Posting itself again from inside run keeps the loop going until removeCallbacks
            // cancels it.
            postDelayed(this, LOOP_INTERVAL_MS);
        }
    };

    public AdsLooper(Context context) {
        this(context, null);
    }

    public AdsLooper(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new LooperAdapter());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDatas(List<AdsEntity> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // Together with getItemPosition returning POSITION_NONE, this makes the pager destroy and
        // recreate every page, so no page keeps an old picture.
        mViewPager.getAdapter().notifyDataSetChanged();
        // false jumps to the first page without the scroll animation.
        mViewPager.setCurrentItem(0, false);
        // Restarting resets the three-second wait, so the first page gets its full time.
        restartLoop();
    }

    public void setAdsLooperPicLoadListener(AdsLooperPicLoadListener listener) {
        mPicLoadListener = listener;
    }

    public void setOnGalleryClickListener(OnGalleryClickListener listener) {
        mOnGalleryClickListener = listener;
    }

    private void restartLoop() {
        // Removing first keeps at most one copy of the task queued, however often this is called.
        removeCallbacks(mLoopTask);
        // While detached nothing is posted; onAttachedToWindow calls this again later.
        if (ViewCompat.isAttachedToWindow(this) && mDatas.size() > 1) {
            postDelayed(mLoopTask, LOOP_INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the loop from turning pages of a banner that is no longer
        // attached.
        removeCallbacks(mLoopTask);
        super.onDetachedFromWindow();
    }

    private class LooperAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The entry is captured per page, so a tap reports the entry this page was built for.
            final AdsEntity entity = mDatas.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                if (mOnGalleryClickListener != null) {
                    mOnGalleryClickListener.onGalleryClick(entity);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Without a load listener the page stays an empty ImageView; the listener should be
            // set before setDatas, since setting it does not reload pages already built.
            if (mPicLoadListener != null) {
                mPicLoadListener.onAdsLooperPicLoad(entity.getUri(), imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged rebuild all of them instead
            // of keeping existing views.
            return POSITION_NONE;
        }
    }

    /**
     * One picture of the banner: its address and the object it stands for.
     */
    public static class AdsEntity {
        /**
         * Address handed to the pic-load listener, which decides how to load it.
         */
        private String uri;
        /**
         * Any object the screen wants back when the page is tapped; AdsLooper itself never reads
         * it.
         */
        private Object object;

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public Object getObject() {
            return object;
        }

        public void setObject(Object object) {
            this.object = object;
        }
    }

    public interface AdsLooperPicLoadListener {
        void onAdsLooperPicLoad(String uri, ImageView imageView);
    }

    public interface OnGalleryClickListener {
        void onGalleryClick(AdsEntity entity);
    }
}
