/*
 * Displays one product banner image in bannerIv, taken from the serialized GoodsBanner in the
 * arguments. The image loads with a placeholder and center crop. A one-time layout check switches
 * short views to CENTER_CROP, and a tap opens the full image in PhotoShowActivity.
 */
package com.quanero.duiduigo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GoodsBanner;
import com.quanero.duiduigo.ui.activity.PhotoShowActivity;

public class GoodsImageFragment extends BaseFragment{

    @BindView(R.id.bannerIv)
    ImageView bannerIv;

    public static GoodsImageFragment newInstance(GoodsBanner goodsBanner) {
        Bundle args = new Bundle();
        args.putSerializable("banner",goodsBanner);
        GoodsImageFragment fragment = new GoodsImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_banner_image;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Precondition: the fragment was built through newInstance, so the banner argument is
        // present.
        GoodsBanner goodsBanner= (GoodsBanner) getArguments().getSerializable("banner");
        String banner=goodsBanner.getImg_url();
        Glide.with(getContext()).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).centerCrop()).load(banner).into(bannerIv);

        // The height is known only after layout, so the check runs in a global layout listener.
        bannerIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Heights are in pixels. For example, a 250 px view switches to CENTER_CROP, while
                // a 400 px view keeps its current scale type.
                if(bannerIv.getHeight()<300){
                    bannerIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // Removing the listener makes the check run on the first layout pass only.
                bannerIv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        bannerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same URL that was loaded above.
                PhotoShowActivity.startPhotoShowActivity(mActivity,goodsBanner.getImg_url());
            }
        });
    }
}
