/*
 * Turns the title bar into a search box and lists the projects returned for the typed keyword, a
 * page at a time. A search action stores the keyword in key, resets page to 1 and calls
 * getDataFromServe; pulling up for more raises page first, and each response replaces or extends
 * programmList. Rows can be dragged to reorder programmList, and refreshView re-sorts them by the
 * items' own ordering. Adapter callbacks open the progress and manage screens, close or leave a
 * project on the server and then reload page 1, or pin and unpin items locally.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import cn.ralvonia.api.utils.DensityUtil;
import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.Utils;

import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Programm;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ProgrammListAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.quanero.duiduigo.views.ProCloseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ProgrammSearchActivity extends BaseActivity {

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.contentRlv)
    RecyclerView contentRlv;

    /**
     * Number of the last page requested; it starts at 1 and is reset to 1 by each new search and
     * by each successful close or exit.
     */
    private int page = 1;
    private ProgrammListAdapter programmListAdapter;
    /**
     * Keyword of the last accepted search; every later load reuses it, including the reloads after
     * close and exit.
     */
    private String key;

    public static void startProgrammSearchActivity(Context context) {
        Intent intent = new Intent(context, ProgrammSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_programm_search;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();
        initContentList();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // page is raised before the request so the request asks for the next page;
        // getDataFromServe lowers it again if the request fails.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            page++;
            getDataFromServe();
        });
    }

    /**
     * Items in display order: cleared when page 1 arrives, appended to for later pages, reordered
     * by drag and sorted by refreshView.
     */
    private List<Programm> programmList = new ArrayList<>();

    private void initContentList() {
        // The adapter starts with no data; rows appear only after a response passes programmList
        // to setDatas.
        programmListAdapter = new ProgrammListAdapter(this, R.layout.item_programm, null);
        contentRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        contentRlv.setAdapter(programmListAdapter);
        // Drag is allowed up and down and swipe only to the right. onSwiped only redraws the row,
        // so a swipe does not remove an item.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.RIGHT) {

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                programmListAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
            }

            // Moves the dragged item by swapping neighbours one step at a time, so the items in
            // between shift by one. For example, dragging from 1 to 3 swaps 1 and 2, then 2 and 3,
            // which leaves the dragged item at 3 and the former items 2 and 3 at 1 and 2.
            // Returning true accepts the move so the drag continues.
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                //得到当拖动的viewHolder的position
                int fromPosition = viewHolder.getAdapterPosition();
                //拿到当前拖动到的item的position
                int toPosition = target.getAdapterPosition();
                if (fromPosition < toPosition) {  //向下拖动
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(programmList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(programmList, i, i - 1);
                    }
                }
                programmListAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(contentRlv);
        // programmList is still empty here, so this call only notifies the adapter.
        refreshView();
        programmListAdapter.setOnProgrammBtnClickListener(programm -> {
            ProjectSpeedActivity.startProjectSpeedActivity(this, programm.getProject_id());
        });
        programmListAdapter.setOnLookHtBtnClickListener(new ProgrammListAdapter.OnLookHtBtnClickListener() {
            @Override
            public void onLookHtBtnClick(Programm programm) {
                // The lambda handed to ProCloseDialog sends closeProject for this project. The
                // server message is always toasted, and on code 0 the list reloads from page 1
                // with the current key.
                ProCloseDialog dialog = new ProCloseDialog(ProgrammSearchActivity.this,
                        () -> {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", programm.getProject_id());
                            ApiClient.getApi().closeProject(map)
                                    .subscribe(new Subscriber<BaseResponse<String>>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(BaseResponse<String> stringBaseResponse) {
                                            ShowMessage.showToast(ProgrammSearchActivity.this, stringBaseResponse.getMsg());
                                            if (stringBaseResponse.getCode() == 0) {
                                                page = 1;
                                                getDataFromServe();
                                            }
                                        }
                                    });
                        });
                dialog.show();
            }

            @Override
            public void onProgrammExitClick(Programm programm) {
                // Asks for confirmation first; only the positive button sends signOutProject, and
                // code 0 reloads page 1 before the server message is toasted.
                AlertDialog.Builder builder = new AlertDialog.Builder(ProgrammSearchActivity.this);
                builder.setTitle("提示");
                builder.setMessage("确定要退出项目吗 ？");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", programm.getProject_id());
                    ApiClient.getApi().signOutProject(map)
                            .subscribe(new Subscriber<BaseResponse<String>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(BaseResponse<String> stringBaseResponse) {
                                    if (stringBaseResponse.getCode() == 0) {
                                        page = 1;
                                        getDataFromServe();
                                    }
                                    ShowMessage.showToast(ProgrammSearchActivity.this, stringBaseResponse.getMsg());
                                }
                            });
                });
                builder.setNegativeButton("取消", null);
                AlertDialog dialog = builder.create();
                dialog.show();
                // getButton returns the buttons only after show has created them, so the colours
                // are set after show.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            }

            @Override
            public void onDing(Programm programm, int position) {
                // Pins the item in memory only: top and the current time change, then refreshView
                // re-sorts programmList by the items' own ordering; no request is sent here.
                programm.setTop(1);
                programm.setTime(System.currentTimeMillis());
                refreshView();
            }

            @Override
            public void onCancelTop(Programm programm, int position) {
                // Unpins the same way, with top 0 and a fresh time, and re-sorts locally.
                programm.setTop(0);
                programm.setTime(System.currentTimeMillis());
                refreshView();
            }
        });
        programmListAdapter.setOnProManageBtnClickListener(programm -> {
            ProgrammManageActivity.startProManageActivity(this, programm.getProject_id(),
                    programm.getComment());
        });
    }

    /**
     * Sorting relies on Programm's natural ordering. The adapter is told the whole data set
     * changed because any row can move.
     */
    private void refreshView() {
        Collections.sort(programmList);
        programmListAdapter.notifyDataSetChanged();
    }

    /**
     * Requests page number page with keyword key and merges the result into programmList.
     */
    private void getDataFromServe() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("key_word", key);
        ApiClient.getApi()
                .projectList(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Programm>>() {
                    @Override
                    public void onCompleted() {
                        // A request ends with either onCompleted or onError, never both, so the
                        // load-more indicator is stopped in each.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        // Undoes the raise made by load-more so the next pull asks for the same
                        // page again. For example, a failed page 3 leaves page at 2, and the retry
                        // asks for 3; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        ShowMessage.showToast(ProgrammSearchActivity.this, "加载失败");
                    }

                    @Override
                    public void onNext(List<Programm> programms) {
                        // A first page replaces the list, and later pages are appended.
                        if (page == 1) {
                            programmList.clear();
                        }
                        if (programms != null && programms.size() > 0) {
                            programmList.addAll(programms);
                        } else {
                            // The empty-result toast is shown only for page 1; an empty later page
                            // just ends paging.
                            if (page == 1) {
                                ShowMessage.showToast(ProgrammSearchActivity.this, "您尚未存在参与的项目");
                            }
                        }
                        programmListAdapter.setDatas(programmList);
                        // Load-more stays enabled only while the last response had items, so an
                        // empty or null page stops further pulls until a later response has items
                        // again.
                        refreshLayout.setEnableLoadMore(programms != null && programms.size() > 0);
                    }
                });
    }

    /**
     * 设置标题栏
     */
    private void initTitleBar() {
        // Hides the back arrow and turns nextTV into plain black 15 sp text with no icon, then
        // shows the search field with its hint.
        titleDividerView.setVisibility(View.VISIBLE);
        backIV.setVisibility(View.GONE);
        nextTV.setText("取消");
        nextTV.setVisibility(View.VISIBLE);
        // The layout params object is changed in place, giving the search box a 15 dp left margin
        // converted to pixels for the screen density.
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) titleSearchLL.getLayoutParams();
        rlp.leftMargin = DensityUtil.dip2px(this, 15);
        nextTV.setTextColor(getResources().getColor(R.color.black));
        nextTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        nextTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleSearchET.setHint("请输入关键字搜索相关项目");
        titleSearchLL.setVisibility(View.VISIBLE);
        titleSearchET.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.nextTV)
    public void onClick(View v) {
        switch (v.getId()) {
            // nextTV is the cancel text set up in initTitleBar, so tapping it closes the screen.
            case R.id.nextTV:
                finish();
                break;
        }
    }

    @OnEditorAction(R.id.titleSearchET)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_NULL is also accepted, which is what an Enter key press reports, so both the
        // keyboard's search button and Enter start a search.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL)) {
            //搜索功能
            Utils.hideKeyBoard(this);
            String content = titleSearchET.getText().toString();
            // An empty box only shows a toast and keeps the previous key and page.
            if (TextUtils.isEmpty(content)) {
                ShowMessage.showToast(this, "请输入搜索关键字");
            } else {
                key = content;
                page = 1;
                getDataFromServe();
            }
            // The action is consumed even when the box was empty; any other action returns false
            // for default handling.
            return true;
        }
        return false;
    }
}
