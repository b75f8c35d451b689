/*
 * Shows one user's videos in a three-column grid, loaded page by page from the server: either the
 * user's own works or the videos the user liked, depending on the type argument. initViews reads
 * uid and type, wires load-more, builds the grid and then requests page 1. Each response goes to
 * handleVideoList, which picks the works or like list by type, appends it to the shared videoList
 * (cleared on page 1) and hands the whole list to the adapter. The page counter is shared by
 * load-more, error rollback and the reload after a delete, and only the owner type enables
 * long-press deletion.
 */
package com.quanero.duiduigo.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.ralvonia.api.utils.ActivityManagerUtils;
import cn.ralvonia.api.utils.DensityUtil;
import cn.ralvonia.api.utils.ShowMessage;

import com.ralvonia.ui.widget.recyclerview.listener.OnItemLongClickListener;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.UserVideo;
import com.quanero.duiduigo.model.UserVideoInfo;
import com.quanero.duiduigo.model.UserVideoList;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.VideoDetailActivity;
import com.quanero.duiduigo.ui.adapter.UserVideoListAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.quanero.duiduigo.views.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 用户视频列表Fragment
 */
public class UserVideoFragment extends BaseFragment {

    /**
     * Values for the type argument; they choose which list of the response is shown and whether
     * long-press delete is offered.
     */
    public static final int TYPE_OWNER = 1; //自己的视频
    public static final int TYPE_LIKE = 2;  //点赞的视频

    @BindView(R.id.cateRlv)
    RecyclerView       cateRlv;
    @BindView(R.id.videoSRL)
    SmartRefreshLayout videoSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout     emptyRl;

    /**
     * Filled from the fragment arguments by handleIntent before any other setup runs.
     */
    private int                  uid;
    private int                  type;
    /**
     * Page to request next, starting at 1; load-more raises it before requesting, and a failed
     * request lowers it again.
     */
    private int                  page           = 1;
    private UserVideoListAdapter userVideoListAdapter;
    /**
     * Videos from every page loaded so far, passed whole to the adapter after each response.
     */
    private List<UserVideo>      videoList      = new ArrayList<>();

    /**
     * Stores uid and type under the keys "uid" and "type", which handleIntent reads back.
     */
    public static UserVideoFragment newInstantce(int uid, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        bundle.putInt("type", type);
        UserVideoFragment userVideoFragment = new UserVideoFragment();
        userVideoFragment.setArguments(bundle);
        return userVideoFragment;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // Must run first: initVideoList checks type to decide on long-press delete, and
        // getDataFromServer sends uid.
        handleIntent();
        initRefershLayout();
        initVideoList();
        getDataFromServer();
    }

    private void getDataFromServer() {
        // The same request and parameters are sent for both types; type only matters when the
        // response is handled.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("page", page);
        ApiClient.getApi()
                 .movOwner(params)
                 .map(ApiClient::map)
                 .subscribe(new Subscriber<UserVideoInfo>() {
                     @Override
                     public void onCompleted() {
                         // Both completion and error end the loading indicator.
                         SmartRefreshLayoutUtils.onLoad(videoSRL);
                     }

                     @Override
                     public void onError(Throwable e) {
                         SmartRefreshLayoutUtils.onLoad(videoSRL);
                         // Undoes the increment from load-more: if loading page 2 fails, page
                         // returns to 1, so the next load-more asks for page 2 again; page 1 is
                         // never lowered to 0.
                         if (page > 1) {
                             page--;
                         }
                     }

                     @Override
                     public void onNext(UserVideoInfo userVideoInfo) {
                         // A null response leaves the list and views unchanged.
                         if (userVideoInfo != null) {
                             handleVideoList(userVideoInfo);
                         }
                     }
                 });
    }

