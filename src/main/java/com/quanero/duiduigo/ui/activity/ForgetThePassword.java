/*
 * Screen where the user enters a mobile number, asks for a verification code, and then submits the
 * number with the code. getCode signs a request with the mobile number and a timestamp taken once
 * in initViews; on success it disables the code button and starts a one-second countdown that the
 * handler runs and that re-enables the button at the end. login checks that both inputs are
 * non-empty, sends them, and on a zero response code opens PaymentCodeActivity and closes this
 * screen. onDestroy drops any pending countdown message.
 */
package com.quanero.duiduigo.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.utils.MD5Utils;
import com.quanero.duiduigo.utils.SHA1;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ForgetThePassword extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; each id must exist in the layout with a compatible
     * view class or binding throws.
     */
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
    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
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
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.et_mobile)
    EditText mMobileEt;
    @BindView(R.id.ll_)
    LinearLayout ll;
    @BindView(R.id.et_code)
    EditText mCodeEt;
    @BindView(R.id.tv_get_code)
    TextView getCodeTv;
    @BindView(R.id.ll_11)
    LinearLayout ll11;
    @BindView(R.id.loginIv)
    TextView loginIv;

    /**
     * The only message kind the handler reacts to; any other what value is ignored.
     */
    private static final int MSG_TIME_COUNT = 0x01;

    /**
     * Created with the no-argument constructor while the activity is being built on the main
     * thread, so messages arrive there and may touch getCodeTv directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == MSG_TIME_COUNT) {

                // Each tick decrements first. Starting at 60, the button shows 60 right after a
                // successful request, then 59, 58 and so on down to 1, one second apart; the tick
                // that reaches 0 takes the else branch and does not reschedule.
                countTime--;
                if (countTime > 0) {
                    getCodeTv.setText(countTime + "s后重新发送");
                    handler.sendEmptyMessageDelayed(MSG_TIME_COUNT, 1000);
                } else {
                    // 重置
                    getCodeTv.setText("获取验证码");
                    getCodeTv.setEnabled(true);
                    // Restored so the next successful request starts again from 60.
                    countTime = 60;
                }
            }

        }
    };
    /**
     * Seconds left in the countdown, shared by getCode, which shows the starting value, and the
     * handler, which counts it down and resets it.
     */
    private int countTime = 60;
    /**
     * Milliseconds since the epoch as text, fixed in initViews; every code request from this
     * screen both sends and signs this same value.
     */
    private String time;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this,0,null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTV.setText("忘记密码");
        time = String.valueOf(System.currentTimeMillis());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetthepassword;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks views up in the activity's window, so binding must come after the
        // content view has been set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending countdown ticks so handleMessage does not run for a destroyed screen; the
        // second call clears anything else still queued on this handler.
        handler.removeMessages(MSG_TIME_COUNT);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Single entry for the three clickable views, reached through the binding class's listeners;
     * the view id picks the action, and any other id does nothing.
     */
    @OnClick({R.id.backIV, R.id.loginIv, R.id.tv_get_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.loginIv:
                login();
                break;
            case R.id.tv_get_code:
                getCode();
                break;
        }
    }

    /**
     * The inputs are only checked for emptiness, mobile first, then code; the first empty one
     * shows a toast and no request is sent.
     */
    private void login() {
        String mobile = mMobileEt.getText().toString();
        String code = mCodeEt.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ShowMessage.showToast(this, getResources().getString(R.string.input_mobile));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ShowMessage.showToast(this, getResources().getString(R.string.input_code));
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        // Only a zero response code acts: it opens PaymentCodeActivity and finishes this screen.
        // onCompleted and onError do nothing.
        ApiClient.getApi().checkMobileExist(params).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.getCode() == 0) {
                    PaymentCodeActivity.startMyFanacingActivity(mContext);
                    finish();
                }
            }
        });
    }

    /**
     * Needs only the mobile number; an empty one shows a toast before any request is built.
     */
    private void getCode() {
        String mobile = mMobileEt.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ShowMessage.showToast(this, getResources().getString(R.string.input_mobile));
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        // Sent as the integer 2 and written as type=2 in the signed text below, so the signed text
        // describes the values actually sent.
        param.put("type", 2);
        param.put("time", time);
        // The signed text lists key, mobile, time and type in that fixed order, using the same
        // mobile and time values as the params.
        String sign = "key=YOUR_SIGN_KEY&mobile=" + mobile + "&time=" + time + "&type=2";
        // The signature is the SHA-1 of the text, then the MD5 of that result, uppercased.
        String signature = MD5Utils.encode(SHA1.encode(sign)).toUpperCase();
        param.put("sign", signature);
        // On a zero code the button is disabled and shows the starting count before the first tick
        // is queued a second later. A non-zero code shows the server's message, and a null
        // response does nothing.
        ApiClient.getApi().getCode(param).subscribe(response -> {
            if (response != null) {
                if (response.getCode() == 0) {
                    ShowMessage.showToast(this, getString(R.string.send_code_success));
                    getCodeTv.setEnabled(false);
                    getCodeTv.setText(countTime + "s后重新发送");
                    handler.sendEmptyMessageDelayed(MSG_TIME_COUNT, 1000);
                } else {
                    ShowMessage.showToast(this, response.getMsg());
                }
            }
        }, error -> {
            // A failed request shows a fixed failure toast and leaves the button enabled with its
            // text unchanged.
            ShowMessage.showToast(this, getString(R.string.send_code_failed));
        });
    }
}
