/*
 * Shows one video, passed in through the fragment arguments, as a one-item vertical pager, then
 * loads its details from the server and wires the like, follow, comment, share and avatar actions
 * on the page. initViews must run handleIntent first, because it fills datas with that single
 * bean, which getMovInfo and getMovieInfo read at index 0. Only after the first details reply does
 * initContentData attach the layout manager and adapter; the pager listener then calls playVideo,
 * which works on attached child 0, starts playback and calls getMovieInfo to fill counts and click
 * handlers. Successful like and follow replies call getMovieInfo again, so the page is redrawn
 * from the server's latest values rather than from local guesses.
 */
package com.quanero.duiduigo.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import cn.ralvonia.api.utils.ShowMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.fadai.particlesmasher.ParticleSmasher;
import com.fadai.particlesmasher.SmashAnimator;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.CollectBean;
import com.quanero.duiduigo.model.MovieInfo;
import com.quanero.duiduigo.model.MovieListBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.UserVideoInfoActivity;
import com.quanero.duiduigo.ui.activity.VideoDetailActivity;
import com.quanero.duiduigo.ui.adapter.VideoDetailAdapter;
import com.quanero.duiduigo.views.CommentBottomDialog;
import com.quanero.duiduigo.views.ShareBottomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 视频详情
 */
public class SingleVideoDetailFragment extends BaseFragment {

    public static final String ACTIOIN_PAGER_CHANGE_LISTENER = "com.fat.pagerchangelistener";

    @BindView(R.id.videoListRlv)
    RecyclerView videoListRlv;

    /**
     * Both stay null until the first details reply reaches initContentData; nothing before that
     * may use them.
     */
    private ViewPagerLayoutManager viewPagerLayoutManager;
    private VideoDetailAdapter videoDetailAdapter;

    /**
     * Holds exactly the one bean added by handleIntent; both details callbacks call get(0) on it,
     * so it must not be empty when a reply arrives.
     */
    private List<MovieListBean> datas = new ArrayList<>();
    private MovieListBean movie;
    @BindView(R.id.videoSRL)
    SmartRefreshLayout videoSRL;
    /**
     * This private field is never assigned in this class, so it stays 0 and playVideo starts
     * playback only when the activity reports page 0.
     */
    private int position;
    /**
     * Also never assigned here, so initContentData scrolls to item 0, the only item.
     */
    private int clickPosition;
    private int page = 1;

