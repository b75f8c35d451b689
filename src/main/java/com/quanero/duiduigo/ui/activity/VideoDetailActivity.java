package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import cn.ralvonia.api.utils.ActivityManagerUtils;
import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.MovieCate;
import com.quanero.duiduigo.model.UserVideo;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.SingleVideoDetailFragmentAdapter;
import com.quanero.duiduigo.ui.adapter.VideoDetailFragmentAdapter;
import com.quanero.duiduigo.ui.fragment.VideoDetailFragment;

import java.util.List;

import rx.Subscriber;

/**
 * Swipes through the videos. Started from a category's video list, it pages the video categories
 * left and right (each page swipes its videos up and down), opening on the category and the video
 * that were tapped, as the session holds them. Started with "single" and a user's video, it shows
 * that one video.
 */
public class VideoDetailActivity extends BaseActivity {
    private ViewPager videoVp;
    private int currentPage;

    public static void startVideoDetailActivity(Context context) {
        context.startActivity(new Intent(context, VideoDetailActivity.class));
    }

    public static void startVideoDetailActivity(Context context, String type, UserVideo userVideo) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userVideo", userVideo);
        context.startActivity(intent);
    }

    /**
     * The page of the category shown now; its fragment plays, the others stay paused.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ActivityManagerUtils.getInstance().pushActivity(this);
        videoVp = findViewById(R.id.videoVp);
        if ("single".equals(getIntent().getStringExtra("type"))) {
            currentPage = 0;
            videoVp.setAdapter(new SingleVideoDetailFragmentAdapter(getSupportFragmentManager(),
                    (UserVideo) getIntent().getSerializableExtra("userVideo")));
            return;
        }
        if (mSession.getMoviCateList() != null) {
            initCatePages(mSession.getMoviCateList());
        } else {
            ApiClient.getApi().movTypes().map(ApiClient::map).subscribe(new Subscriber<List<MovieCate>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    ShowMessage.showToast(VideoDetailActivity.this, "获取视频分类失败");
                }

                @Override
                public void onNext(List<MovieCate> movieCates) {
                    mSession.setMoviCateList(movieCates);
                    initCatePages(movieCates);
                }
            });
        }
    }

    private void initCatePages(List<MovieCate> movieCates) {
        // Set before the adapter, since each fragment compares its position with it when it is
        // built.
        currentPage = mSession.getMainVideoCurrentPage();
        VideoDetailFragmentAdapter adapter = new VideoDetailFragmentAdapter(getSupportFragmentManager());
        adapter.setData(movieCates);
        videoVp.setAdapter(adapter);
        videoVp.setCurrentItem(currentPage, false);
        videoVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Every category page plays or pauses on this.
                sendBroadcast(new Intent(VideoDetailFragment.ACTIOIN_PAGER_CHANGE_LISTENER));
            }
        });
    }

    @Override
    protected void onDestroy() {
        ActivityManagerUtils.getInstance().popActivity(this);
        super.onDestroy();
    }
}
