/*
 * Shows the user's fund summary: a white title over an image-backed bar, and four balance text
 * views that are refilled from the fundCommand call every time the activity resumes. The same
 * response stores is_trans_pwd, which onClick reads to route three of the taps. When that flag is
 * 0, an InputOrderDeleDialog opens and its setNum1 callback starts PaymentCodeActivity; otherwise
 * the tap goes straight to its own screen. View fields and the click handler are wired by
 * ButterKnife.bind(this) in onCreate.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ZiJinInfo;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.views.InputOrderDeleDialog;

import rx.Subscriber;

public class MyFanacingActivity extends BaseActivity {
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.shadowView)
    ImageView shadowView;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backIV1)
    ImageView backIV1;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextIv1)
    ImageView nextIv1;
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
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.tv_zhuanchu)
    TextView tv_zhuanchu;
    @BindView(R.id.tv_qb)
    TextView tv_qb;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.qb_amount)
    TextView qb_amount;
    @BindView(R.id.frozen_qb_amount)
    TextView frozen_qb_amount;
    @BindView(R.id.frozen_amount)
    TextView frozen_amount;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;

    /**
     * Static entry point whose Intent carries no extras, so everything the screen shows comes from
     * the fundCommand response.
     */
    public static void startMyFanacingActivity(Context context) {
        Intent intent = new Intent(context, MyFanacingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fanacing;
    }

    /**
     * Sets up the title bar only; balances are requested in onResume, not here.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTiltleBar();
        initContentList();
        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDataFromServe();
    }

    private void initRefreshLayout() {

    }

    private void initContentList() {

    }

    private void initTiltleBar() {
        titleTV.setText("资金管理");
        titleTV.setTextColor(getResources().getColor(R.color.white));
        // Alpha 0 leaves the status bar untinted, so the titlebarLl background set below shows
        // through it.
        StatusBarUtil.setTranslucentForImageView(this,0,null);

        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
    }

    /**
     * Flag from the last successful fundCommand response. It stays 0 until one arrives, so taps
     * made before then take the dialog branch in onClick.
     */
    private int is_trans_pwd;

    private void getDataFromServe() {
        // Each call starts a new request, and its success lands in onNext, which rewrites the
        // balance views.
        ApiClient.getApi().fundCommand().subscribe(new Subscriber<BaseResponse<ZiJinInfo>>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                // Network or parsing failures show the throwable's toString, which includes its
                // class name, and leave the previous balances on screen.
                ShowMessage.showToast(mContext,e.toString());
            }
            @Override
            public void onNext(BaseResponse<ZiJinInfo> zjinfo) {
                // Only code 0 counts as success. Any other code shows the server's msg and leaves
                // is_trans_pwd and all four views unchanged.
                if (zjinfo.getCode() == 0){
                    is_trans_pwd = zjinfo.getData().getIs_trans_pwd();
                    // amount is written only when present, so a null keeps the prior text; the
                    // other three balances are written without that check.
                    if (zjinfo.getData().getAmount() != null){
                        amount.setText(zjinfo.getData().getAmount());
                    }
                    frozen_amount.setText(zjinfo.getData().getFrozen_amount());
                    // Appending "" turns whatever type getFrozen_qb_amount returns into text
                    // before it is set.
                    frozen_qb_amount.setText(zjinfo.getData().getFrozen_qb_amount()+"");
                    qb_amount.setText(zjinfo.getData().getQb_amount());
                }else {
                    ShowMessage.showToast(mContext,zjinfo.getMsg());
                }
            }
        });
    }
    /**
     * Each id listed here is wired in the MyFanacingActivity_ViewBinding constructor to call this
     * method, so a new clickable view must appear in both places.
     */
    @OnClick({R.id.backIV, R.id.impowerRl,R.id.relevancyTv,R.id.tv_zhuanchu,R.id.tv_qb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.impowerRl:
                // With the flag at 0, the dialog's setNum1 opens PaymentCodeActivity and setNum
                // does nothing. With any other value, the tap opens AccountSetupActivity.
                if (is_trans_pwd == 0){
                    new InputOrderDeleDialog(this) {
                        @Override
                        protected void setNum() {
                        }
                        @Override
                        protected void setNum1() {
                            PaymentCodeActivity.startMyFanacingActivity(mContext);
                        }
                    }.show();
                }else {
                    Intent intent = new Intent(mContext, AccountSetupActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.relevancyTv:
                MyPointsActivity.startMyPointsActivity(mContext);
                break;
            case R.id.tv_qb:
                // Same gate as impowerRl, but a nonzero flag leads to QbayOutActivity.
                if (is_trans_pwd == 0){
                    new InputOrderDeleDialog(this) {
                        @Override
                        protected void setNum() {
                        }
                        @Override
                        protected void setNum1() {
                            PaymentCodeActivity.startMyFanacingActivity(mContext);
                        }
                    }.show();
                }else {
                    QbayOutActivity.startMyFanacingActivity(mContext);
                }
                break;
            case R.id.tv_zhuanchu:
                // Same gate again; a nonzero flag opens RollOutActivity.
                if (is_trans_pwd == 0){
                    new InputOrderDeleDialog(this) {
                        @Override
                        protected void setNum() {
                        }
                        @Override
                        protected void setNum1() {
                            PaymentCodeActivity.startMyFanacingActivity(mContext);
                        }
                    }.show();
                }else {
                    RollOutActivity.startMyFanacingActivity(mContext);
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler against this activity's window by
        // building a MyFanacingActivity_ViewBinding for it.
        ButterKnife.bind(this);
    }


}
