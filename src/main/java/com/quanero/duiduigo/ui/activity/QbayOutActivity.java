/*
 * Shows a transfer form for Q贝 between users. It loads the user's usable balance and looks up a
 * recipient's name from a mobile number, then sends the transfer once a payment code screen
 * confirms it. On start, initViews shows progress, sets up the title bar, watches the amount field
 * and requests the balance, storing it in data and useable_amount. The submit button checks that
 * the mobile matches the last successful lookup and that the amount fits the balance, then opens
 * PaymentCodeActivity with request code 99. Only a RESULT_OK reply for that code reaches
 * getDataFromServe, which posts mobile, amount and name and closes the screen on success.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.ToastUtil;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Address;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.utils.ConvertUtil;
import com.quanero.duiduigo.utils.ProgressUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class QbayOutActivity extends BaseActivity {
    @BindView(R.id.backIV)
    ImageView                backIV;
    @BindView(R.id.backIV1)
    ImageView                backIV1;
    @BindView(R.id.backTV)
    TextView                 backTV;
    @BindView(R.id.backRL)
    RelativeLayout           backRL;
    @BindView(R.id.nextIV)
    ImageView                nextIV;
    @BindView(R.id.nextIv1)
    ImageView                nextIv1;
    @BindView(R.id.nextTV)
    TextView                 nextTV;
    @BindView(R.id.SenextTV)
    TextView                 SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout             nextRL;
    @BindView(R.id.titleIV)
    ImageView                titleIV;
    @BindView(R.id.titleTV)
    TextView                 titleTV;
    @BindView(R.id.secondTitleTv)
    TextView                 secondTitleTv;
    @BindView(R.id.titleRL)
    RelativeLayout           titleRL;
    @BindView(R.id.iv_search)
    ImageView                ivSearch;
    @BindView(R.id.titleSearchET)
    EditText                 titleSearchET;
    @BindView(R.id.searchTV)
    TextView                 searchTV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView                titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout             titleSearchLL;
    @BindView(R.id.titleDividerView)
    View                     titleDividerView;
    @BindView(R.id.titlebarLl)
    LinearLayout             titlebarLl;
    @BindView(R.id.statusBar)
    View                     statusBar;
    @BindView(R.id.et_model)
    EditText                 et_model;
    @BindView(R.id.et_sqb_amout)
    EditText                 et_sqb_amout;
    @BindView(R.id.tv_lookup)
    TextView                 tv_lookup;
    @BindView(R.id.tv_quanbu)
    TextView                 tv_quanbu;
    @BindView(R.id.tv_tixian)
    TextView                 tv_tixian;
    @BindView(R.id.text)
    TextView                 text;
    @BindView(R.id.par)
    TextView                 par;
    @BindView(R.id.lineView)
    View                     lineView;
    @BindView(R.id.shadowView)
    ImageView                shadowView;
    /**
     * Filled only by a successful name lookup, and its text is sent as s_name in the transfer
     * request.
     */
    @BindView(R.id.et_name)
    TextView                          et_name;
    /**
     * Balance string from the balance response; it stays null until that response arrives with
     * code 0, and while null the submit button returns without any message.
     */
    private String                    useable_amount;
    /**
     * Last successful balance response; the "all" button does nothing while it is null.
     */
    private Address                   data;
    // The mobile number whose name is shown in et_name; null until a lookup succeeds.
    private String                    lookedUpMobile;


    @Override
    protected void onResume() {
        super.onResume();
    }

    public static void startMyFanacingActivity(Context context) {
        context.startActivity(new Intent(context,QbayOutActivity.class));
    }

    /**
     * The progress shown here is dismissed only by the balance request's onNext or onError.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        ProgressUtils.show(mContext);
        initTiltleBar();
        initContentList();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        ApiClient.getApi().getAmount().subscribe(new Subscriber<BaseResponse<Address>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ProgressUtils.dismiss();
                ShowMessage.showToast(mContext, e.toString());
            }

            @Override
            public void onNext(BaseResponse<Address> result) {
                ProgressUtils.dismiss();


                // Code 0 is success; any other code shows the server message and leaves data and
                // useable_amount null, so submitting stays blocked.
                if (result.getCode() == 0) {
                    data = result.getData();
                    useable_amount = data.useable_qb_amount;
                    // The label shows the balance string exactly as received, placed between the
                    // fixed prefix and suffix.
                    par.setText("可用Q贝" + result.getData().useable_qb_amount + "元");
                } else {
                    ShowMessage.showToast(mContext, result.getMsg());
                }
            }
        });
    }



    private void initTiltleBar() {
        titleTV.setText("Q贝转账");
        titleTV.setTextColor(getResources().getColor(R.color.white));
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
    }


    private void initContentList() {

        et_sqb_amout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("zxczxcz", "beforeTextChanged: " + s);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("zxczxcz", "onTextChanged: " + s);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit first applies the enabled style and then switches to the gray disabled
                // style if the field is empty, so after any edit the button is enabled exactly
                // when the amount text is not empty.
                tv_tixian.setBackground(getResources().getDrawable(R.drawable.bg_expand));
                tv_tixian.setTextColor(getResources().getColor(R.color.white));

                if (s.length() == 0) {
                    tv_tixian.setEnabled(false);
                    tv_tixian.setBackgroundColor(getResources().getColor(R.color.color_hui));
                    tv_tixian.setTextColor(getResources().getColor(R.color.font_gray2));
                } else {
                    tv_tixian.setEnabled(true);
                }
            }
        });
    }

    /**
     * Reads the fields when the payment code screen reports success, not when the submit button
     * was pressed.
     */
    private void getDataFromServe() {
        Map<String, Object> map = new HashMap<>();
        map.put("s_mobile", et_model.getText().toString() + "");
        map.put("s_qb_amount", et_sqb_amout.getText().toString() + "");
        map.put("s_name", et_name.getText().toString() + "");
        ProgressUtils.show(mContext);
        ApiClient.getApi().qbTrans(map).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
                // On a non-zero code onNext leaves the progress showing, and this dismissal is
                // what hides it.
                ProgressUtils.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                ProgressUtils.dismiss();
                ShowMessage.showToast(mContext, e.toString());
            }

            @Override
            public void onNext(BaseResponse<String> result) {
                if (result.getCode() == 0) {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(mContext, result.getMsg());
                    // The screen closes only on success; on failure the form stays filled so the
                    // user can retry.
                    finish();
                } else {
                    ShowMessage.showToast(mContext, result.getMsg());
                }

            }
        });
    }

    @OnClick({R.id.backIV, R.id.tv_quanbu, R.id.tv_lookup, R.id.tv_tixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_lookup:
                Map<String, Object> map = new HashMap<>();
                // Captured as a final local so the callback records the number that was actually
                // queried, even if the field is edited while the request runs.
                final String mobile = et_model.getText().toString();
                map.put("s_mobile", mobile + "");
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

                        if (result.getCode() == 0) {
                            et_name.setText("" + result.getData().name);
                            // Records the number whose name is now shown; submit compares against
                            // this.
                            lookedUpMobile = mobile;


                            ShowMessage.showToast(mContext, result.getMsg());
                        } else {
                            ShowMessage.showToast(mContext, result.getMsg());
                        }

                    }
                });
                break;
            case R.id.backIV:
                finish();
                break;
            case R.id.tv_quanbu:

                if (data == null) {
                    break;
                }
                // Puts the full balance into the amount field, which also fires the text watcher
                // and enables the submit button.
                et_sqb_amout.setText(data.useable_qb_amount+"");
                break;
            case R.id.tv_tixian:

                if (TextUtils.isEmpty(et_model.getText().toString())) {
                    ToastUtil.showToast(mContext, "请输入手机号");
                    return;
                }
                // equals returns false while lookedUpMobile is null, so the user must look up
                // first. Changing the number after a lookup, for example from 13800000000 to
                // 13800000001, also blocks submit until a new lookup is done.
                if (!et_model.getText().toString().equals(lookedUpMobile)) {
                    ToastUtil.showToast(mContext, "请先查询收款人姓名");
                    return;
                }
                // The amount is parsed as an int with 0 as the fallback passed in, while the
                // balance below is parsed as a double. When both parse, a balance of 100.5 allows
                // 100 and refuses 101.
                int withdrawAmount = ConvertUtil.convertToInt(et_sqb_amout.getText().toString(), 0);

                if (useable_amount == null) {
                    return;
                }

                double withdrawAmoun1t = ConvertUtil.convertToDouble(useable_amount.toString(), 0.0);

                // Only an amount above the balance is refused, so an amount equal to the full
                // balance passes.
                if (withdrawAmoun1t < withdrawAmount) {
                    ToastUtil.showToast(mContext, "数额不足，请重新输入");
                    return;
                }
                // the payment code screen confirms the transfer before it is sent
                Intent intent  =new Intent(this,PaymentCodeActivity.class);
                intent.putExtra("type",2);
                // Request code 99 is the value onActivityResult matches before sending the
                // transfer.
                startActivityForResult(intent, 99);

                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The transfer is sent only when the payment code screen reports success.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            getDataFromServe();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Must contain every id bound above, since each @BindView is required and a missing one
        // makes binding throw.
        return R.layout.activity_qbay;
    }
}