    private void handleVideoList(UserVideoInfo userVideoInfo) {
        // Page 1 is the first load or the reload after a delete, so the results replace the list
        // instead of being appended.
        if (page == 1) {
            videoList.clear();
        }
        switch (type) {
            case TYPE_OWNER:
                UserVideoList worksUserVideoList = userVideoInfo.getWorks_list();
                if (worksUserVideoList != null) {
                    List<UserVideo> list = worksUserVideoList.getList();
                    // An empty list disables load-more, and on the first page shows the empty
                    // view. A missing wrapper object also shows the empty view.
                    if (list != null && list.size() > 0) {
                        emptyRl.setVisibility(View.GONE);
                        videoList.addAll(list);
                        // Reached only with a non-empty list, so this is always true; load-more
                        // stays on until a page comes back empty.
                        videoSRL.setEnableLoadMore(list == null || list.size() <= 0 ? false : true);
                    } else {
                        videoSRL.setEnableLoadMore(false);
                        if (page == 1) {
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Unlike the empty-list case, a missing wrapper shows the empty view on any
                    // page, not only page 1.
                    videoSRL.setEnableLoadMore(false);
                    emptyRl.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_LIKE:
                UserVideoList likeUserVideoList = userVideoInfo.getLike_list();
                if (likeUserVideoList != null) {
                    List<UserVideo> list = likeUserVideoList.getList();
                    if (list != null && list.size() > 0) {
                        emptyRl.setVisibility(View.GONE);
                        videoList.addAll(list);
                        videoSRL.setEnableLoadMore(list == null || list.size() <= 0 ? false : true);
                    } else {
                        videoSRL.setEnableLoadMore(false);
                        if (page == 1) {
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    emptyRl.setVisibility(View.VISIBLE);
                    videoSRL.setEnableLoadMore(false);
                }
                break;
        }

        // The adapter is given the whole accumulated list each time, not just the new page.
        userVideoListAdapter.setDatas(videoList);
    }

    private void handleIntent() {
        Bundle args = getArguments();
        uid = args.getInt("uid");
        type = args.getInt("type");
    }

    private void initRefershLayout() {
        videoSRL.setOnLoadMoreListener(refreshLayout -> {
            // Advanced before the request; onError steps it back if the request fails.
            page++;
            getDataFromServer();

        });
    }

    private void initVideoList() {
        // The adapter starts with no data and gets its items from handleVideoList; 3dp, converted
        // to pixels, is passed as both spacing arguments.
        cateRlv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        userVideoListAdapter = new UserVideoListAdapter(getContext(),
                                                        R.layout.item_user_video,
                                                        null);
        cateRlv.setAdapter(userVideoListAdapter);
        cateRlv.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getContext(), 3),
                                                           DensityUtil.dip2px(getContext(), 3)));
        userVideoListAdapter.setOnItemClickListener((parent, view, viewHolder, position,
                item) -> {
            // Removes any VideoDetailActivity already in the stack before opening the tapped
            // video.
            ActivityManagerUtils.getInstance().popSpecialActivity(VideoDetailActivity.class);
            VideoDetailActivity.startVideoDetailActivity(getContext(), "single", (UserVideo) item);
        });

        //如果是自己的视频，可以删除
        if (type == TYPE_OWNER) {
            userVideoListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(View parent, View view, RecyclerView.ViewHolder viewHolder,
                                               int position, Object item) {
                    UserVideo userVideo = (UserVideo) item;
                    showDelDialog(userVideo);
                    return false;
                }
            });
        } else {
            // Any type other than owner gets no long-press action.
            userVideoListAdapter.setOnItemLongClickListener(null);
        }
    }

    private void showDelDialog(UserVideo userVideo) {
        AlertDialog.Builder ownerDialogBuilder = new AlertDialog.Builder(getContext());
        ownerDialogBuilder.setTitle("提示");
        ownerDialogBuilder.setMessage("确定要删除视频吗？");
        // Confirming sends a delete request with the video's id; cancelling just closes the
        // dialog.
        ownerDialogBuilder.setPositiveButton("确定", (dialogInterface, i) -> {
            Map<String, Object> params = new HashMap<>();
            params.put("mov_id", userVideo.getId());

            ApiClient.getApi()
                     .movDel(params)
                     .subscribe(new Subscriber<BaseResponse<String>>() {
                         @Override
                         public void onCompleted() {

                         }

                         @Override
                         public void onError(Throwable e) {
                         }

                         @Override
                         public void onNext(BaseResponse<String> baseResponse) {
                             // Code 1 shows the server message as a toast; any other code resets
                             // to page 1 and reloads, which clears and refills videoList.
                             if (baseResponse.getCode() == 1) {
                                 ShowMessage.showToast(getContext(), baseResponse.getMsg());
                             } else {
                                 page = 1;
                                 getDataFromServer();
                             }
                         }
                     });
        });
        ownerDialogBuilder.setNegativeButton("取消", null);
        AlertDialog ownerDialog = ownerDialogBuilder.create();
        ownerDialog.show();
        // The dialog buttons exist only once show() has run, so they are recolored after it.
        ownerDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                   .setTextColor(Color.BLUE);
        ownerDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                   .setTextColor(Color.BLACK);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_video;
    }
}
