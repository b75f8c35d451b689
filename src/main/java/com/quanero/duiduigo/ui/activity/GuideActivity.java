/*
 * Shows a four-page image guide in a ViewPager and moves on to MainActivity when the user taps
 * skip or start. The scroll callback toggles the hint, skip and start views. While a page is
 * moving, all three are hidden. At rest, the last page shows start instead of skip.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.ui.adapter.GuideAdapter;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Holds four image resources, one per page; the list's size also decides which position counts
     * as the last page in onPageScrolled.
     */
    private static final ArrayList<Integer> GUIDE_RESOUCE_LIST = new ArrayList<Integer>() {
        {
            add(R.mipmap.icon_guide1);
            add(R.mipmap.icon_guide2);
            add(R.mipmap.icon_guide3);
            add(R.mipmap.icon_guide4);
        }
    };
    @BindView(R.id.vp_guide)
    ViewPager mGuideVp;
    @BindView(R.id.tv_jump)
    TextView jumpTv;
    @BindView(R.id.tv_start)
    TextView startTv;
    @BindView(R.id.tv_hint)
    TextView hintTv;
    @BindView(R.id.ll_circle)
    LinearLayout mIndicatorLayout;
    private GuideAdapter mGuideAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Makes the status bar fully transparent (alpha 0) with no view to offset, so the guide
        // images draw beneath it.
        StatusBarUtil.setTranslucentForImageView(GuideActivity.this, 0, null);
        setViews();
    }

    public void setViews() {
        mGuideAdapter = new GuideAdapter(this, GUIDE_RESOUCE_LIST);
        mGuideVp.setAdapter(mGuideAdapter);
        // Registering this activity means onPageScrolled runs on every scroll frame and drives the
        // button visibility.
        mGuideVp.addOnPageChangeListener(this);
    }

    @OnClick({R.id.tv_start, R.id.tv_jump})
    @Override
    public void onClick(View v) {
        // Skip and start share one branch: both open MainActivity and finish this activity, so
        // back does not return to the guide.
        switch (v.getId()) {
            case R.id.tv_jump:
            case R.id.tv_start:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.e("page1", "onPageScrolled: " + position + "  " + positionOffset + "   " + positionOffsetPixels);
        // ViewPager reports offsets in the range [0, 1), so the remainder leaves the value
        // unchanged; zero means the pager rests exactly on position.
        float realOffset = positionOffset % 1;
        if (realOffset == 0) {
            hintTv.setVisibility(View.VISIBLE);
            // With four pages the last index is 3. Position 3 at offset 0 hides skip and shows
            // start, while position 2 at offset 0.4 takes the else branch and hides all three
            // views.
            if (position == GUIDE_RESOUCE_LIST.size() - 1) {//引导页最后一页
                jumpTv.setVisibility(View.GONE);
                if (startTv.getVisibility() != View.VISIBLE) {
                    startTv.setVisibility(View.VISIBLE);
                }
            } else {
                jumpTv.setVisibility(View.VISIBLE);
                if (startTv.getVisibility() == View.VISIBLE) {
                    startTv.setVisibility(View.GONE);
                }
            }
        } else {
            hintTv.setVisibility(View.INVISIBLE);
            jumpTv.setVisibility(View.INVISIBLE);
            startTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageSelected(int position) {
        Log.e("page1", "onPageSelected: " + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.e("page1", "onPageScrollStateChanged: " + state);
    }
}
