/*
 * Shows one category's videos as a vertical, page-at-a-time list inside VideoDetailActivity, with
 * one fragment per category page. Each instance knows its category and its page index, and
 * compares that index with the activity's current page to decide whether to seed itself from
 * session data or load page 1 from the server, and whether to play. Paging callbacks start the
 * video in the visible child and stop the outgoing one. playVideo and getMovieInfo wire the like,
 * comment, follow, share and avatar controls. A page-change broadcast makes the current page
 * restart its video and every other page pause. The datas list and page counter are shared by the
 * loading, paging and refresh code.
 */
package com.quanero.duiduigo.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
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
import com.quanero.duiduigo.model.MovieCate;
import com.quanero.duiduigo.model.MovieInfo;
import com.quanero.duiduigo.model.MovieListBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.UserVideoInfoActivity;
import com.quanero.duiduigo.ui.activity.VideoDetailActivity;
import com.quanero.duiduigo.ui.adapter.VideoDetailAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.quanero.duiduigo.views.CommentBottomDialog;
import com.quanero.duiduigo.views.ShareBottomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 文件描述:  每一个视频详情的fragment
 */
public class VideoDetailFragment extends BaseFragment {

    @BindView(R.id.videoListRlv)
    RecyclerView videoListRlv;
    @BindView(R.id.videoSRL)
    SmartRefreshLayout videoSRL;

    private ViewPagerLayoutManager viewPagerLayoutManager;
    private VideoDetailAdapter videoDetailAdapter;
    /**
     * Same list object the adapter is built with. Server pages are appended to it and it is
     * cleared on refresh.
     */
    private List<MovieListBean> datas = new ArrayList<>();

    /**
     * Index of the tapped item, taken from the session only on the current page. Other pages keep
     * 0 and open at the top.
     */
    private int clickPosition;

    /**
     * This fragment's index among the activity's pages. It is compared with getCurrentPage in
     * several places to decide whether this page is the one on screen.
     */
    private int position;
    private MovieCate movieCate;
    /**
     * Server page number for the next request. It starts at 1, is advanced by load more, and is
     * reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * Kept so onDetach can unregister the same receiver instance.
     */
    private OnPagerSelectChangeListener onPagerSelectChangeListener;

    /**
     * Action string the receiver filters on. A broadcast with this action triggers the play or
     * pause decision.
     */
    public static final String ACTIOIN_PAGER_CHANGE_LISTENER = "com.fat.pagerchangelistener";


    /**
     * Stores the category and page index under the keys "cate" and "position", which handleIntent
     * reads back. The two methods must use the same keys.
     */
    public static VideoDetailFragment newInstance(MovieCate movieCate,int position) {
        VideoDetailFragment angleFragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cate", movieCate);
        bundle.putInt("position",position);
        angleFragment.setArguments(bundle);
        return angleFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_detail;
    }

    @Override
    public void initViews(View root, @Nullable Bundle savedInstanceState) {
        // Order matters here. handleIntent sets position and movieCate, which the later steps
        // read. initContentData creates the adapter that getDataFromServer's onNext writes to, so
        // it must run before the first fetch.
        handleIntent();
        initRefreshLayout();
        initContentData();
        initPagerChangeListener();

        // Off-screen pages start at page 1. The current page continues from the session's
        // load-more page. For example, if the session holds page 3, the next load more requests
        // page 4.
        if(position!=((VideoDetailActivity) getActivity()).getCurrentPage()){
            // 非当前页, 从服务器加载第一页
            page = 1;
            getDataFromServer();
        }else{
            page = mSesson.getLoadMorePage();
        }

    }