    /**
     * The bean is stored as a Serializable under "userVideo", the same key handleIntent reads
     * back; creating the fragment any other way leaves no arguments.
     */
    public static SingleVideoDetailFragment newInstance(MovieListBean data) {
        SingleVideoDetailFragment videoExchangeFragment = new SingleVideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userVideo", data);
        videoExchangeFragment.setArguments(bundle);
        return videoExchangeFragment;
    }


    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // Must come before getMovInfo, which reads movie.getId() and datas.get(0) and would fail
        // on a null movie or an empty list.
        handleIntent();
        initRefreshLayout();
        getMovInfo();
    }

    /**
     * The list is built once the server answers, with the answer's URL if the item had none yet;
     * if the call fails, initContentData never runs and the list stays empty.
     */
    private void getMovInfo() {
        Map<String, Object> map = new HashMap<>();
        // The server identifies the video by its id under the key "id".
        map.put("id", movie.getId());
        ApiClient.getApi()
                .movInfo(map)
                .map(ApiClient::<MovieInfo>map)
                .subscribe(new Subscriber<MovieInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MovieInfo movieInfo) {
                        // A null answer also leaves the list unbuilt, the same as a failed call.
                        if (movieInfo != null) {
                            MovieListBean movieListBean = datas.get(0);
                            String url = movieListBean.getUrl();
                            // A URL already on the bean wins; only a null or empty one is
                            // replaced, so a bean arriving with "" takes the server's URL.
                            if (TextUtils.isEmpty(url)) {
                                movieListBean.setUrl(movieInfo.getUrl());
                            }
                            initContentData();
                        }
                    }
                });
    }

    /**
     * 初始化刷新布局
     */
    private void initRefreshLayout() {
        // Both are switched off because the pager only ever holds this single video, so a pull in
        // either direction has nothing to load.
        videoSRL.setEnableRefresh(false);
        videoSRL.setEnableLoadMore(false);
    }

    private void handleIntent() {
        Bundle arguments = getArguments();
        // Assumes arguments were set by newInstance; without them getArguments returns null and
        // this line throws.
        movie = (MovieListBean) arguments.getSerializable("userVideo");
        datas.add(movie);
    }


    private void initContentData() {
        // A vertical pager layout so the single item fills the screen and page callbacks drive
        // playback.
        viewPagerLayoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL);
        videoListRlv.setLayoutManager(viewPagerLayoutManager);
        videoDetailAdapter = new VideoDetailAdapter(getContext(), R.layout.item_video_detail, datas);
        videoListRlv.setAdapter(videoDetailAdapter);
        videoListRlv.scrollToPosition(clickPosition);
        // Each callback works on attached child views by index, not on adapter positions, so the
        // view it touches depends on what the RecyclerView currently has attached.
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //自动播放第一条
                playVideo();
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                int index = 0;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                playVideo();
            }
        });
    }


    /**
     * 重新开始播放
     */
    private void restartPlay() {
        View itemView = videoListRlv.getChildAt(0);
        if (null == itemView) {
            return;
        }
        VideoView videoView = itemView.findViewById(R.id.videoView);
        ImageView imgPlay = itemView.findViewById(R.id.img_play);
        imgPlay.animate().alpha(0f).start();
        videoView.start();
    }


    /**
     * Stops playback of the child at the given index and hides its play icon; an index with no
     * attached child is a no-op.
     */
    private void releaseVideo(int index) {
        View itemView = videoListRlv.getChildAt(index);
        if (null == itemView) {
            return;
        }
        VideoView videoView = itemView.findViewById(R.id.videoView);
        ImageView imgPlay = itemView.findViewById(R.id.img_play);
        videoView.stopPlayback();
        imgPlay.animate().alpha(0.0f).start();
    }

    /**
     * 播放视频
     */
    private void playVideo() {
        // Unlike the other helpers this does not check for a missing child, so it relies on being
        // called from the pager callbacks after layout has attached item 0.
        View itemView = videoListRlv.getChildAt(0);
        VideoView videoView = itemView.findViewById(R.id.videoView);
        ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        ImageView imgPlay = itemView.findViewById(R.id.img_play);

        // A new smasher per call; the like listener below captures it for the heart animation.
        ParticleSmasher smasher = new ParticleSmasher(getActivity());

        // The host activity must be a VideoDetailActivity or this cast throws; with position at 0,
        // playback starts only when the activity's current page is 0.
        if (position == ((VideoDetailActivity) getActivity()).getCurrentPage()) {
            videoView.start();
        }


        // On the first info event from the player the background is cleared, looping is turned on
        // and the thumbnail fades out; returning false leaves the event to default handling.
        videoView.setOnInfoListener((mp, what, extra) -> {
            videoView.setBackgroundColor(0);
            mp.setLooping(true);
            //加载图片淡出
            imgThumb.animate().alpha(0f).start();
            return false;
        });
        imgPlay.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View v) {
                // The choice follows the player's real state: while playing a tap pauses and shows
                // the icon at full alpha, otherwise it starts playback and hides the icon.
                if (videoView.isPlaying()) {
                    imgPlay.animate().alpha(1f).start();
                    videoView.pause();
                    isPlaying = false;
                } else {
                    imgPlay.animate().alpha(0f).start();
                    videoView.start();
                    isPlaying = true;
                }
            }
        });

        final TextView dianzanTv = itemView.findViewById(R.id.dianzanTv);
        final TextView jiahaoTv = itemView.findViewById(R.id.jiahaoTv);
        TextView commentTv = itemView.findViewById(R.id.commentTv);
        TextView videoTitleTv = itemView.findViewById(R.id.videoTitleTv);
        ImageView headeriv = itemView.findViewById(R.id.headerIv);
        TextView nameTv = itemView.findViewById(R.id.nameTv);
        final ImageView dianzanIv = itemView.findViewById(R.id.dianzanAnimIv);
        TextView focusTv = itemView.findViewById(R.id.focusTv);
        LinearLayout focusLl = itemView.findViewById(R.id.focusLl);
        LinearLayout infoLl = itemView.findViewById(R.id.infoLl);
        TextView shareTv = itemView.findViewById(R.id.shareTv);
        // Old listeners are removed because this view may already carry handlers from an earlier
        // call; getMovieInfo binds fresh ones once its reply arrives.
        shareTv.setOnClickListener(null);
        focusLl.setOnClickListener(null);
        headeriv.setOnClickListener(null);
        // The bean comes from the item view's tag; when it is null the like listener is still set,
        // but no details are requested.
        final MovieListBean movieListBean = (MovieListBean) itemView.getTag();
        //点赞
        dianzanTv.setOnClickListener(v -> {

            Map<String, Object> map = new HashMap<>();
            map.put("mov_id", movieListBean.getId());
            //0取消点赞  1点赞
            map.put("method", movieListBean.isDianzan() ? 0 : 1);
            ApiClient.getApi()
                    .movLike(map)
                    .subscribe(new Subscriber<BaseResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(BaseResponse<String> response) {
                            int code = response.getCode();
                            String msg = response.getMsg();
                            // Code 0 means success: the local flag and both heart icons are
                            // flipped, then getMovieInfo refetches so the count shown is the
                            // server's; any other code just shows the server message as a toast.
                            if (code == 0) {
                                if (movieListBean.isDianzan()) {
                                    //点赞变白色取消点赞
                                    dianzanIv.setImageResource(R.mipmap.icon_dianzan_white);
                                    movieListBean.setDianzan(false);
                                    dianzanTv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_dianzan_white), null, null);
                                } else {
                                    //取消点赞变点赞
                                    dianzanIv.setImageResource(R.mipmap.icon_dianzan_red);
                                    // Smashes the heart into particles and, when the animation
                                    // ends, reShowView brings the view back so the red heart stays
                                    // visible.
                                    smasher.with(dianzanIv)
                                            .addAnimatorListener(new SmashAnimator.OnAnimatorListener() {
                                                @Override
                                                public void onAnimatorEnd() {
                                                    super.onAnimatorEnd();
                                                    smasher.reShowView(dianzanIv);
                                                }
                                            })
                                            .start();
                                    movieListBean.setDianzan(true);
                                    dianzanTv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_dianzan_red), null, null);
                                }
                                getMovieInfo(dianzanTv, movieListBean, commentTv, videoTitleTv, headeriv, nameTv, focusLl, focusTv, infoLl, shareTv, jiahaoTv, dianzanIv);
                            } else {
                                ShowMessage.showToast(getContext(), msg);
                            }
                        }
                    });

        });

        if (movieListBean != null) {
            getMovieInfo(dianzanTv, movieListBean, commentTv, videoTitleTv, headeriv, nameTv, focusLl, focusTv, infoLl, shareTv, jiahaoTv, dianzanIv);
        }
    }

    /**
     * Requests the video's details and, on a non-null reply, fills the list item's missing URL,
     * syncs the like flag and icons, sets counts, title, author and follow text, and binds
     * comment, follow, share and avatar taps to this reply. Each call replaces those listeners, so
     * after a like or follow refetch the handlers act on the newest details.
     */
    private void getMovieInfo(TextView dianzanTv, final MovieListBean movieListBean, final TextView commentTv, final TextView videoTitleTv, ImageView headeriv, TextView nameTv, final LinearLayout focusLl, final TextView focusTv, LinearLayout infoLl, TextView shareTv, TextView jiahaoTv, ImageView dianzanIv) {
        //获取视频详情信息
        Map<String, Object> map = new HashMap<>();
        map.put("id", movieListBean.getId());
        ApiClient.getApi()
                .movInfo(map)
                .map(ApiClient::<MovieInfo>map)
                .subscribe(new Subscriber<MovieInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MovieInfo movieInfo) {

                        if (movieInfo != null) {
                            // This updates the URL of the list's first item, which need not be the
                            // same object as the movieListBean parameter.
                            MovieListBean movieListBean1 = datas.get(0);
                            String url = movieListBean1.getUrl();
                            if (TextUtils.isEmpty(url)) {
                                movieListBean1.setUrl(movieInfo.getUrl());
                            }

                            int comment_total = movieInfo.getComment_total();
                            int like_total = movieInfo.getLike_total();
                            int is_like = movieInfo.getIs_like();
                            // Only is_like == 1 counts as liked; keeping the local flag in step
                            // makes the next like tap send the right method.
                            movieListBean.setDianzan(is_like == 1);
                            int mov_u_like = movieInfo.getMov_u_like();
                            // mov_u_like == 1 hides the plus mark; any other value shows it, and
                            // the same value picks the follow text below.
                            jiahaoTv.setVisibility(mov_u_like == 1 ? View.GONE : View.VISIBLE);
                            Drawable drawable = is_like == 1 ? getResources().getDrawable(R.mipmap.icon_dianzan_red) : getResources().getDrawable(R.mipmap.icon_dianzan_white);
                            dianzanIv.setImageResource(is_like == 1 ? R.mipmap.icon_dianzan_red : R.mipmap.icon_dianzan_white);
                            dianzanTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            dianzanTv.setText(String.valueOf(like_total));
                            commentTv.setText(String.valueOf(comment_total));
                            // Each tap creates a new bottom sheet, shows it, then asks it to load
                            // comments for this video id.
                            commentTv.setOnClickListener(v -> {
                                CommentBottomDialog commentBottomDialog = new CommentBottomDialog();
                                // Shown first, so the sheet's list exists before the first page can arrive.
                                commentBottomDialog.show(getFragmentManager());
                                commentBottomDialog.getCommentList(movieListBean.getId());
                            });
                            videoTitleTv.setText(movieInfo.getName());
                            infoLl.setVisibility(View.VISIBLE);
                            // Loaded with the application context, so the request follows the
                            // application's lifecycle rather than the fragment's; icon_head shows
                            // until the avatar arrives, center-cropped.
                            Glide
                                    .with(getContext().getApplicationContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_head).centerCrop())
                                    .load(movieInfo.getAvatar())
                                    .into(headeriv);
                            nameTv.setText(movieInfo.getU_name());
                            focusTv.setText(movieInfo.getMov_u_like() == 1 ? "已关注" : "关注");
                            // The lambda captures this reply's movieInfo, whose mov_u_like decides
                            // in focusMovie whether to follow or unfollow.
                            focusLl.setOnClickListener(v -> {
                                focusMovie(dianzanTv, movieListBean, commentTv, videoTitleTv, headeriv, nameTv, focusLl, focusTv, infoLl, shareTv, movieInfo, jiahaoTv, dianzanIv);
                            });


                            shareTv.setOnClickListener(v -> {
                                new ShareBottomDialog(getContext(), movieInfo.getUrl(), movieInfo.getGroup_name(), movieInfo.getName()).show();
                            });
                            // Opens the author's video page and then calls onStop directly, which
                            // suspends the current video right away.
                            headeriv.setOnClickListener(v -> {
                                UserVideoInfoActivity.startUserVideoInfoActivity(getContext(), movieInfo.getUid());
                                onStop();
                            });
                        }

                    }
                });
    }

    /**
     * 关注或取消关注作者
     */
    private void focusMovie(TextView dianzanTv, MovieListBean movieListBean, TextView commentTv, TextView videoTitleTv, ImageView headeriv, TextView nameTv, LinearLayout focusLl, TextView focusTv, LinearLayout infoLl, TextView shareTv, MovieInfo movieInfo, TextView jiahaoTv, ImageView dianzanIv) {
        // The author is identified by uid under "mov_u_id" for both requests; the branch uses the
        // follow state from the last details reply, not a fresh query.
        Map<String, Object> map = new HashMap<>();
        map.put("mov_u_id", movieInfo.getUid());
        if (movieInfo.getMov_u_like() == 1) {
            //已关注  取消关注
            ApiClient.getApi()
                    .cancelCollect(map)
                    .subscribe(new Subscriber<CollectBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(CollectBean collectBean) {
                            // Unfollowing shows no toast; only code 0 triggers a refetch, which
                            // redraws the follow text and plus mark.
                            if (collectBean.getCode() == 0) {
                                getMovieInfo(dianzanTv, movieListBean, commentTv, videoTitleTv, headeriv, nameTv, focusLl, focusTv, infoLl, shareTv, jiahaoTv, dianzanIv);
                            }
                        }
                    });
        } else {
            //没关注  变为关注
            ApiClient.getApi()
                    .collect(map)
                    .subscribe(new Subscriber<CollectBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(CollectBean collectBean) {
                            int code = collectBean.getCode();
                            // Following always shows the server message, whether the code is
                            // success or not; only code 0 refetches the details.
                            ShowMessage.showToast(getContext(), collectBean.getMsg());
                            if (code == 0) {
                                getMovieInfo(dianzanTv, movieListBean, commentTv, videoTitleTv, headeriv, nameTv, focusLl, focusTv, infoLl, shareTv, jiahaoTv, dianzanIv);
                            }
                        }
                    });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_detail;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onStop() {
        super.onStop();
        // The null check covers a stop before the first details reply, when no item view is
        // attached yet.
        View itemView = videoListRlv.getChildAt(0);
        if (null != itemView) {
            VideoView videoView = itemView.findViewById(R.id.videoView);
            videoView.suspend();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the attached video and fades out its thumbnail; while the list is still unbuilt
        // there is no child and nothing happens.
        View itemView = videoListRlv.getChildAt(0);
        if (null != itemView) {
            VideoView videoView = itemView.findViewById(R.id.videoView);
            videoView.resume();
            ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
            imgThumb.animate().alpha(0f).start();
        }

    }

}
