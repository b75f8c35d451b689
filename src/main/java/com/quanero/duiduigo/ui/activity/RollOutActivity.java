/*
 * Runs a transfer in steps that share state through two fields. initViews fetches the balance into
 * useable_amount and the balance label. tv_lookup asks for the name behind the typed mobile and
 * records that mobile in lookedUpMobile. tv_tixian checks the form against both fields and opens
 * the payment code screen for a result. onActivityResult then calls transfer, which posts the
 * form's mobile, amount and name.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.ToastUtil;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Address;
import com.quanero.duiduigo.model.ZiJinInfo;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.utils.ConvertUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 转出: moves money from the balance to another user found by mobile number, after a name lookup,
 * a balance check and the payment code confirmation.
 */
public class RollOutActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.et_model)
    EditText et_model;
    @BindView(R.id.et_name)
    TextView et_name;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.par)
    TextView par;

    /**
     * The balance as the server sent it; null until fundCommand answers.
     */
    private String useable_amount;

    /**
     * The mobile number whose name is shown in et_name; null until a lookup succeeds.
     */
    private String lookedUpMobile;

    public static void startMyFanacingActivity(Context context) {
        context.startActivity(new Intent(context, RollOutActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_roll_out;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("余额转出");
        titleTV.setTextColor(getResources().getColor(R.color.white));
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        // Until this answers with code 0, useable_amount stays null, so tv_quanbu fills nothing
        // and the balance check has no server figure to compare against.
        ApiClient.getApi().fundCommand().subscribe(new Subscriber<BaseResponse<ZiJinInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ShowMessage.showToast(mContext, e.toString());
            }

            @Override
            public void onNext(BaseResponse<ZiJinInfo> result) {
                // Only code 0 carries data; any other code shows the server's message and leaves
                // the label unchanged.
                if (result.getCode() == 0) {
                    useable_amount = result.getData().getAmount();
                    par.setText("可用余额" + useable_amount + "元");
                } else {
                    ShowMessage.showToast(mContext, result.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.backIV, R.id.tv_lookup, R.id.tv_quanbu, R.id.tv_tixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.tv_lookup:
                Map<String, Object> map = new HashMap<>();
                // The mobile is captured in a final local, so the callback records the number that
                // was actually sent, even if the field is edited while the request runs.
                final String mobile = et_model.getText().toString();
                map.put("s_mobile", mobile);
                ApiClient.getApi().getNameByMobile(map).subscribe(new Subscriber<BaseResponse<Address>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowMessage.showToast(mContext, e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse<Address> result) {
                        // lookedUpMobile changes only on success, so a failed lookup keeps any
                        // earlier name and number. The server's message is shown in both cases.
                        if (result.getCode() == 0) {
                            et_name.setText(result.getData().name);
                            lookedUpMobile = mobile;
                        }
                        ShowMessage.showToast(mContext, result.getMsg());
                    }
                });
                break;
            case R.id.tv_quanbu:
                if (useable_amount != null) {
                    et_amount.setText(useable_amount);
                }
                break;
            case R.id.tv_tixian:
                if (TextUtils.isEmpty(et_model.getText().toString())) {
                    ToastUtil.showToast(mContext, "请输入手机号");
                    return;
                }
                // The transfer is blocked unless the field still holds the number last looked up.
                // For example, after looking up one number and then typing another, the equals
                // check fails and the user must look up again, so the name shown matches the
                // number being sent.
                if (TextUtils.isEmpty(et_name.getText().toString())
                        || !et_model.getText().toString().equals(lookedUpMobile)) {
                    ToastUtil.showToast(mContext, "请先查询收款人姓名");
                    return;
                }
                // The amount must be above zero; input such as "0" or "-5" stops here.
                double amount = ConvertUtil.convertToDouble(et_amount.getText().toString(), 0);
                if (amount <= 0) {
                    ToastUtil.showToast(mContext, "请输入转出金额");
                    return;
                }
                // Compares the amount with the balance from fundCommand. With 100.00 available,
                // 150 is refused with 余额不足, while 80 goes on to the payment code screen.
                if (ConvertUtil.convertToDouble(useable_amount, 0) < amount) {
                    ToastUtil.showToast(mContext, "余额不足，请重新输入");
                    return;
                }
                // the payment code screen confirms the transfer before it is sent, as for Q贝
                Intent intent = new Intent(this, PaymentCodeActivity.class);
                // onActivityResult acts only on request code 99, so the transfer waits for this
                // screen's answer rather than being sent here.
                intent.putExtra("type", 2);
                startActivityForResult(intent, 99);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, sends nothing and leaves the
        // form as it is.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            transfer();
        }
    }

    /**
     * Reads the three fields when the payment code screen returns, so the request carries whatever
     * the form holds at that moment.
     */
    private void transfer() {
        Map<String, Object> map = new HashMap<>();
        map.put("s_mobile", et_model.getText().toString());
        map.put("s_amount", et_amount.getText().toString());
        map.put("s_name", et_name.getText().toString());
        // The loading indicator is dismissed in both onError and onNext, so it comes down whether
        // the request fails or answers.
        showLoading();
        ApiClient.getApi().amountTrans(map).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                ShowMessage.showToast(mContext, e.toString());
            }

            @Override
            public void onNext(BaseResponse<String> result) {
                dismissLoading();
                ShowMessage.showToast(mContext, result.getMsg());
                // Only a code 0 result closes the screen. Otherwise the message is shown and the
                // form stays open for another try.
                if (result.getCode() == 0) {
                    finish();
                }
            }
        });
    }
}