    /**
     * Requests one page of the category, keyed by category id and page. Results are appended to
     * datas and the whole list is handed to the adapter.
     */
    private void getDataFromServer() {
        int type = movieCate.getId();
        Map params = new HashMap();
        params.put("type",type);
        params.put("page",page);
        ApiClient
                .getApi()
                .movList(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MovieListBean>>() {
                    @Override
                    public void onCompleted() {
                        // onLoad runs on both completion and error, so a failed request leaves the
                        // footer in the same state as a finished one.
                        SmartRefreshLayoutUtils.onLoad(videoSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(videoSRL);
                        ShowMessage.showToast(getContext(), "加载失败");
                    }

                    @Override
                    public void onNext(List<MovieListBean> movies) {
                        // Only a non-empty page changes the data. Example: 10 items are appended
                        // and load more stays on, while null or an empty list adds nothing and
                        // switches load more off.
                        if (movies != null && movies.size() > 0) {
                            datas.addAll(movies);
                            videoDetailAdapter.setDatas(datas);
                        }

                        // 防止加载数据为空后, 再次触发
                        videoSRL.setEnableLoadMore(movies != null && movies.size() > 0);
                    }
                });
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is switched off. Only load more is active by default.
        videoSRL.setEnableRefresh(false);
        // Keeps the list in place instead of shifting it up while the footer is shown.
        videoSRL.setEnableFooterTranslationContent(false);
        videoSRL.setOnLoadMoreListener(refreshlayout -> {
            // The counter is advanced before the request, so after page 1 the footer asks for page
            // 2.
            page ++;
            getDataFromServer();
        });
        // 下拉刷新
        videoSRL.setOnRefreshListener(refreshlayout -> {
            // Resets to the first page and empties the list first, so the response replaces the
            // old items instead of being appended after them.
            page = 1;
            datas.clear();
            getDataFromServer();
        });
    }

    private void handleIntent() {
        // Assumes the fragment was created through newInstance. Without arguments the bundle is
        // null.
        Bundle bundle = getArguments();
        position = bundle.getInt("position");
        movieCate = (MovieCate) bundle.getSerializable("cate");
    }

    private void initPagerChangeListener() {
        onPagerSelectChangeListener = new OnPagerSelectChangeListener();
        // Registered on the hosting context and removed in onDetach.
        getContext().registerReceiver(onPagerSelectChangeListener,new IntentFilter(ACTIOIN_PAGER_CHANGE_LISTENER));
    }

    private void initContentData() {

        // Only the page that is on screen reuses the list and tapped index saved in the session.
        // The other pages start empty and fetch from the server.
        if(position==((VideoDetailActivity) getActivity()).getCurrentPage()){
            // 首次播放单独处理之前被点击的数据
            List<MovieListBean> clickMovieListData = mSesson.getClickMovieListData();
            if(clickMovieListData!=null){
                this.datas.addAll(clickMovieListData);
            }
            clickPosition = mSesson.getClickLitPos();
        }

        viewPagerLayoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL);
        videoListRlv.setLayoutManager(viewPagerLayoutManager);
        // The adapter receives the datas reference itself, so later additions to datas are seen
        // through it.
        videoDetailAdapter = new VideoDetailAdapter(getContext(), R.layout.item_video_detail,datas);
        videoListRlv.setAdapter(videoDetailAdapter);
        // Opens on the tapped video rather than the first one.
        videoListRlv.scrollToPosition(clickPosition);


        // The layout manager shows one page at a time, so child 0 is treated as the visible page
        // both on first layout and after each page selection.
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //自动播放第一条
               playVideo();
            }
            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Picks the outgoing view by child index from the scroll direction alone. Moving
                // forward releases child 0 and moving back releases child 1. The adapter position
                // passed in is not used.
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
     * Starts the visible video and hides the play icon. It does nothing when no child is attached.
     */
    private void restartPlay() {
        View itemView = videoListRlv.getChildAt(0);
        if (itemView == null) {
            return;
        }
        final VideoView videoView = itemView.findViewById(R.id.videoView);
        final ImageView imgPlay = itemView.findViewById(R.id.img_play);
        imgPlay.animate().alpha(0f).start();
        videoView.start();
    }

    /**
     * Stops playback of the outgoing page and hides its play icon. It does nothing if that child
     * index is not attached.
     */
    private void releaseVideo(int index) {
        View itemView = videoListRlv.getChildAt(index);
        if (itemView == null) {
            return;
        }
        final VideoView videoView = itemView.findViewById(R.id.videoView);
        final ImageView imgPlay = itemView.findViewById(R.id.img_play);
        videoView.stopPlayback();
        imgPlay.animate().alpha(0f).start();
    }

