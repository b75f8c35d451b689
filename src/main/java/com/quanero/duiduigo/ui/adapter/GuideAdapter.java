/*
 * Pages full-screen guide images from a list of drawable resource ids. Each page is an inflated
 * ImageView that is added to the container when created and removed when destroyed. Tapping the
 * page at position 3 opens MainActivity and finishes the hosting activity, and taps on other pages
 * do nothing.
 */
package com.quanero.duiduigo.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.ui.activity.MainActivity;

import java.util.List;

public class GuideAdapter extends PagerAdapter {

    private Context mContext;
    private List<Integer> mResouceList;

    public GuideAdapter(Context context, List<Integer> resoucelist) {
        this.mContext = context;
        this.mResouceList = resoucelist;
        // The context is cast to Activity so the guide can finish itself. Passing a context that
        // is not an Activity throws ClassCastException here.
        activity = (Activity) mContext;

    }

    /**
     * Notifies the pager so the page count is read again after the list is replaced.
     */
    public void setData(List<Integer> resouceList) {
        this.mResouceList = resouceList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mResouceList == null ? 0 : mResouceList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the view itself, since instantiateItem returns the ImageView it adds.
        return (view == object);
    }

    Activity activity;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with a null parent. The cast holds only while item_guide's root element is an
        // ImageView.
        ImageView imageView = (ImageView) View.inflate(mContext, R.layout.item_guide, null);
        imageView.setImageResource(mResouceList.get(position));
        container.addView(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit is tied to index 3, the fourth page, not to getCount. With four images,
                // only the last page leaves the guide.
                if(position==3){
                    mContext.startActivity(new Intent(mContext, MainActivity.class));
                    activity.finish();
                }
            }
        });
        return imageView;
    }
}
