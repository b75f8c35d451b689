/*
 * Bottom sheet that lists the comments for one item id with paged loading, and posts a new comment
 * from its input field. getCommentList stores the id and starts a load. getDataFromServer then
 * sends two independent requests: one for the item's comment total shown in the header and one for
 * the current page of comments. The page counter is shared state. Load-more raises it and appends,
 * while a successful post resets it to 1 so the list is cleared and reloaded. Touches on the
 * shadow around the content close the sheet.
 */
package com.quanero.duiduigo.views;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvonia.api.utils.DensityUtil;
import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.MovieComment;
import com.quanero.duiduigo.model.MovieInfo;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.VideoCommentListAdapter;
import com.quanero.duiduigo.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.bottomdialog.BaseBottomDialog;

import rx.Subscriber;

public class CommentBottomDialog extends BaseBottomDialog {
    private OnSendClickListener listener;
    private TextView commentCountTv;
    /**
     * The page of comments last requested. It starts at 1, and page 1 makes the next list response
     * replace the list rather than append to it.
     */
    private int page = 1;
    private VideoCommentListAdapter videoCommentListAdapter;
    /**
     * Comments gathered across pages. The whole list is handed to the adapter after each list
     * response.
     */
    List<MovieComment> movieCommentList = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    /**
     * The item id sent with every request. getCommentList sets it; it is 0 until then.
     */
    private int id;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindView(View v) {
        // Resize mode on both the dialog window and the activity window lets the layout shrink
        // when the keyboard opens, which keeps the input field in view.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        refreshLayout = v.findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off and only load-more is used. Each load-more fetches the next page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });

        boolean hasNavigationBar = ScreenUtils.hasNavBar(getContext());
        int navBarHeight = hasNavigationBar ? ScreenUtils.getNavigationBarHeight(getContext()) : 0;
        int[] sceenSize = DensityUtil.getScreenPixel(getContext());
        // The sheet fills the screen height minus the navigation and status bars; for example 1920
        // - 126 - 72 = 1722 px.
        int winHeight = sceenSize[1] - navBarHeight - DensityUtil.getStatusBarHeight(getContext());
        v.findViewById(R.id.parentRl).getLayoutParams().height = winHeight;
        LinearLayout contentLayout = v.findViewById(R.id.contentLl);
        // A touch inside contentLl returns false, so it goes on to the content. Any other touch is
        // consumed, and its ACTION_UP closes the sheet.
        v.findViewById(R.id.shadowView).setOnTouchListener((view, motionEvent) -> {
            Log.d("shadow", motionEvent.toString());
            if (isInChangeImageZone(contentLayout, (int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                return false;
            } else {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });
        View closeIv = v.findViewById(R.id.closeIv);
        closeIv.setOnClickListener(view -> dismiss());
        RecyclerView recyclerView = v.findViewById(R.id.contentRlv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data. Rows appear once the first list response calls
        // setDatas.
        videoCommentListAdapter = new VideoCommentListAdapter(getContext(), R.layout.item_video_comment, null);
        recyclerView.setAdapter(videoCommentListAdapter);
        EditText sendEt = v.findViewById(R.id.sendEt);
        commentCountTv = v.findViewById(R.id.commentCountTv);
        // Only the send action triggers a post, and empty text is skipped. The listener returns
        // false in every case, so the action is never marked as handled.
        sendEt.setOnEditorActionListener((v1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String string = sendEt.getText().toString();
                if (TextUtils.isEmpty(string)) {
                    return false;
                }
                //发送消息
                Map<String, Object> params = new HashMap<>();
                params.put("mov_id", id);
                params.put("content", string);
                ApiClient.getApi().movComment(params)
                        .subscribe(new Subscriber<BaseResponse<String>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(BaseResponse<String> response) {
                                // Code 0 counts as success: the field is cleared and page 1 is
                                // reloaded so the new comment shows. The server message is shown
                                // in either case.
                                if (response.getCode() == 0) {
                                    sendEt.setText("");
                                    page = 1;
                                    getDataFromServer();
                                }
                                ShowMessage.showToast(getContext(), response.getMsg());
                            }
                        });
            }
            return false;
        });

    }

    /**
     * Entry point that must be called with the item id before any list can load. The views set in
     * bindView must exist by the time a response arrives, since the callbacks write to them.
     */
    public void getCommentList(int id) {
        this.id = id;
        getDataFromServer();


    }

    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        // The info request uses the key id, while the list request uses mov_id. Both carry the
        // same value.
        params.put("id", id);
        ApiClient.getApi().movInfo(params)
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
                            commentCountTv.setText("评论 " + movieInfo.getComment_total());
                        }
                    }

                });
        Map<String, Object> params2 = new HashMap<>();
        params2.put("mov_id", id);
        params2.put("page", page);
        ApiClient.getApi().movCommentList(params2)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MovieComment>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ending the load-more state on error stops its indicator.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(List<MovieComment> movieCommentList) {
                        // Page 1 replaces the list and later pages append to it. The parameter
                        // shadows the field, which is why the field is reached through the
                        // qualified name.
                        if (page == 1) {
                            CommentBottomDialog.this.movieCommentList.clear();
                        }
                        if (movieCommentList != null && movieCommentList.size() > 0) {
                            CommentBottomDialog.this.movieCommentList.addAll(movieCommentList);
                        }
                        videoCommentListAdapter.setDatas(CommentBottomDialog.this.movieCommentList);
                        refreshLayout.finishLoadMore();
                        // An empty or null page turns load-more off, so scrolling past the last
                        // comment sends no further requests.
                        refreshLayout.setEnableLoadMore(movieCommentList != null && movieCommentList.size() > 0);
                    }
                });
    }

    /**
     * Turns the view's drawing rect into screen coordinates so it can be compared with raw touch
     * points. With no scroll offset, a 1080 by 1122 view at (0, 600) gives the rect from 0,600 to
     * 1080,1722, so a touch at y 500 falls outside it.
     */
    private boolean isInChangeImageZone(View v, int eventX, int eventY) {

        Rect rect = new Rect();

        v.getDrawingRect(rect);

        int[] leftTop = new int[2];

        v.getLocationOnScreen(leftTop);

        rect.left = leftTop[0];
        rect.top = leftTop[1];
        rect.right += leftTop[0];
        rect.bottom += leftTop[1];

        return rect.contains(eventX, eventY);

    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_comment_bottom;
    }

    public interface OnSendClickListener {
        void onSendClick();
    }
}
