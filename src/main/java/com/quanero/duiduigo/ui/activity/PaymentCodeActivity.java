/*
 * Runs a short step sequence for the six-digit payment password. The "type" extra sets the title
 * and the first step: types 1 and 2 start by checking the current password, while 0 or a missing
 * extra goes straight to choosing a new one. showStep resets the field and labels for a step, and
 * next validates the entry and advances step. In type 2 a successful confirmTansPwd closes the
 * screen with RESULT_OK; in type 1 a successful checkTansPwd moves on to the new-password steps.
 * The new password stays in newPassword until the repeat entry matches, and only then is
 * addTansPwd called.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.network.core.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付密码: sets the payment (transaction) password (no "type"), changes it once the current one is
 * checked (type 1), or confirms a transfer with it (type 2, answering RESULT_OK).
 */
public class PaymentCodeActivity extends BaseActivity {
    /**
     * Values held in step; showStep uses them to pick the prompt text and next uses them to choose
     * its branch.
     */
    private static final int STEP_CURRENT = 0;
    private static final int STEP_NEW = 1;
    private static final int STEP_REPEAT = 2;
    private int type;
    private int step;
    private String newPassword;
    private TextView tipTv;
    private TextView nextTv;
    private EditText passwordEt;

    public static void startMyFanacingActivity(Context context) {
        context.startActivity(new Intent(context, PaymentCodeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_code;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tipTv = findViewById(R.id.tv_tip);
        nextTv = findViewById(R.id.tv_next);
        passwordEt = findViewById(R.id.et_password);
        findViewById(R.id.backIV).setOnClickListener(v -> finish());
        nextTv.setOnClickListener(v -> next());
        // A missing extra gives 0, which starts at STEP_NEW; every other value starts at
        // STEP_CURRENT.
        type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.titleTV)).setText(type == 2 ? "验证支付密码" : type == 1 ? "修改支付密码" : "设置支付密码");
        showStep(type == 0 ? STEP_NEW : STEP_CURRENT);
    }

    private void showStep(int step) {
        this.step = step;
        // Clearing the field on every step change keeps the previous entry from being submitted
        // again as the next step's value.
        passwordEt.setText("");
        tipTv.setText(step == STEP_CURRENT ? "请输入当前支付密码" : step == STEP_NEW ? "请设置6位数字支付密码" : "请再次输入支付密码");
        // Type 2 finishes after its first step, so its button shows the final label there.
        nextTv.setText(step == STEP_REPEAT || type == 2 ? "确定" : "下一步");
    }

    private void next() {
        String password = passwordEt.getText().toString();
        // Only exactly six digits pass. For example "12345" or "12a456" shows the toast and leaves
        // step unchanged.
        if (!password.matches("\\d{6}")) {
            ShowMessage.showToast(this, "请输入6位数字支付密码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("password", password);
        if (step == STEP_CURRENT) {
            (type == 2 ? ApiClient.getApi().confirmTansPwd(map) : ApiClient.getApi().checkTansPwd(map))
                    .map(ApiClient::map)
                    .subscribe(s -> {
                        if (type == 2) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showStep(STEP_NEW);
                        }
                    }, e -> ShowMessage.showToast(this, e.getMessage()));
        } else if (step == STEP_NEW) {
            // Kept only in memory so the repeat step can compare against it.
            newPassword = password;
            showStep(STEP_REPEAT);
        } else if (!password.equals(newPassword)) {
            ShowMessage.showToast(this, "两次输入的密码不一致");
            // On a mismatch the user goes back to STEP_NEW, so both entries must be typed again.
            showStep(STEP_NEW);
        } else {
            ApiClient.getApi().addTansPwd(map).subscribe(response -> {
                ShowMessage.showToast(this, response.getMsg());
                // The server message is shown whatever the result; only code 0 closes the screen.
                if (response.getCode() == 0) {
                    finish();
                }
            }, e -> ShowMessage.showToast(this, e.getMessage()));
        }
    }
}
