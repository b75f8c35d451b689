/*
 * Shows the agent's profile and profit figures, reloaded from the server on every resume, and
 * routes taps on its rows to web pages or other activities. The intent's type decides which of two
 * layout sections is visible. The server response also sets is_edit_area, is_best_level and its
 * message; onClick later reads these to decide whether editing the area or upgrading the agent
 * level goes ahead or only shows a toast. Most web targets are base URLs from the session config
 * with the user's huid appended as a uid query parameter.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ProjectSpeed;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.views.InputJiFenZhiFuDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Subscriber;

public class AgencyActivity extends BaseActivity {

    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.editArea)
    RelativeLayout editArea;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.headerIv)
    CircleImageView headerIv;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.nextIv1)
    ImageView nextIv1;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.tv_agent_history_sum_amount)
    TextView tvAgentHistorySumAmount;
    @BindView(R.id.shadowView)
    ImageView shadowView;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.tv_company_month_sum_amount)
    TextView tvCompanyMonthSumAmount;
    @BindView(R.id.tv_company_history_sum_amount)
    TextView tvCompanyHistorySumAmount;
    @BindView(R.id.agent_month_sum_amount)
    TextView agentMonthSumAmount;
    @BindView(R.id.frozen_amt)
    TextView frozenAmt;
    @BindView(R.id.frozen_amount)
    TextView frozenAmount;
    @BindView(R.id.frozen_qb_amount)
    TextView frozenQbAmount;
    @BindView(R.id.backIV1)
    ImageView backIV1;
    @BindView(R.id.rL_shanghu)
    RelativeLayout rLShanghu;
    @BindView(R.id.dailishang)
    TextView dailishang;
    @BindView(R.id.tv_agent_level)
    TextView tvAgentLevel;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.ll_no)
    LinearLayout ll_no;
    @BindView(R.id.ll_yes)
    LinearLayout ll_yes;
    /**
     * A value of 1 shows ll_yes and hides ll_no; any other value leaves both at their layout
     * defaults.
     */
    private int type;
    /**
     * Set to 1 by the server once the agent area has been edited. It starts at 0, but the editArea
     * row is made visible only after a successful load.
     */
    private int is_edit_area;
    /**
     * When 1, the upgrade row shows is_best_level_message instead of opening the upgrade page.
     */
    private int is_best_level;
    private String is_best_level_message;

    /**
     * Passes type through the intent; handleIntent reads it back with 0 as the default.
     */
    public static void startMineRequirementActivity(Context context, int type) {
        Intent intent = new Intent(context, AgencyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_requeirement;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Needs user info already stored in the session, since the nickname is read directly.
        tv_name.setText("你好    "+mSession.getUserInfo().getNick_name());
        handleIntent();
        initTitleBar();
        initContentList();
        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDataFromServer();
    }

    private void getDataFromServer() {
        // ApiClient.map unwraps the response into the ProjectSpeed passed to onNext.
        ApiClient.getApi().getProfit().map(ApiClient::map).subscribe(new Subscriber<ProjectSpeed>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, and the figures and flags keep their previous values.
                Log.e("vcvc", "onError: " + e.toString());
            }

            @Override
            public void onNext(ProjectSpeed s) {
                if (s != null) {
                    // String concatenation turns each value into text, so a null value would
                    // display as "null".
                    tvAgentHistorySumAmount.setText(""+s.getAgent_history_sum_amount());
                    tvCompanyMonthSumAmount.setText(""+s.getCompany_month_sum_amount());
                    tvCompanyHistorySumAmount.setText(""+s.getCompany_history_sum_amount());
                    agentMonthSumAmount.setText(""+s.getAgent_month_sum_amount());
                    tvAgentLevel.setText(""+s.getAgent_level());

                    is_edit_area = s.getIs_edit_area();
                    is_best_level = s.getIs_best_level();
                    is_best_level_message = s.getIs_best_level_message();
                    // Revealing the row only after the flags arrive means a tap on it sees the
                    // server's value for is_edit_area.
                    editArea.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void handleIntent() {
        type = getIntent().getIntExtra("type", 0);
        // Only type 1 switches the sections; the default of 0 keeps the layout's initial
        // visibility.
        if (type == 1) {
            ll_yes.setVisibility(View.VISIBLE);
            ll_no.setVisibility(View.GONE);
        }

    }

    private void initTitleBar() {
        // Sets a white title on a translucent status bar, over the image background.
        titleTV.setText("代理商资料");
        titleTV.setTextColor(getResources().getColor(R.color.white));
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
    }


    private void initRefreshLayout() {

    }

    private void initContentList() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this activity after super.onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.backIV, R.id.dailishang, R.id.editArea, R.id.rL_shanghu, R.id.rl_tuandui, R.id.rlagentup, R.id.shangye,R.id.rl_agentCode,R.id.rl_agentCard})
    public void onClick(View view) {
        // huid is read once for every branch, including back, so it needs a logged-in session.
        String huid = mSession.getUserLogin().getHuid();
        switch (view.getId()) {
            case R.id.rl_agentCard:
                ShopWebViewActivity.showH5(mContext, mSession.getBaseConfig().getAgentCard()+"?uid="+huid);
                break;
            case R.id.rl_agentCode:
                ShopWebViewActivity.showH5(mContext, mSession.getBaseConfig().getAgentCode()+"?uid="+huid);
                break;
            case R.id.backIV:
                finish();
                break;


            case R.id.editArea:
                // The area can be changed only once; after that a toast explains this instead of
                // opening the page.
                if (is_edit_area == 1) {
                    ToastUtil.showToast(mContext, "代理地址只能修改一次");
                } else {
                    WebViewActivity.showH5(mContext, mSession.getBaseConfig().editArea+"?uid="+huid);
                }
                break;
            case R.id.rL_shanghu:
                startActivity(new Intent(AgencyActivity.this, InviteTheMerchantsActivity.class));
                break;

            case R.id.dailishang:
                // An authenticated user (is_auth 1) goes straight to the agent application page.
                // Anyone else gets a dialog whose setNum action opens the provider application,
                // while setNum1 does nothing.
                if (mSession.getUserInfo().getIs_auth() == 1) {
                    HotRequirementWebViewActivity.showH5(mContext, mSession.getBaseConfig().getAgentApply()+"?uid="+huid);
                } else {
                    new InputJiFenZhiFuDialog(this) {
                        @Override
                        protected void setNum() {
                            ProviderActivity.startApplyProviderActivity(mContext);
                        }

                        @Override
                        protected void setNum1() {

                        }
                    }.show();
                }
                break;
            case R.id.rl_tuandui:
                WebViewActivity.showH5(mContext, mSession.getBaseConfig().getGetAgentProfit()+"?uid="+huid);
                break;
            case R.id.rlagentup:
                // An agent already at the top level sees the server's message; concatenating with
                // "" keeps a null message from reaching the toast as null.
                if (is_best_level == 1) {

                    ToastUtil.showToast(mContext, is_best_level_message + "");
                } else {
                    HotRequirementWebViewActivity.showH5(mContext, mSession.getBaseConfig().getAgentUp()+"?uid="+huid);
                }
                break;
            case R.id.shangye:
                // Opens the company profit page in the plain web view with the user's uid.
                WebViewActivity.showH5(mContext, mSession.getBaseConfig().getGetCompanyProfit()+"?uid="+huid);
                break;
            default:
                break;
        }
    }
}
