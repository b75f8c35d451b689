/*
 * Shows three labelled lines of web sign-in details, exactly as the caller passed them.
 */
package com.quanero.duiduigo.views;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ralvonia.ui.window.BaseDialog;
import com.quanero.duiduigo.R;

/**
 * Shows where and with which account and password the user signs in on the web; "确定" closes it.
 */
public class PasswordCenterDialog extends BaseDialog {
    private String url;
    private String mobile;
    private String password;

    /**
     * Each value is joined to its label by string concatenation, so a null argument shows as the
     * text null.
     */
    public PasswordCenterDialog(Activity activity, String url, String mobile, String password) {
        super(activity);
        this.url = url;
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.urlTv)).setText("登录地址：" + url);
        ((TextView) findViewById(R.id.mobileTv)).setText("账号：" + mobile);
        ((TextView) findViewById(R.id.passwordTv)).setText("密码：" + password);
        // Only closes the dialog; nothing is reported back to the caller.
        findViewById(R.id.okBT).setOnClickListener(view -> dismiss());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_password_center;
    }
}
