/*
 * Lets the user pick a video category from a three-column grid and returns it to the caller as the
 * "cate" extra. At start-up it builds the adapter and listeners, then fetches the categories once.
 * A tapped category that cannot be chosen shows a toast and leaves the screen open.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.MovieCate;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.MovieCateListAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SwitchVideoCateActivity extends BaseActivity implements MovieCateListAdapter.OnItemClickListener {

    @BindView(R.id.backIV)
    ImageView mBackBtn;
    @BindView(R.id.titleTV)
    TextView mTitleTv;
    @BindView(R.id.rlv_city_list)
    RecyclerView mCityListRlv;

    private MovieCateListAdapter mMovieCateListAdapter;
    /**
     * Kept as the adapter's data; each load clears and refills this same list.
     */
    private List<MovieCate> movieCateList = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        init();
        setListeners();
        getCateList();
    }

    /**
     * 视频分类列表
     */
    private void getCateList() {
        ApiClient.getApi().movTypes()
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MovieCate>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch shows a fixed message and leaves the grid as it was.
                        ShowMessage.showToast(SwitchVideoCateActivity.this, "获取视频分类失败");
                    }

                    @Override
                    public void onNext(List<MovieCate> cates) {
                        // Clearing first means a null or empty response leaves the grid empty
                        // rather than stale.
                        movieCateList.clear();
                        if (cates != null && cates.size() > 0) {
                            movieCateList.addAll(cates);
                        }
                        mMovieCateListAdapter.setData(movieCateList);
                    }
                });
    }

    private void setListeners() {
        mMovieCateListAdapter.setOnItemClickListener(this);
    }

    private void init() {
        mMovieCateListAdapter = new MovieCateListAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mCityListRlv.setLayoutManager(manager);
        mCityListRlv.setAdapter(mMovieCateListAdapter);
        mMovieCateListAdapter.setOnItemClickListener(this);
        mTitleTv.setText("选择视频分类");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_videocate;
    }

    @OnClick(R.id.backIV)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }

    @Override
    public void onItemClickListener(MovieCate cate) {
        // Only a can_choose value of exactly 1 is accepted; any other value, such as 0 or 2, shows
        // the toast and keeps the screen open.
        if (cate.getCan_choose() != 1) {
            ShowMessage.showToast(this, "该分类暂不支持发布视频");
        } else {
            // A fresh intent is returned, so the result carries only the "cate" extra.
            Intent result = new Intent();
            result.putExtra("cate", cate);
            setResult(RESULT_OK, result);
            finish();
        }

    }
}
