/*
 * Reads a phone number plus either an SMS code or a password, checks them, posts them to the login
 * endpoint and, on success, stores the returned user and closes. The WeChat path sends an auth
 * request. The WeChat app's reply comes back through onNewIntent, where handleIntent dispatches it
 * to onResp. onResp trades the auth code for a login and builds a UserLogin from the result. Both
 * paths end in signedIn or failed, which dismiss the loading dialog shown just before the request.
 * wxApi is set up in initViews and must exist before wxLogin or onNewIntent run.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.VertifyUtils;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.UserLogin;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.utils.ConstantValues;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录: phone with an SMS code or the password, or WeChat. The answer is kept in Session as the
 * UserLogin the other screens check, then the screen goes back to the one that opened it.
 */
public class LoginActivity extends BaseActivity implements IWXAPIEventHandler {
    private EditText mobileEt;
    private EditText codeEt;
    private EditText passwordEt;
    private View codeLl;
    private TextView switchTv;
    /**
     * Starts false, so the screen opens in code mode; the switch flips it and login() reads it to
     * pick which field to send.
     */
    private boolean byPassword;
    private IWXAPI wxApi;

    public static void startLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mobileEt = findViewById(R.id.et_mobile);
        codeEt = findViewById(R.id.et_code);
        passwordEt = findViewById(R.id.et_password);
        codeLl = findViewById(R.id.ll_code);
        switchTv = findViewById(R.id.tv_switch);
        findViewById(R.id.backIV).setOnClickListener(v -> finish());
        findViewById(R.id.tv_get_code).setOnClickListener(v -> getCode());
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
        findViewById(R.id.tv_wx_login).setOnClickListener(v -> wxLogin());
        switchTv.setOnClickListener(v -> {
            byPassword = !byPassword;
            codeLl.setVisibility(byPassword ? View.GONE : View.VISIBLE);
            passwordEt.setVisibility(byPassword ? View.VISIBLE : View.GONE);
            switchTv.setText(byPassword ? "验证码登录" : "密码登录");
        });
        // Created and registered with the same ConstantValues.APP_ID; wxLogin and onNewIntent both
        // use this instance.
        wxApi = WXAPIFactory.createWXAPI(this, ConstantValues.APP_ID, true);
        wxApi.registerApp(ConstantValues.APP_ID);
    }

    /**
     * Only asks the server to send a code; the code is typed into codeEt and checked later by
     * login().
     */
    private void getCode() {
        String mobile = mobileEt.getText().toString().trim();
        // When the check fails the method returns early and no request goes out.
        if (!VertifyUtils.vertifyPhone(this, mobile)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // A reply with a code other than 1 shows the server's message; a call that fails outright
        // shows the generic send-failed text.
        ApiClient.getApi().sms(map).subscribe(response -> {
            // sms answers 1 when the code is sent
            ShowMessage.showToast(this, response.getCode() == 1 ? getString(R.string.send_code_success) : response.getMsg());
        }, e -> ShowMessage.showToast(this, getString(R.string.send_code_failed)));
    }

    /**
     * The request always has mobile, plus exactly one of password or code depending on byPassword.
     */
    private void login() {
        String mobile = mobileEt.getText().toString().trim();
        if (!VertifyUtils.vertifyPhone(this, mobile)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        if (byPassword) {
            // Unlike the mobile and code fields the password is not trimmed, so leading or
            // trailing spaces count toward the 6-20 check.
            String password = passwordEt.getText().toString();
            if (!VertifyUtils.vertifyPassword(this, password, "请输入密码", "请输入6-20位字符")) return;
            map.put("password", password);
        } else {
            String code = codeEt.getText().toString().trim();
            if (!VertifyUtils.vertifyPhoneCode(this, code)) return;
            map.put("code", code);
        }
        // The dialog appears only after validation passes; signedIn and failed both dismiss it.
        showLoading("登录中...");
        // Any error from the call or from ApiClient::map goes to failed; otherwise the mapped
        // UserLogin goes to signedIn.
        ApiClient.getApi().login(map).map(ApiClient::map).subscribe(this::signedIn, this::failed);
    }

    /**
     * Shared by the phone and WeChat paths; the user is stored before finish(), so the screen
     * returned to can already read it.
     */
    private void signedIn(UserLogin userLogin) {
        dismissLoading();
        mSession.setUserLogin(userLogin);
        ShowMessage.showToast(this, "登录成功");
        finish();
    }

    private void failed(Throwable e) {
        dismissLoading();
        ShowMessage.showToast(this, e.getMessage());
    }

    private void wxLogin() {
        // Without the client no auth request is sent.
        if (!wxApi.isWXAppInstalled()) {
            ShowMessage.showToast(this, "您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        wxApi.sendReq(req);
    }

    /**
     * WeChat's answer to the sign-in request, handed back to this screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the reply just delivered.
        setIntent(intent);
        // Parses the reply and calls back onReq or onResp on this screen.
        wxApi.handleIntent(intent, this);
    }

    /**
     * Requests started from WeChat are ignored here.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // A reply of another type, or a cancelled or denied auth (any errCode but ERR_OK), stops
        // here without calling the server.
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ShowMessage.showToast(this, "微信登录未完成");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The one-time auth code from WeChat is what the server turns into a session.
        map.put("code", ((SendAuth.Resp) resp).code);
        showLoading("登录中...");
        ApiClient.getApi().wxlogin(map).map(ApiClient::map).subscribe(wx -> {
            UserLogin userLogin = new UserLogin();
            // uid and huid both get the same number, converted with String.valueOf.
            userLogin.setUid(String.valueOf(wx.getUid()));
            userLogin.setHuid(String.valueOf(wx.getUid()));
            userLogin.setToken(wx.getToken());
            userLogin.setMobile(wx.getMobile());
            // signedIn finishes this screen first; the bind screen below is still started from
            // mContext and opens on top.
            signedIn(userLogin);
            // a WeChat account without a phone binds one first
            if (TextUtils.isEmpty(wx.getMobile())) {
                startActivity(new Intent(mContext, EditMobileActivity.class)
                        .putExtra("type", EditMobileActivity.EditType.TYPE_BIND).putExtra("uid", wx.getUid()));
            }
        }, this::failed);
    }
}
