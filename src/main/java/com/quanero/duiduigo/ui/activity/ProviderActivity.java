/*
 * Shows an identity-verification screen with two action buttons. The labels and click behaviour of
 * those buttons depend on a verification status fetched from the server. Each time the screen
 * resumes, getServer asks the API for the status, stores is_auth and auth_type, and restyles
 * tv_geren and tv_qiye. onClick later reads those same two fields to decide whether to open
 * PersonalActivity, open EnterpriseActivity, or just show a toast. Until the first successful
 * response both fields are 0, so clicks behave as they would for an unverified user.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Address;
import com.quanero.duiduigo.model.BaseConfig;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.utils.ProgressUtils;

import rx.Subscriber;

public class ProviderActivity extends BaseActivity {

    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.tv_qiye)
    TextView tv_qiye;
    @BindView(R.id.tv_geren)
    TextView tv_geren;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.ll_personal)
    LinearLayout ll_personal;
    @BindView(R.id.ll_enterprise)
    LinearLayout ll_enterprise;
    /**
     * Verification kind from the last successful status response. The code handles 1 and 2 as
     * separate cases, and other values fall through without changing the buttons.
     */
    private int auth_type;
    /**
     * Set to 1 when the server reports a completed verification. Any other value, including the
     * initial 0, takes the unverified branches in both getServer and onClick.
     */
    private int is_auth;

    /**
     * Needs no extras, because all of this screen's state is loaded from the server on resume.
     */
    public static void startApplyProviderActivity(Context context) {
        Intent intent = new Intent(context, ProviderActivity.class);
        context.startActivity(intent);
    }

    /**
     * Does the title bar and text setup once. Status loading is left to onResume so that it
     * repeats each time the user comes back to this screen.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();
        initContent();
    }

    /**
     * On code 0, copies is_auth and auth_type into the fields and then restyles the buttons. Any
     * other code shows the server message as a toast and leaves both the fields and the buttons
     * unchanged.
     */
    private void getServer() {

        ApiClient.getApi().isAuth().subscribe(new Subscriber<BaseResponse<Address>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors surface only as a toast of the exception text, and the fields keep their
                // previous values.
                ShowMessage.showToast(mContext, e.toString());
            }

            @Override
            public void onNext(BaseResponse<Address> addressBaseResponse) {
                ProgressUtils.dismiss();
                if (addressBaseResponse.getCode() == 0) {
                    // Stored before the UI branch, so onClick acts on the same status that the
                    // buttons display.
                    is_auth = addressBaseResponse.getData().getIs_auth();
                    auth_type = addressBaseResponse.getData().getAuth_type();
                    Log.e("xcxcvcxv", "onNext: "+is_auth + "  " +auth_type);
                    // Example: is_auth 1 with auth_type 2 marks tv_qiye as verified and hides
                    // tv_geren. is_auth 1 with an auth_type other than 1 or 2 leaves both buttons
                    // exactly as they were.
                    if (is_auth == 1){//已进行过认证
                        if (auth_type == 1){//个人认证
                            tv_geren.setText("已认证");
                            tv_geren.setBackground(getResources().getDrawable(R.drawable.bg_expand));
                            tv_geren.setTextColor(getResources().getColor(R.color.white));
                            tv_qiye.setBackground(getResources().getDrawable(R.drawable.bg_expand));
                            tv_qiye.setText("去认证");
                            tv_qiye.setTextColor(getResources().getColor(R.color.white));
                        }else if (auth_type == 2){//企业认证
                            tv_qiye.setBackground(getResources().getDrawable(R.drawable.bg_expand));
                            tv_qiye.setText("已认证");
                            tv_qiye.setTextColor(getResources().getColor(R.color.white));
                            // Nothing in this class makes tv_geren visible again, so it stays
                            // hidden for the rest of this activity instance.
                            tv_geren.setVisibility(View.GONE);
                        }
                    }else {//未进行过认证
                        tv_geren.setText("去认证");
                        tv_geren.setBackground(getResources().getDrawable(R.drawable.bg_expand));
                        tv_geren.setTextColor(getResources().getColor(R.color.white));
                        tv_qiye.setBackground(getResources().getDrawable(R.drawable.bg_expand));
                        tv_qiye.setText("去认证");
                        tv_qiye.setTextColor(getResources().getColor(R.color.white));
                    }
                }else {
                    ShowMessage.showToast(mContext, addressBaseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Fixed explanatory texts, where the leading full-width spaces act as paragraph indents.
     */
    private void initContent() {
        name.setText("　　 兑兑购已对接《国家企业信用公示系统》，如果信息属实则会认证通过，如果冒充其他企业，您将承担法律责任。");
        name1.setText("　　 实名认证的用户，可以获得更高的信誉积分，享受更高的信用Q贝。");
    }

    /**
     * Refreshing here means a status change made in PersonalActivity or EnterpriseActivity shows
     * up when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getServer();
    }

    private void initTitleBar() {
        // Makes the status bar translucent so the title bar background set below shows behind it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTV.setText("身份认证");
        titleTV.setTextColor(getResources().getColor(R.color.white));
        titleTV.setTextSize(18f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_provider;
    }

    @OnClick({R.id.backIV, R.id.nextTV, R.id.tv_qiye, R.id.tv_geren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            // Opens the help page URL taken from the session's base config. If no config has been
            // loaded yet, the click does nothing.
            case R.id.nextTV:
                Session.getSession();
                BaseConfig baseConfig = mSession.getBaseConfig();
                if (baseConfig != null) {
                    WebViewActivity.showH5(this, baseConfig.getApply_sp_help());
                }
                break;
            // Opens PersonalActivity unless the user is verified with an auth_type other than 1,
            // in which case only a toast appears. Every launch from this screen passes isAuth as
            // false.
            case R.id.tv_qiye:
                if (is_auth == 1){//已进行过认证
                    if (auth_type == 1){//个人认证
                        Intent intent = new Intent(this, PersonalActivity.class);
                        intent.putExtra("isAuth", false);
                        startActivity(intent);
                    }else {
                        ShowMessage.showToast(mContext, "您已认证成功");
                    }
                }else {//未进行过认证
                    Intent intent = new Intent(this, PersonalActivity.class);
                    intent.putExtra("isAuth", false);
                    startActivity(intent);
                }

                break;
            // Opens EnterpriseActivity only when the user is not yet verified. Verified with
            // auth_type 1 gives a toast, and verified with any other type does nothing.
            case R.id.tv_geren:
                if (is_auth == 1){//已进行过认证
                    if (auth_type == 1){//个人认证
                        ShowMessage.showToast(mContext, "您已认证成功");
                    }
                }else {//未进行过认证
                    Intent intent = new Intent(this, EnterpriseActivity.class);
                    intent.putExtra("isAuth", false);
                    startActivity(intent);
                }
                break;
        }

    }

}
