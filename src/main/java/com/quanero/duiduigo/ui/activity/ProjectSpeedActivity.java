/*
 * Shows one project's progress entries in a paged list, loaded from the server with the project id
 * passed in the starting Intent. initViews reads the id, sets up the title bar, list and refresh
 * layout, then requests page 1. Each load-more bumps page and requests again; onNext clears the
 * list on page 1 and appends otherwise, while onError rolls page back. The more-menu popup is
 * built on the first tap of nextIV and reused, sliding in on show and being dismissed only when
 * its slide-out animation ends. A result code of 100 from a child screen, or a successful comment,
 * resets page to 1 and reloads.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.DensityUtil;
import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ProjectSpeed;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ProjectSpeedListAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.quanero.duiduigo.views.ProCommentBottomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ProjectSpeedActivity extends BaseActivity implements ProCommentBottomDialog.OnCommentSuccessListener{

    /**
     * Opening the screen through this puts the project id in the "id" extra that handleIntent
     * reads; without that extra, id falls back to 0.
     */
    public static void startProjectSpeedActivity(Context context, int id) {
        Intent intent = new Intent(context, ProjectSpeedActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 1-based page index sent with each request. It is raised before a load-more request and
     * lowered again if that request fails, so the next pull-up asks for the same page.
     */
    private int page = 1;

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
    @BindView(R.id.projectIv)
    CircleImageView projectIv;
    @BindView(R.id.projectNameTv)
    TextView projectNameTv;
    @BindView(R.id.providerNameTV)
    TextView providerNameTV;
    @BindView(R.id.projectSpeedRlv)
    RecyclerView projectSpeedRlv;
    @BindView(R.id.statusTv)
    TextView statusTv;
    @BindView(R.id.proNumTv)
    TextView proNumTv;
    @BindView(R.id.proidTv)
    TextView proidTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.contentSLV)
    NestedScrollView contentSLV;

    /**
     * Project id from the Intent. It is sent with every request and passed on to the add-progress
     * and choose-person screens.
     */
    private int id;
    /**
     * Rows gathered across all loaded pages. The adapter is handed this list again after each
     * response.
     */
    private List<ProjectSpeed.SpeedListBean> speedListBeanList = new ArrayList<>();
    private ProjectSpeedListAdapter projectSpeedListAdapter;
    /**
     * Set only when the popup is first built in showNote. The animation methods use noteContentLl
     * and so assume the popup already exists.
     */
    private View notebgView;
    private View noteContentLl;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Order matters: id must be read before the request, and the list and refresh layout must
        // exist before a response can reach them.
        handleIntent();
        initTitleBar();
        initContentList();
        initRefreshLayout();
        getDataFromServer();
    }

    private void initRefreshLayout() {
        // Load-more starts enabled. onNext turns it off once a page comes back without rows.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableScrollContentWhenLoaded(false);
        // page is raised before the request so the request asks for the next page. onError
        // restores it on failure.
        refreshLayout.setOnLoadMoreListener((refreshlayout) -> {
            page++;
            getDataFromServer();
        });
    }

    private void initContentList() {
        // The adapter starts with no data; rows arrive through setDatas in onNext.
        projectSpeedListAdapter = new ProjectSpeedListAdapter(this, R.layout.item_project_speed, null);
        projectSpeedRlv.setLayoutManager(new LinearLayoutManager(this));
        projectSpeedRlv.setAdapter(projectSpeedListAdapter);
        // A tap records the row's position in the adapter and redraws every row, so the marked row
        // moves to the tapped one.
        projectSpeedListAdapter.setOnItemClickListener((parent,itemView,viewHolder,position,bean)->{
            projectSpeedListAdapter.setThisPosition(position);
            projectSpeedListAdapter.notifyDataSetChanged();
        });
    }

    private void initTitleBar() {
        titleTV.setText("项目进度");
        nextIV.setImageResource(R.mipmap.icon_more_pro);
        nextIV.setVisibility(View.VISIBLE);
    }

    private void handleIntent() {
        // Gives 0 when the extra is missing.
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_speed;
    }

    /**
     * Runs on every response, so later pages also refresh the header. The provider line is hidden
     * when the name is null or empty, while the name, period and number lines are always shown.
     */
    private void initContent(ProjectSpeed speed) {
        String providerName = speed.getProvider_name();
        String proName = speed.getProject_name();
        String begin_time = speed.getBegin_time();
        String end_time = speed.getEnd_time();
        String sn = speed.getSn();
        projectNameTv.setText("项目名称：" + proName);
        providerNameTV.setText("服务商：" + providerName);
        providerNameTV.setVisibility(TextUtils.isEmpty(providerName) ? View.GONE : View.VISIBLE);
        proidTv.setText("项目周期：" + begin_time + " 至 " + end_time);
        proNumTv.setText("项目编号：" + sn);
    }

    /**
     * Sends the id and the current page, maps the raw response through ApiClient::map and handles
     * the result in the subscriber below. The page value is read when the request is built, so
     * callers set page before calling.
     */
    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("page", page);
        ApiClient.getApi().projectSpeed(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<ProjectSpeed>() {
                    @Override
                    public void onCompleted() {
                        // onLoad is called on both the success and the error path, so the layout
                        // leaves its loading state either way.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);

                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        // Only pages after the first are rolled back. For example, if loading page
                        // 3 fails, page returns to 2 and the next pull-up asks for page 3 again.
                        if (page > 1) {
                            page--;
                        }
                        ShowMessage.showToast(ProjectSpeedActivity.this, "加载失败");
                    }

                    @Override
                    public void onNext(ProjectSpeed projectSpeed) {
                        // Page 1 replaces the list, while any later page appends to it. Reloads
                        // from onActivityResult and onCommentSuccess reset page to 1 first,
                        // so they replace the list.
                        if (page==1){
                            speedListBeanList.clear();
                        }
                        if (projectSpeed!=null){
                            List<ProjectSpeed.SpeedListBean> speedListBeans = projectSpeed.getSpeed_list();
                            if (speedListBeans != null) {
                                speedListBeanList.addAll(speedListBeans);
                            }
                            initContent(projectSpeed);
                            projectSpeedListAdapter.setDatas(speedListBeanList);
                            // Load-more stays on only while the last page had at least one row. An
                            // empty or missing speed_list ends paging until a reload.
                            refreshLayout.setEnableLoadMore(speedListBeans != null && speedListBeans.size() > 0);
                        }
                    }
                });
    }


    @OnClick({R.id.backIV,R.id.addSpeedTv,R.id.nextIV})
    public void onClick(View view) {
        // This local id shadows the field, which is why the project id is read below as this.id.
        int id = view.getId();
        switch (id) {
            case R.id.addSpeedTv:
                AddProSpeedActivity.startAddProSpeedActivity(ProjectSpeedActivity.this,this.id);
                break;
            case R.id.backIV:
                finish();
                break;
            case R.id.nextIV:
                // nextIV toggles the menu: it opens the menu when the menu has never been built or
                // is hidden, and otherwise plays the slide-out animation, which then dismisses it.
                if (noteDialog != null) {
                    if (!noteDialog.isShowing()) {
                        showNote();
                    } else {
                        showNoteOutAnim();
                    }
                } else {
                    showNote();
                }
                break;
        }
    }

    /**
     * Null until the first tap on nextIV; after that it is built once and reused.
     */
    private PopupWindow noteDialog;
    //显示更多菜单弹窗
    private void showNote() {
        if (noteDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.include_note_sped, null);
            // The popup is sized to the whole screen so the notebgView behind the menu can catch
            // taps outside it and close the menu.
            final int screenWidth = DensityUtil.getScreenPixel(this)[0];
            int screenHeight = DensityUtil.getScreenPixel(this)[1];
            noteDialog = new PopupWindow(this);
            noteDialog.setWidth(screenWidth);
            noteDialog.setHeight(screenHeight);
            noteDialog.setContentView(view);
            noteDialog.setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.transparent)));
            noteContentLl = view.findViewById(R.id.noteContentLl);
            ViewGroup.LayoutParams layoutParams = noteContentLl.getLayoutParams();
            // The menu box takes 40% of the screen width and 18% of its height. On a 1080x1920
            // screen that is 432 by 345, since 345.6 is truncated by the int cast.
            layoutParams.width = (int) ((float)screenWidth*0.4f);
            layoutParams.height = (int)((float)screenHeight*0.18f);
            notebgView = view.findViewById(R.id.notebgView);
            notebgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNoteOutAnim();
                }
            });
            view.findViewById(R.id.line_look).setOnClickListener(view1 -> {
                ChooseProPersonActivity.startChooseProPersionActivity(ProjectSpeedActivity.this,this.id);
            });
            view.findViewById(R.id.line_phone).setOnClickListener(view2 -> {
                // Calling requires a logged-in user. Without one, the user sees a toast and is
                // sent to LoginActivity instead of the dial dialog.
                if (Session.getSession().getUserLogin() == null){
                    ShowMessage.showToast(this,"请登录后进行操作");
                    startActivity(new Intent(this,LoginActivity.class));
                    return;
                }
                final String phoneStr = "400-000000";
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("联系他们");
                builder.setMessage("拨打这个号码" + phoneStr + "？");
                builder.setPositiveButton("确定", (dialogInterface, i) -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneStr));
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                });
                builder.setNegativeButton("取消", null);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // getButton returns the dialog's buttons only after show() has created them, so
                // the colours are set after show.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            });
        }
        // Made visible again on every show, because the end of the slide-out animation hides it.
        notebgView.setVisibility(View.VISIBLE);
        // On API 24 and later, the height is reset to the space from the bottom of nextIV to the
        // bottom of the display. For example, with a 1920-pixel display and rect.bottom at 200,
        // the height becomes 1720. The -2dp offset tucks the popup slightly under the icon.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            nextIV.getGlobalVisibleRect(rect);
            int h = nextIV.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            noteDialog.setHeight(h);
            noteDialog.showAsDropDown(nextIV, 0, - DensityUtil.dip2px(this,2));
        } else {
            noteDialog.showAsDropDown(nextIV, 0, - DensityUtil.dip2px(this,2));
        }
        showNoteInAnim();
    }

    /**
     * The dismiss waits for the end of the animation so the slide-out can be seen. The listener is
     * attached right after the start, before the animation can finish.
     */
    private void showNoteOutAnim() {
        Animation outAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        noteContentLl.startAnimation(outAnim);
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                noteDialog.dismiss();
                notebgView.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * The listener here does nothing; only the slide-in itself matters.
     */
    private void showNoteInAnim() {
        Animation inAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        noteContentLl.startAnimation(inAnim);
        inAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 triggers a full reload from page 1; all other codes are ignored.
        if (resultCode == 100){
            page = 1;
            getDataFromServer();
        }

    }

    @Override
    public void onCommentSuccess() {
        // Resetting page to 1 makes onNext replace the list rather than append to it.
        page = 1;
        getDataFromServer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the popup window does not outlive the activity.
        if (noteDialog != null && noteDialog.isShowing()){
            noteDialog.dismiss();
        }
    }


}
