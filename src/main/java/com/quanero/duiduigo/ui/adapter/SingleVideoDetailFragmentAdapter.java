/*
 * Backs a ViewPager with one page that shows a single user video in a SingleVideoDetailFragment.
 * getItem copies the video's url, name and id into a new MovieListBean, storing the url as its
 * cover.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quanero.duiduigo.model.MovieListBean;
import com.quanero.duiduigo.model.UserVideo;
import com.quanero.duiduigo.ui.fragment.SingleVideoDetailFragment;

public class SingleVideoDetailFragmentAdapter extends FragmentStatePagerAdapter {

    private final UserVideo userVideo;

    public SingleVideoDetailFragmentAdapter(FragmentManager fm, UserVideo user) {
        super(fm);
        this.userVideo = user;
    }

    @Override
    public Fragment getItem(int position) {
        // 用户动态视频
        MovieListBean movieListBean = new MovieListBean();
        movieListBean.setCover(userVideo.getUrl());
        movieListBean.setName(userVideo.getName());
        movieListBean.setId(userVideo.getId());

        // A new bean and a new fragment are built on each call.
        return SingleVideoDetailFragment.newInstance(movieListBean);
    }

    @Override
    public int getCount() {
        /*The number of pages*/
        return 1;
    }
}
