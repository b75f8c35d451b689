/*
 * Shows a list of GoodsBanner items full screen in a ViewPager with an "n/total" position label.
 * startMediaShowActivity puts the list into the intent as a Serializable extra; initViews makes
 * the status bar translucent, reads the list back under the same "imageList" key and builds the
 * pager. A null or empty list leaves the pager without an adapter and the label as the layout
 * defines it.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GoodsBanner;
import com.quanero.duiduigo.ui.adapter.GoodsBannerFragmentAdapter;

import java.util.ArrayList;

public class MediaShowActivity extends BaseActivity {
    @BindView(R.id.previewVp)
    ViewPager previewVp;

    @BindView(R.id.pagerIndexTv)
    TextView pagerIndexTv;
    private ArrayList<GoodsBanner> imageList;

    /**
     * Callers pass an ArrayList so the extra can be stored as Serializable and cast back to
     * ArrayList<GoodsBanner> in handleIntent.
     */
    public static void startMediaShowActivity(Context context, ArrayList<GoodsBanner> imageList) {
        Intent intent = new Intent(context, MediaShowActivity.class);
        intent.putExtra("imageList", imageList);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_show;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, null);
        handleIntent();
        initViewPager();
    }

    private void handleIntent() {
        imageList = (ArrayList<GoodsBanner>) getIntent().getSerializableExtra("imageList");
    }

    private void initViewPager() {
        if (imageList != null && imageList.size() != 0) {
            // The pager opens on position 0, so the label starts at 1.
            pagerIndexTv.setText(1 + "/" + imageList.size());

            GoodsBannerFragmentAdapter adapter = new GoodsBannerFragmentAdapter(getSupportFragmentManager());
            adapter.setData(imageList);
            previewVp.setAdapter(adapter);

            previewVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Positions are 0-based: selecting position 2 of 5 shows "3/5".
                    pagerIndexTv.setText(position + 1 + "/" + imageList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @OnClick({R.id.backIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIv://退出
                finish();
                break;
        }
    }
}
