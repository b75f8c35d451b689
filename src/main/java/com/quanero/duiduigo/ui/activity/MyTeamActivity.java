/*
 * Shows the user's inviter (avatar and nickname), or a panel saying there is none, together with a
 * paged team list loaded with ApiClient.getApi().inviteUsers. initViews sets up the title bar and
 * load-more, attaches an empty TeamAdapter and requests page 1. Each load-more raises the page
 * number and requests again. Every response refreshes the inviter panel, adds team members to one
 * growing list and hands that list back to the adapter. Tapping the phone field offers to dial the
 * number taken from the latest response.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.TeamInfo;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.TeamAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class MyTeamActivity extends BaseActivity {

    @BindView(R.id.ll_no)
    LinearLayout ll_no;
    @BindView(R.id.ll_yes)
    LinearLayout ll_yes;
    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.iv_headerIv)
    ImageView ivHeaderIv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.shadowView)
    ImageView shadowView;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.ll_listitem)
    LinearLayout ll_listitem;
    @BindView(R.id.tv_tuijianren)
    TextView tvTuijianren;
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
    @BindView(R.id.nextIv1)
    ImageView nextIv1;
    @BindView(R.id.backIV1)
    ImageView backIV1;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    @BindView(R.id.lv)
    RecyclerView lv;
    private TeamAdapter adapter;
    /**
     * The 1-based number of the page last requested. It is raised before each load-more and
     * lowered again when that request fails.
     */
    private int page = 1;
    /**
     * Stays null until a response with inviter info arrives, and onClick checks for that.
     */
    private String mobile;

    /**
     * All team members loaded so far across pages. The whole list is passed to the adapter after
     * each page that has items.
     */
    private List<TeamInfo.DataBean.TeamBean> addAll = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myteam;
    }

    public static void startMyTeamActivity(Context context) {
        Intent intent = new Intent(context, MyTeamActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();
        initRefreshLayout();
        // The adapter starts without data and is filled when the first response arrives.
        adapter = new TeamAdapter(mContext, null);
        lv.setLayoutManager(new LinearLayoutManager(mContext));
        lv.setAdapter(adapter);
        getDataFromServer();
        tvTuijianren.setBackgroundColor(mContext.getResources().getColor(R.color.color_fen));
    }

    /**
     * SmartrefreshLayout
     */
    private void initRefreshLayout() {
        // The page is raised before the request, so getDataFromServer sends the next page number.
        hotSRl.setOnLoadMoreListener(refreshlayout -> {
            page++;
            getDataFromServer();
        });
    }

    /**
     * 获取数据
     */
    private void getDataFromServer() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);

        ApiClient.getApi().inviteUsers(map)
                .subscribe(new Subscriber<TeamInfo>() {
                    @Override
                    public void onCompleted() {
                        //处理刷新和加载
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("zxczxczxczxxczxc", "onError: " + e.toString());
                        // Ends the load animation, then rolls back the page. For example, if page
                        // 3 fails the value returns to 2, so the next load-more asks for 3 again.
                        // A failed page 1 stays at 1.
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.showToast(mContext, "加载失败，请稍后重试");
                    }

                    @Override
                    public void onNext(TeamInfo teamInfo) {
                        Log.e("zxczxczxczxxczxc", "onError: " + teamInfo.getData().getTeam().toString());

                        // The inviter panel is rewritten on every page's response, not only the
                        // first.
                        if (teamInfo.getData().getInvite_info() != null) {
                            ll_no.setVisibility(View.GONE);
                            ll_yes.setVisibility(View.VISIBLE);
                            tvName.setText(teamInfo.getData().getInvite_info().getNick_name());
                            Glide.with(mContext).load(teamInfo.getData().getInvite_info().avatar).into(ivHeaderIv);
                            // Stored for the tv_mobile click handler.
                            mobile=teamInfo.getData().getInvite_info().getMobile();
                        } else {
                            ll_no.setVisibility(View.VISIBLE);
                            ll_yes.setVisibility(View.GONE);
                        }

                        if (page == 1) {
                            // A fresh first page replaces the earlier items instead of adding to
                            // them.
                            addAll.clear();
                        }
                        if (teamInfo != null && teamInfo.getData().getTeam().size() > 0) {
                            ll_listitem.setVisibility(View.VISIBLE);
                            addAll.addAll(teamInfo.getData().getTeam());
                            adapter.setDatas(addAll);
                        } else if (page == 1) {
                            ll_listitem.setVisibility(View.GONE);
                        }
                        // Load-more is turned off as soon as a page comes back empty. For example,
                        // if page 4 returns no members, paging stops after page 3.
                        hotSRl.setEnableLoadMore(teamInfo != null && teamInfo.getData().getTeam().size() > 0);
                    }


                });

    }

    @OnClick({R.id.backIV, R.id.tv_mobile})
    public void onClick(View view) {
        mSession.getUserLogin();
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.tv_mobile:
                // mobile is null until a response with inviter info has been received, so an early
                // tap only shows a toast.
                if (mobile!=null){
                    Log.e("cbbc", "onClick: "+mobile);
                    showCallDialog(mobile);
                }else {
                    ToastUtil.showToast(mContext,"暂未获取到电话");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化titlebar
     */
    private void initTitleBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTV.setText("我的团队");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields by looking them up in the window's views. A required view
        // that is absent makes it throw.
        ButterKnife.bind(this);
    }

    /**
     * 显示打电话的提示
     */
    private void showCallDialog(final String mobile) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("联系客服");
        builder.setMessage("拨打这个号码" + mobile + "？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user.
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + mobile));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
        // An AlertDialog's buttons exist only after show, so their colours are set here and not on
        // the builder.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }
}
