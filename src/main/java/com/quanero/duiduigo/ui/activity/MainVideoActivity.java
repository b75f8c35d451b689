/*
 * Fills a ViewPager with one fragment per video category, with a TabLayout above it. The
 * categories come from movTypes. When they arrive they are stored in the session, the current page
 * is reset to 0, the list is handed to the adapter and the tabs are labelled. Every page change
 * afterwards writes the selected position to the session, so the session always names the visible
 * category.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.MovieCate;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.RecommandCateFragmentAdapter;

import java.util.List;

import rx.Subscriber;

/**
 * 短视频: pages the video categories, one list of videos each. The categories and the page shown
 * stay in the session, where the video detail screen opens on them; 发布 publishes a video.
 */
public class MainVideoActivity extends BaseActivity {

    public static void startMainVideoActivity(Context context) {
        context.startActivity(new Intent(context, MainVideoActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_video;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.titleTV)).setText("短视频");
        findViewById(R.id.backIV).setOnClickListener(v -> finish());
        findViewById(R.id.publishTv).setOnClickListener(v -> PublishVideoActivity.startPublishVideoActivity(mContext));
        ViewPager cateVp = findViewById(R.id.cateVp);
        TabLayout cateTl = findViewById(R.id.cateTl);
        RecommandCateFragmentAdapter adapter = new RecommandCateFragmentAdapter(getSupportFragmentManager());
        cateVp.setAdapter(adapter);
        // Records each selected position so the session matches the page on screen.
        cateVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mSession.setMainVideoCurrentPage(position);
            }
        });
        ApiClient.getApi().movTypes().map(ApiClient::map).subscribe(new Subscriber<List<MovieCate>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<MovieCate> movieCates) {
                mSession.setMoviCateList(movieCates);
                // The new data shows its first page, so the stored page is reset to 0 to match.
                mSession.setMainVideoCurrentPage(0);
                adapter.setData(movieCates);
                // Runs after setData so the tabs are built from the adapter's pages; the loop then
                // names tab i after category i.
                cateTl.setupWithViewPager(cateVp);
                for (int i = 0; i < movieCates.size(); i++) {
                    cateTl.getTabAt(i).setText(movieCates.get(i).getName());
                }
            }
        });
    }
}
