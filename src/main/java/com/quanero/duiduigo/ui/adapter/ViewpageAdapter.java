/*
 * Shows a pager of images, one per URL string. instantiateItem builds an ImageView for the page,
 * loads its URL with rounded corners and a placeholder, adds it to the container and returns the
 * view itself as the page key, so isViewFromObject compares by identity and destroyItem just
 * removes it. Tapping a page opens the photo viewer on that page's URL. A null list still gives
 * one page, loaded with an empty URL, whose tap opens the viewer with null.
 */
package com.quanero.duiduigo.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.ui.activity.PhotoShowActivity;

import java.util.List;

public class ViewpageAdapter extends PagerAdapter {
    private final Activity content;
    private final List<String> list;

    public ViewpageAdapter(List<String> list, Activity content) {
        this.content = content;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports one page rather than zero, so the pager still shows a single
        // placeholder page.
        if (list == null) {
            return 1;
        } else {
            return list.size();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        // The key returned by instantiateItem is the page's ImageView, so a view matches only its
        // own key.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        ImageView imageView = new ImageView(content);

        //显示圆角
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(1));

        // The default_detail image is shown in the view while the real image loads.
        RequestOptions options1 = options.placeholder(R.mipmap.default_detail);
        options1.override(300, 300);

        String url="";
        if (list!=null){
            // Since getCount equals the list size, the modulo leaves the position unchanged, for
            // example page 2 of 3 gives index 2; an empty list gives no pages, so no division by
            // zero is reached here.
            url=list.get(position % list.size());
        }
        Glide.with(content).load(url)
                .apply(options1)
                .into(imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list!=null){
                    PhotoShowActivity.startPhotoShowActivity(content, list.get(position % list.size()));
                }else{
                    PhotoShowActivity.startPhotoShowActivity(content, null);
                }

            }
        });

        container.addView(imageView);

        return imageView;
    }

}
