/*
 * Loads a paged list of log entries from the API and shows them in one RecyclerView, with two
 * dropdown popups that set a type label (time_status) and a finish-filter label (finish_status).
 * The type sent with each request comes from the time_status text, so that label is the real
 * selection state. A response fills one of two lists, work or visit rows, and its adapter is
 * swapped onto the shared RecyclerView. The shared page counter decides whether a response
 * replaces or extends the lists. A comment popup posts a comment and then reloads page 1 of the
 * shown type.
 */
package com.quanero.duiduigo.ui.activity;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ToastUtil;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.DelReceiverBean;
import com.quanero.duiduigo.model.LogListBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.LogListAdapter;
import com.quanero.duiduigo.ui.adapter.LookedAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.quanero.duiduigo.views.LogCommentBottomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * 查看日志
 */

public class LookLogActivity extends BaseActivity implements LogCommentBottomDialog.OnCommentSuccessListener {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.time_status)
    TextView time_status;
    @BindView(R.id.finish_status)
    TextView finish_status;
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_top1)
    ImageView img_top1;
    @BindView(R.id.img_botpull1)
    ImageView img_botpull1;
    @BindView(R.id.img_top2)
    ImageView img_top2;
    @BindView(R.id.img_botpull2)
    ImageView img_botpull2;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout refreshLayout;
    /**
     * Each popup is built anew every time it opens; these fields keep the latest instance so
     * onClick and onDestroy can dismiss it.
     */
    PopupWindow mPopupWindow, mPopupWindow1, mPopupWindow_comment;

    /**
     * 1-based page number sent with every request; set to 1 before each first-page reload and
     * raised by load-more.
     */
    private int page = 1;
    private String mEditcomment;
    private LogListAdapter mLogListAdapter;
    private LookedAdapter lookedAdapter;
    /**
     * Rows gathered across pages; cleared only when a page-1 response arrives, and handed to the
     * adapter whole after each append.
     */
    private List<LogListBean.DataBean.WorkBean> workListBeanList = new ArrayList<>();
    private List<LogListBean.DataBean.VisitBean> visitBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_log;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        initTitleBar();

        // Both adapters start on the empty lists. The visit adapter is attached last, so it is the
        // one the RecyclerView shows until a response swaps adapters.
        initWorkList(workListBeanList);

        initVisitList(visitBeanList);

        initRefershLayout();
    }

    /**
     * This reloads the first page of the log type that time_status shows on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        // onResume also runs right after initViews on first start, so it makes the first request.
        getDatas(currentType());
    }

    /**
     * Maps the time_status text to a request type. Any text other than the three listed, including
     * "日报", gives 1; for example "月报" gives 3.
     */
    private int currentType() {
        String status = time_status.getText().toString();
        if (status.equals("周报")) return 2;
        if (status.equals("月报")) return 3;
        if (status.equals("拜访记录")) return 4;
        return 1;
    }

    private void initRefershLayout() {
        // Both listeners read time_status on each pull, so they follow the latest selection; text
        // that matches none of the four labels sends no request.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            String status = time_status.getText().toString();
            if (status.equals("日报")) {
                getDatas(1);
            } else if (status.equals("周报")) {
                getDatas(2);
            } else if (status.equals("月报")) {
                getDatas(3);
            } else if (status.equals("拜访记录")) {
                getDatas(4);
            }
        });
        // page is raised before the request and lowered again if the load fails; an empty page
        // keeps it.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page++;
            String status = time_status.getText().toString();
            if (status.equals("日报")) {
                getDatas(1);
            } else if (status.equals("周报")) {
                getDatas(2);
            } else if (status.equals("月报")) {
                getDatas(3);
            } else if (status.equals("拜访记录")) {
                getDatas(4);
            }
        });
    }

    /**
     * Builds a new adapter over the given list and attaches it, replacing the current adapter.
     * finish_status is read only here, so the adapter sees a new filter only when it is rebuilt.
     * addComment clicks open the comment popup.
     */
    private void initWorkList(List<LogListBean.DataBean.WorkBean> list) {
        mLogListAdapter = new LogListAdapter(this, R.layout.item_look_logs, list,finish_status.getText().toString());
        mRecyclerView.setAdapter(mLogListAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mLogListAdapter.setClick(new LogListAdapter.Click() {
            @Override
            public void addComment(int id) {
                Comment(id);
            }
        });
    }

    /**
     * Same as initWorkList for visit rows, but without a click callback.
     */
    private void initVisitList(List<LogListBean.DataBean.VisitBean> list) {
        lookedAdapter = new LookedAdapter(this, R.layout.item_look_log, list);
        mRecyclerView.setAdapter(lookedAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 1 日
     * 2 周
     * 3 月
     * 4 拜访
     *
     * @param type
     */
    private void getDatas(int type) {
        // The request carries only type and page; the finish filter reaches the adapter, not the
        // server.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", page);
        ApiClient.getApi().work(map).subscribe(new Subscriber<LogListBean>() {
            @Override
            public void onCompleted() {
                // The refresh or load-more indicator is stopped on completion and on error.
                SmartRefreshLayoutUtils.onLoad(refreshLayout);
            }

            @Override
            public void onError(Throwable e) {
                SmartRefreshLayoutUtils.onLoad(refreshLayout);
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onNext(LogListBean logListBean) {
                // A page-1 response replaces both lists rather than extending them.
                if (page == 1) {
                    workListBeanList.clear();
                    visitBeanList.clear();
                }
                List<LogListBean.DataBean.VisitBean> visit = logListBean.getData().getVisit();
                List<LogListBean.DataBean.WorkBean> work = logListBean.getData().getWork();
                // A response may hold work rows, visit rows or both. If both are present the visit
                // branch runs second and its adapter stays attached. Example: page 1 with 5 work
                // and 3 visit rows ends with LookedAdapter showing the 3 visit rows.
                if (work != null && work.size() > 0) {
                    // The adapter is rebuilt on page 1 or when another adapter is attached;
                    // setDatas then shows the full list that has built up so far.
                    if (page == 1 || mRecyclerView.getAdapter() != mLogListAdapter) {
                        initWorkList(work);
                    }
                    workListBeanList.addAll(work);
                    mLogListAdapter.setDatas(workListBeanList);
                    refreshLayout.setEnableLoadMore((work != null && work.size() > 0));
                }
                if (visit != null && visit.size() > 0) {
                    // On a later page, if the work adapter is attached, the visit adapter is
                    // rebuilt first and setDatas then gives it every visit row gathered so far.
                    if (page == 1 || mRecyclerView.getAdapter() != lookedAdapter) {
                        initVisitList(visit);
                    }
                    visitBeanList.addAll(visit);
                    lookedAdapter.setDatas(visitBeanList);
                    refreshLayout.setEnableLoadMore((visit != null && visit.size() > 0));
                }
            }
        });
    }

    /**
     * 添加评论
     */
    private void Comment(int id) {
        // The popup is anchored to the first child of the content frame and shown at the bottom
        // with a 20-pixel y offset.
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        final View inflate = View.inflate(this, R.layout.pop_comment, null);
        mPopupWindow_comment = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background, outside touch and focus settings let a tap outside close the popup and
        // let the EditText take input. ADJUST_RESIZE lets the window resize around the soft
        // keyboard.
        mPopupWindow_comment.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        mPopupWindow_comment.setOutsideTouchable(true);
        mPopupWindow_comment.setFocusable(true);
        mPopupWindow_comment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow_comment.showAtLocation(rootView, Gravity.BOTTOM, 0, 20);
        EditText editText = inflate.findViewById(R.id.ed_concent);
        inflate.findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before sending, and the popup is dismissed as soon as the
                // request starts, not when the reply arrives.
                mEditcomment = editText.getText().toString().trim();
                Comments(id, mEditcomment);
                if (mPopupWindow_comment != null && mPopupWindow_comment.isShowing()) {
                    mPopupWindow_comment.dismiss();
                }
            }
        });
    }

    private void Comments(int id, String comment) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", comment);
        // object_id goes as a string while type is the integer 1.
        map.put("object_id", id + "");
        map.put("type", 1);
        ApiClient.getApi().addComment(map).subscribe(new Subscriber<DelReceiverBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(DelReceiverBean delReceiverBean) {
                // Code 0 means success. The list then reloads the first page of the shown type.
                if (delReceiverBean.getCode() == 0) {
                    ToastUtil.show(LookLogActivity.this, "评论成功", Toast.LENGTH_SHORT);
                    page = 1;
                    getDatas(currentType());
                }
            }
        });
    }

    /**
     * Sets the starting labels: "日报" makes currentType return 1, and "全部" is the finish text the
     * first LogListAdapter reads, since initViews calls this before initWorkList.
     */
    private void initTitleBar() {
        titleTV.setText("查看日志");
        titleTV.setTextColor(getResources().getColor(R.color.color_app_blac));
        titleTV.getPaint().setFakeBoldText(true);
        titleTV.setTextSize(18);
        time_status.setText("日报");
        finish_status.setText("全部");
    }

    /**
     * Each arrow pair works as a toggle: the down arrow opens its popup and shows the up arrow,
     * and the up arrow closes the popup and shows the down arrow again.
     */
    @OnClick({R.id.backIV, R.id.img_botpull1, R.id.img_top1, R.id.img_botpull2, R.id.img_top2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.img_botpull1:
                img_top1.setVisibility(View.VISIBLE);
                img_botpull1.setVisibility(View.GONE);
                showPopwindow();
                break;
            case R.id.img_botpull2:
                img_top2.setVisibility(View.VISIBLE);
                img_botpull2.setVisibility(View.GONE);
                showPopwindowFinsih();
                break;
            case R.id.img_top1:
                img_top1.setVisibility(View.GONE);
                img_botpull1.setVisibility(View.VISIBLE);
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.img_top2:
                img_top2.setVisibility(View.GONE);
                img_botpull2.setVisibility(View.VISIBLE);
                if (mPopupWindow1 != null && mPopupWindow1.isShowing()) {
                    mPopupWindow1.dismiss();
                }
                break;
        }
    }

    /**
     * Builds the finish-filter dropdown below line. Each radio listener acts only when its button
     * ends up checked, then stores that button's text as the filter.
     */
    private void showPopwindowFinsih() {
        View inflate = View.inflate(this, R.layout.popwindow_finish, null);
        mPopupWindow1 = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow1.setOutsideTouchable(true);
        showAsDropDown(mPopupWindow1, line, 0, 0);
        // An alpha of 100 out of 255 makes the popup's background partly see-through.
        inflate.findViewById(R.id.relative).getBackground().setAlpha(100);
        RadioButton text1 = inflate.findViewById(R.id.text1);
        RadioButton text2 = inflate.findViewById(R.id.text2);
        RadioButton text3 = inflate.findViewById(R.id.text3);
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (text1.isChecked()) {
                    finish_status.setText(text1.getText().toString().trim());
                    // Changing the finish filter reloads the first page of the shown type; page 1
                    // rebuilds the LogListAdapter with the new finish_status text.
                    page = 1;
                    getDatas(currentType());
                    // This notifies the adapter that is attached right now, before the reload's
                    // response; the rebuilt adapter comes later in onNext.
                    mLogListAdapter.notifyDataSetChanged();
                }
            }
        });
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (text2.isChecked()) {
                    finish_status.setText(text2.getText().toString().trim());
                    page = 1;
                    getDatas(currentType());
                    mLogListAdapter.notifyDataSetChanged();
                }
            }
        });
        text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (text3.isChecked()) {
                    finish_status.setText(text3.getText().toString().trim());
                    page = 1;
                    getDatas(currentType());
                    mLogListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds the type dropdown below line. Day and week copy their button text into time_status,
     * while month and visit set fixed text that matches the labels currentType and the refresh
     * listeners check.
     */
    private void showPopwindow() {
        View inflate = View.inflate(this, R.layout.popwindow_work_day, null);
        mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        showAsDropDown(mPopupWindow, line, 0, 0);
        inflate.findViewById(R.id.relative).getBackground().setAlpha(100);

        RadioButton day = inflate.findViewById(R.id.dayRl);
        RadioButton week = inflate.findViewById(R.id.weekRl);
        RadioButton monthRl = inflate.findViewById(R.id.monthRl);
        RadioButton lookedRl = inflate.findViewById(R.id.lookedRl);

        // Listeners go on views looked up again by id, which are the same RadioButtons held in
        // day, week, monthRl and lookedRl.
        inflate.findViewById(R.id.dayRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (day.isChecked()) {
                    time_status.setText(day.getText().toString().trim());
                    page = 1;
                    getDatas(1);
                }
            }
        });
        inflate.findViewById(R.id.weekRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (week.isChecked()) {
                    time_status.setText(week.getText().toString().trim());
                    page = 1;
                    getDatas(2);
                }
            }
        });
        inflate.findViewById(R.id.monthRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monthRl.isChecked()) {
                    // This fixed label is what currentType and the refresh listeners map to 3.
                    time_status.setText("月报");
                    page = 1;
                    getDatas(3);
                }
            }
        });
        inflate.findViewById(R.id.lookedRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lookedRl.isChecked()) {
                    time_status.setText("拜访记录");
                    page = 1;
                    getDatas(4);
                }
            }
        });
    }

    /**
     * From API 24 (N) on, the height is set to the space from the anchor's bottom edge to the
     * bottom of the display. Example: a 1920-pixel-high display and an anchor bottom at 400 give a
     * height of 1520. Older versions keep the WRAP_CONTENT height.
     */
    public static void showAsDropDown(PopupWindow pw, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            pw.setHeight(height);
            pw.showAsDropDown(anchor, xoff, yoff);
        } else {
            pw.showAsDropDown(anchor, xoff, yoff);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any popup still showing so none outlives the activity's window.
        if (mPopupWindow_comment != null && mPopupWindow_comment.isShowing()) {
            mPopupWindow_comment.dismiss();
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (mPopupWindow1 != null && mPopupWindow1.isShowing()) {
            mPopupWindow1.dismiss();
        }
    }

    @Override
    public void onCommentSuccess() {
        // Requests type 4 at whatever value page holds at this moment.
        getDatas(4);
    }
}
