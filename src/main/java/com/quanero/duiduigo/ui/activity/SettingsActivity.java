/*
 * Offers account, feedback and logout entries. The logout button is shown only while mSession
 * reports a login, and this is checked again on every resume. A successful logout clears four
 * values in mSession and closes the screen.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.network.core.ApiClient;

/**
 * 设置: account and security (the payment password), feedback, and signing out, which clears the signed-in
 * user from Session.
 */
public class SettingsActivity extends BaseActivity {
    private View logoutTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        logoutTv = findViewById(R.id.tv_logout);
        findViewById(R.id.backIV).setOnClickListener(v -> finish());
        // Without a login, the account entry sends the user to LoginActivity instead of
        // AccountSetupActivity.
        findViewById(R.id.tv_account).setOnClickListener(v -> {
            if (mSession.isLogin()) {
                startActivity(new Intent(this, AccountSetupActivity.class));
            } else {
                LoginActivity.startLoginActivity(this);
            }
        });
        findViewById(R.id.tv_feedback).setOnClickListener(v -> FeedBackActivity.startFeedBackActivity(this));
        logoutTv.setOnClickListener(v -> logout());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume rather than once in initViews, so returning from the login screen
        // updates the button.
        logoutTv.setVisibility(mSession.isLogin() ? View.VISIBLE : View.GONE);
    }

    private void logout() {
        // The loading indicator is dismissed in both the success and the error callback.
        showLoading();
        ApiClient.getApi().logout().subscribe(response -> {
            dismissLoading();
            if (response.getCode() == 0) {
                // Login, user info, default address and address list are all cleared. A non-zero
                // code leaves them as they were and only shows the message.
                mSession.setUserLogin(null);
                mSession.setUserInfo(null);
                mSession.setDefaultAddress(null);
                mSession.setAddressList(null);
                ShowMessage.showToast(this, "已退出登录");
                finish();
            } else {
                ShowMessage.showToast(this, response.getMsg());
            }
        }, e -> {
            dismissLoading();
            ShowMessage.showToast(this, e.getMessage());
        });
    }
}
