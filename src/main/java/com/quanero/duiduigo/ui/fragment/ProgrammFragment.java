/*
 * Lists the user's projects of one IndicatorType in a pull-to-refresh RecyclerView and lets the
 * user act on each row. initViews reads the type from the arguments, wires the adapter, the drag
 * helper and the row callbacks, and then loads page 1. getDataFromServer is the single loader; the
 * shared page counter decides whether a response replaces programmList or extends it. Row actions
 * call the project API and then either reload page 1 directly or send the "com.fat.programref"
 * broadcast, which RefreshReceiver turns into a page-1 reload. The receiver is registered in
 * onAttach and unregistered in onDetach, and pinning a row edits it locally and re-sorts.
 */
package com.quanero.duiduigo.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.IndicatorType;
import com.quanero.duiduigo.model.Programm;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.CreateProgrammActivity;
import com.quanero.duiduigo.ui.activity.ProgrammManageActivity;
import com.quanero.duiduigo.ui.activity.ProjectSpeedActivity;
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

public class ProgrammFragment extends BaseFragment {


    public static String TOP_STATES = "TOP";
    @BindView(R.id.contentRlv)
    RecyclerView contentRlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyRl)
    LinearLayout emptyRl;
    @BindView(R.id.btn_create)
    Button btn_create;
    /**
     * Arguments bundle from newInstance; handleIntent dereferences it and reads "type", so the
     * fragment must be created through newInstance.
     */
    private Bundle mArguments;
    private IndicatorType type;
    /**
     * Next page to request, starting at 1; refresh resets it to 1, load-more increments it, and a
     * failed request on a later page steps it back.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter: a page-1 response clears it, later pages append to it, and drags
     * and re-sorts reorder it in place.
     */
    private List<Programm> programmList = new ArrayList<>();
    private RefreshReceiver refreshReceiver;
    private ProgrammListAdapter programmListAdapter;

    /**
     * Packs type under the "type" key that handleIntent reads back, so it is kept in the
     * fragment's arguments.
     */
    public static ProgrammFragment newInstance(IndicatorType type) {

        ProgrammFragment fragment = new ProgrammFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 初始化控件
     *
     * @param rootView
     * @param savedInstanceState
     */
    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // handleIntent runs first because getDataFromServer reads type, and the adapter must exist
        // before any response reaches onNext.
        handleIntent();
        initContentList();
        initRefreshLayout();
        getDataFromServer();
    }

    private void initRefreshLayout() {
        // Pull-down resets to page 1 so onNext clears the list before adding the fresh rows.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServer();
        });
        // Load-more asks for the next page; onNext appends it, and onError undoes the increment if
        // the request fails.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    private void handleIntent() {
        mArguments = getArguments();
        // Cast back from the Serializable stored by newInstance; its getType() becomes the "tag"
        // parameter of every list request.
        type = (IndicatorType) mArguments.getSerializable("type");
    }

    private void initContentList() {
        // The adapter starts with no data; rows arrive later through setDatas in
        // getDataFromServer.
        programmListAdapter = new ProgrammListAdapter(getContext(), R.layout.item_programm, null);
        contentRlv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        contentRlv.setAdapter(programmListAdapter);


        // Rows can be dragged up or down; a right swipe is accepted by the helper, but onSwiped
        // takes no action.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.RIGHT) {




            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Moves the dragged row with a chain of adjacent swaps, so the rows in between
                // each shift by one instead of trading places. For example, dragging from 0 to 2
                // over [A, B, C] swaps (0,1) and then (1,2), giving [B, C, A]. Returning true
                // tells ItemTouchHelper that the move was applied.
                int startPos = viewHolder.getAdapterPosition();
                int endPos = target.getAdapterPosition();

                if (startPos < endPos) {
                    for (int i = startPos; i < endPos; i++) {
                        Collections.swap(programmList, i, i + 1);
                    }
                } else {
                    for (int i = startPos; i > endPos; i--) {
                        Collections.swap(programmList, i, i - 1);
                    }
                }
                programmListAdapter.notifyItemMoved(startPos, endPos);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(contentRlv);
        // Sorts whatever programmList currently holds by Programm's natural ordering and redraws.
        refreshView();
        programmListAdapter.setOnProgrammBtnClickListener(new ProgrammListAdapter.OnProgrammBtnClickListener() {
            @Override
            public void onProgrammBtnClick(Programm programm) {
                // Flips the project tag: "1" is sent as "2", and any other value, including null,
                // is sent as "1".
                String tag = programm.getTag();
                Map<String , Object> map = new HashMap<>();
                map.put("id",programm.getProject_id());
                if("1".equals(tag)){
                    map.put("tag","2");
                }else {
                    map.put("tag","1");
                }

                ApiClient.getApi().changeProjectType(map).subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        // On code 0 the list is refreshed by broadcast rather than directly, so
                        // every registered RefreshReceiver, this one included, reloads page 1; any
                        // other code toasts the server message.
                        if(stringBaseResponse.getCode() == 0){
                            page = 1;
                            // getContext() is null once the fragment is detached, so the broadcast
                            // is skipped in that case.
                            if (getContext() != null) {
                                getContext().sendBroadcast(new Intent("com.fat.programref"));
                            }
                        }else {
                            ShowMessage.showToast(getContext(),stringBaseResponse.getMsg());
                        }
                    }
                });
            }
        });
        programmListAdapter.setOnLookHtBtnClickListener(new ProgrammListAdapter.OnLookHtBtnClickListener() {
            @Override
            public void onLookHtBtnClick(Programm programm) {
                // The callback given to ProCloseDialog sends the close request for this project.
                // The server message is always toasted, and code 0 reloads page 1 in this fragment
                // only, without a broadcast.
                new ProCloseDialog(getContext(), () -> {
                    Map<String,Object> map = new HashMap<>();
                    map.put("id",programm.getProject_id());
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
                                    ShowMessage.showToast(getContext(),stringBaseResponse.getMsg());
                                    if(stringBaseResponse.getCode() == 0){
                                        page = 1;
                                        getDataFromServer();
                                    }
                                }
                            });
                }).show();
            }

            @Override
            public void onProgrammExitClick(Programm programm) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("提示");
                builder.setMessage("确定要退出项目吗 ？");
                // Confirming sends the sign-out request; code 0 reloads page 1, and the server
                // message is toasted either way.
                builder.setPositiveButton("确定", (dialog, which) -> {

                    Map<String,Object> map = new HashMap<>();
                    map.put("id",programm.getProject_id());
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
                                    if(stringBaseResponse.getCode() == 0){
                                        page = 1;
                                        getDataFromServer();
                                    }
                                    ShowMessage.showToast(getContext(),stringBaseResponse.getMsg());
                                }
                            });
                });
                builder.setNegativeButton("取消", null);
                AlertDialog dialog = builder.create();
                dialog.show();
                // Button colours are set after show() because AlertDialog creates its buttons only
                // when shown, so getButton would return null before that.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            }

            @Override
            public void onDing(Programm programm, int position) {
                // Pinning is local only and sends no request. top becomes 1 and time is stamped
                // with the current millis, then refreshView re-sorts so Programm's ordering can
                // move the row.
                programm.setTop(1);
                programm.setTime(System.currentTimeMillis());
                refreshView();
            }

            @Override
            public void onCancelTop(Programm programm, int position) {
                // Mirrors onDing with top set back to 0 and a fresh timestamp before re-sorting.
                programm.setTop(0);
                programm.setTime(System.currentTimeMillis());
                refreshView();
            }
        });
        programmListAdapter.setOnProManageBtnClickListener(programm -> {
            // Opens the management screen with the project id and its comment.
            ProgrammManageActivity.startProManageActivity(getContext(),programm.getProject_id(),programm.getComment());
        });
        programmListAdapter.setOnItemClickListener((baseCommonAdapter, view, viewHolder, i, o) -> {
            // The clicked item arrives as Object and is cast back to its Programm row.
            Programm programm = (Programm) o;
            ProjectSpeedActivity.startProjectSpeedActivity(getContext(),programm.getProject_id());
        });
    }

    private void refreshView() {
        // Collections.sort needs Programm to be Comparable; notifyDataSetChanged redraws every row
        // because many positions may change.
        Collections.sort(programmList);
        programmListAdapter.notifyDataSetChanged();
    }

    private void getDataFromServer() {
        Map<String, Object> map = new HashMap<>();
        // page and the type's getType() value are the request parameters; ApiClient.map unwraps
        // the response into the Programm list.
        map.put("page", page);
        map.put("tag", type.getType());
        ApiClient.getApi().projectList(map)
                .map(ApiClient::<List<Programm>>map)
                .subscribe(new Subscriber<List<Programm>>() {
                    @Override
                    public void onCompleted() {
                        // Ends the refresh or load-more animation once the stream completes.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back the load-more increment so that the next attempt asks for the
                        // same page; page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        // Returns before touching any views once the fragment has been detached.
                        if (isDetached()) return;
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        ShowMessage.showToast(getContext(), e.getMessage());
                    }

                    @Override
                    public void onNext(List<Programm> programms) {
                        // A page-1 response replaces the list, and later pages append to it.
                        if (page == 1) {
                            programmList.clear();
                        }
                        if (programms != null && programms.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            programmList.addAll(programms);
                        } else {
                            // An empty first page shows the empty view and wires its create
                            // button; an empty later page leaves the existing rows in place.
                            if (page == 1) {
                                emptyRl.setVisibility(View.VISIBLE);
                                btn_create.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CreateProgrammActivity.startCreateProgrammActivity(getActivity());
                                    }
                                });
                            }
                        }
                        programmListAdapter.setDatas(programmList);
                        // Load-more stays enabled only while the last response had rows. For
                        // example, if page 3 comes back empty, load-more turns off and page stays
                        // 3 until the next refresh.
                        refreshLayout.setEnableLoadMore(!(programms == null || programms.size() <= 0));
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_programm;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers on the context at attach time, so broadcasts sent while the fragment is
        // attached trigger reloads, including those sent by this fragment's own row actions.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fat.programref");
        refreshReceiver = new RefreshReceiver();
        getContext().registerReceiver(refreshReceiver, intentFilter);
    }

    public class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with this action resets to page 1 and replaces the list with fresh data.
            if ("com.fat.programref".equals(intent.getAction())) {
                page = 1;
                getDataFromServer();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onAttach, so the detached fragment stops receiving
        // refresh broadcasts.
        if(refreshReceiver != null){
            getContext().unregisterReceiver(refreshReceiver);
        }
    }



    @OnClick(R.id.createProTv)
    public void onClick(View view) {
        // Only createProTv is bound to this handler; it opens the create screen from the hosting
        // activity.
        if(view.getId() == R.id.createProTv){
            CreateProgrammActivity.startCreateProgrammActivity(getActivity());
        }
    }
}