    /**
     * Binds the visible item, child 0. The video only starts when this fragment is the activity's
     * current page, so an off-screen page gets its controls wired without playing.
     */
    private void playVideo() {
        View itemView = videoListRlv.getChildAt(0);
        final VideoView videoView = itemView.findViewById(R.id.videoView);
        final ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        final ImageView imgPlay = itemView.findViewById(R.id.img_play);

        if(position==((VideoDetailActivity) getActivity()).getCurrentPage()){
            videoView.start();
        }

        // On the first info event from the player, the background is cleared, looping is turned on
        // and the thumbnail fades out. Returning false reports the event as not handled.
        videoView.setOnInfoListener((mp, what, extra) -> {
            videoView.setBackgroundColor(Color.TRANSPARENT);
            mp.setLooping(true);
            imgThumb.animate().alpha(0f).start();
            return false;
        });
        // Each tap checks the VideoView's real state. A playing video pauses with the icon shown,
        // and a paused one resumes with the icon hidden.
        imgPlay.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View v) {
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


        TextView dianzanTv = itemView.findViewById(R.id.dianzanTv);
        ImageView dianzanIv = itemView.findViewById(R.id.dianzanAnimIv);
        TextView commentTv = itemView.findViewById(R.id.commentTv);
        TextView videoTitleTv = itemView.findViewById(R.id.videoTitleTv);
        ImageView headerIv = itemView.findViewById(R.id.headerIv);
        TextView nameTv = itemView.findViewById(R.id.nameTv);
        TextView focusTv = itemView.findViewById(R.id.focusTv);
        TextView jiahaoTv = itemView.findViewById(R.id.jiahaoTv);
        LinearLayout focusLl = itemView.findViewById(R.id.focusLl);
        LinearLayout infoLl = itemView.findViewById(R.id.infoLl);
        TextView shareTv = itemView.findViewById(R.id.shareTv);
        // These views may be recycled from another item. Their listeners are cleared so a tap
        // cannot act on stale data before getMovieInfo rebinds them.
        shareTv.setOnClickListener(null);
        focusLl.setOnClickListener(null);
        headerIv.setOnClickListener(null);


        // The item's MovieListBean is read from the view tag. Its id drives the like request and
        // the info fetch.
        MovieListBean tag = (MovieListBean) itemView.getTag();

        ParticleSmasher smasher = new ParticleSmasher(getActivity());
        dianzanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request is the opposite of the local like flag. For example, isDianzan true
                // sends method 0, and false sends method 1.
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("mov_id", tag.getId());
                params.put("method", tag.isDianzan() ? 0 : 1);
                ApiClient
                        .getApi()
                        .movLike(params)
                        .subscribe(new Subscriber<BaseResponse<String>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(BaseResponse<String> stringBaseResponse) {
                                int code = stringBaseResponse.getCode();
                                String msg = stringBaseResponse.getMsg();
                                // Code 0 flips the local flag and both like icons at once, then
                                // re-fetches the info so the count comes from the server. Any
                                // other code only shows the server's message.
                                if (code == 0) {
                                    Drawable nav_up;
                                    if (tag.isDianzan()) {
                                        dianzanIv.setImageResource(R.mipmap.icon_dianzan_white);
                                        tag.setDianzan(false);
                                        nav_up = getResources().getDrawable(R.mipmap.icon_dianzan_white);
                                        dianzanTv.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
                                    } else {
                                        dianzanIv.setImageResource(R.mipmap.icon_dianzan_red);
                                        // The red icon is shattered by the particle effect, and
                                        // reShowView brings it back when the animation ends so the
                                        // liked icon stays visible.
                                        smasher.with(dianzanIv).addAnimatorListener(new SmashAnimator.OnAnimatorListener() {
                                            @Override
                                            public void onAnimatorEnd() {
                                                super.onAnimatorEnd();
                                                smasher.reShowView(dianzanIv);
                                            }
                                        }).start();
                                        tag.setDianzan(true);
                                        nav_up = getResources().getDrawable(R.mipmap.icon_dianzan_red);
                                        dianzanTv.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
                                    }
                                    getMovieInfo(dianzanTv, tag, commentTv, videoTitleTv, headerIv, nameTv, focusLl, focusTv, infoLl,shareTv,jiahaoTv,dianzanIv);
                                } else {
                                    ShowMessage.showToast(getContext(), msg);
                                }

                            }
                        });


            }
        });


        // The initial info fetch runs only when the view carries a tag.
        if (tag != null) {
            getMovieInfo(dianzanTv, tag, commentTv, videoTitleTv, headerIv, nameTv, focusLl, focusTv, infoLl,shareTv,jiahaoTv,dianzanIv);
        }

    }

    /**
     * Loads the current state of one video by id and refreshes the like icon, counts, title,
     * avatar, uploader name and follow label. It also rebinds the comment, follow, share and
     * avatar taps to the freshly loaded info. On error nothing changes. The like and follow
     * handlers call this again after a successful change.
     */
    private void getMovieInfo(TextView dianzanTv, MovieListBean movieListBean, TextView commentTv, TextView videoTitleTv, ImageView headeriv, TextView nameTv, LinearLayout focusLl, TextView focusTv, LinearLayout infoLl,TextView shareTv,TextView jiahaoTv,ImageView dianzanAnimIv) {
        Map params = new HashMap();
        params.put("id", movieListBean.getId());
        ApiClient
                .getApi()
                .movInfo(params)
                .map(ApiClient::map)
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
                            Drawable nav_up;
                            int comment_total = movieInfo.getComment_total();
                            int like_total = movieInfo.getLike_total();
                            int is_like = movieInfo.getIs_like();
                            // is_like 1 selects the red icon. Any other value, for example 0,
                            // selects the white one, for both the button and the animation view.
                            if (is_like == 1) {
                                nav_up = getResources().getDrawable(R.mipmap.icon_dianzan_red);
                            } else {
                                nav_up = getResources().getDrawable(R.mipmap.icon_dianzan_white);
                            }
                            dianzanAnimIv.setImageResource(is_like==1?R.mipmap.icon_dianzan_red:R.mipmap.icon_dianzan_white);
                            dianzanTv.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);

                            dianzanTv.setText(String.valueOf(like_total));
                            commentTv.setText(String.valueOf(comment_total));
                            commentTv.setOnClickListener(view -> {
                                CommentBottomDialog commentBottomDialog = new CommentBottomDialog();
                                // Shown first, so the sheet's list exists before the first page can arrive.
                                commentBottomDialog.show(getFragmentManager());
                                commentBottomDialog.getCommentList(movieListBean.getId());
                            });
                            videoTitleTv.setText(movieInfo.getName());
                            // The info block becomes visible only after the first successful
                            // fetch.
                            infoLl.setVisibility(View.VISIBLE);

                            Glide.with(getContext().getApplicationContext()).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_head).centerCrop()).load(movieInfo.getAvatar()).into(headeriv);
                            nameTv.setText(movieInfo.getU_name());
                            // Mov_u_like 1 means the uploader is followed. The label then offers
                            // "取消关注" and the plus sign is hidden. Otherwise it shows "关注" with the
                            // plus sign.
                            focusTv.setText(movieInfo.getMov_u_like() == 1 ? "取消关注" : "关注");
                            jiahaoTv.setVisibility(movieInfo.getMov_u_like() == 1 ? View.GONE :View.VISIBLE );
                            focusLl.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The movieInfo from this fetch decides whether the tap
                                    // unfollows or follows.
                                    focusMovie(dianzanTv, movieListBean, commentTv, videoTitleTv, headeriv, nameTv, focusLl, focusTv, infoLl, shareTv,movieInfo,jiahaoTv,dianzanAnimIv);
                                }
                            });

                            shareTv.setOnClickListener(view -> {
                                ShareBottomDialog shareDialog = new ShareBottomDialog(getContext(), movieInfo.getUrl(), movieInfo.getGroup_name(), movieInfo.getName());
                                shareDialog.show();
                            });

                            headeriv.setOnClickListener(view -> {
                                UserVideoInfoActivity.startUserVideoInfoActivity(getContext(),movieInfo.getUid());
                                // Calls this fragment's onStop directly, which suspends the
                                // visible video before the user page opens.
                                VideoDetailFragment.this.onStop();
                            });
                        }

                    }
                });
    }

    /**
     * Uses the follow flag from the last fetched info. A value of 1 sends cancelCollect and
     * anything else sends collect, both with the uploader id. Only code 0 re-fetches the info, and
     * the refreshed info sets the label, plus sign and next action. Errors and other codes leave
     * the views unchanged.
     */
    private void focusMovie(TextView dianzanTv, MovieListBean movieListBean, TextView commentTv, TextView videoTitleTv, ImageView headeriv, TextView nameTv, LinearLayout focusLl, TextView focusTv, LinearLayout infoLl,TextView shareTv,MovieInfo movieInfo,TextView jiahaoTv,ImageView dianzanIv) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mov_u_id", movieInfo.getUid());
        if (movieInfo.getMov_u_like() == 1) {
            ApiClient
                    .getApi()
                    .cancelCollect(params)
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
                            if (code == 0) {
                                getMovieInfo(dianzanTv, movieListBean, commentTv, videoTitleTv, headeriv, nameTv, focusLl, focusTv, infoLl,shareTv,jiahaoTv,dianzanIv);
                            }
                        }
                    });
        } else {
            ApiClient
                    .getApi()
                    .collect(params)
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
                            if (code == 0) {
                                getMovieInfo(dianzanTv, movieListBean, commentTv, videoTitleTv, headeriv, nameTv, focusLl, focusTv, infoLl,shareTv,jiahaoTv,dianzanIv);
                            }
                        }
                    });
        }
    }

    /**
     * Pauses the visible video and fades its thumbnail back in over the paused frame. The play
     * icon stays hidden.
     */
    private void pauseVideo() {
        View itemView = videoListRlv.getChildAt(0);
        if (itemView == null) {
            return;
        }
        final VideoView videoView = itemView.findViewById(R.id.videoView);
        final ImageView imgPlay = itemView.findViewById(R.id.img_play);
        imgPlay.animate().alpha(0f).start();
        videoView.pause();
        ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        imgThumb.animate().alpha(1f).start();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null check covers a fragment detached before initViews registered the receiver.
        if(onPagerSelectChangeListener!=null){
            getContext().unregisterReceiver(onPagerSelectChangeListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Suspends the visible video when the fragment stops. Suspending releases the player, and
        // onResume later calls resume on it.
        View itemView = videoListRlv.getChildAt(0);
        if(itemView!=null){
            final VideoView videoView = itemView.findViewById(R.id.videoView);
            videoView.suspend();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the visible video, fades its thumbnail out and re-fetches its info, so like
        // counts and follow state are re-read after returning, for example from the user page.
        View itemView = videoListRlv.getChildAt(0);
        if(itemView!=null){
            final VideoView videoView = itemView.findViewById(R.id.videoView);
            videoView.resume();
            ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
            imgThumb.animate().alpha(0f).start();

            TextView dianzanTv = itemView.findViewById(R.id.dianzanTv);
            TextView commentTv = itemView.findViewById(R.id.commentTv);
            TextView videoTitleTv = itemView.findViewById(R.id.videoTitleTv);
            ImageView headerIv = itemView.findViewById(R.id.headerIv);
            TextView nameTv = itemView.findViewById(R.id.nameTv);
            TextView focusTv = itemView.findViewById(R.id.focusTv);
            TextView jiahaoTv = itemView.findViewById(R.id.jiahaoTv);
            LinearLayout focusLl = itemView.findViewById(R.id.focusLl);
            ImageView dianzanIv = itemView.findViewById(R.id.dianzanAnimIv);
            LinearLayout infoLl = itemView.findViewById(R.id.infoLl);
            TextView shareTv = itemView.findViewById(R.id.shareTv);

            MovieListBean tag = (MovieListBean) itemView.getTag();
            getMovieInfo(dianzanTv, tag, commentTv, videoTitleTv, headerIv, nameTv, focusLl, focusTv, infoLl, shareTv,jiahaoTv,dianzanIv);
        }
    }

    /**
     * Every fragment receives the same page-change broadcast. The page whose index matches the
     * activity's current page restarts its visible video, and every other page pauses its own, so
     * only one video plays.
     */
    public class OnPagerSelectChangeListener extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if(position==((VideoDetailActivity) getActivity()).getCurrentPage()){

                restartPlay();
            }else{
                pauseVideo();
            }
        }
    }
}
