/*
 * Shows the launch screen, starts background loads that store their results in the shared Session,
 * and after a delay moves on to either the guide or the main screen. On the first run a privacy
 * dialog must be accepted before the guide opens, and declining finishes the splash. The base
 * config and storage credential responses are written into the session, and failures of either
 * request are ignored.
 */
package com.quanero.duiduigo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.BaseConfig;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.views.PrivacyDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Subscriber;

public class SplashActivity extends Activity {

    Session mSession;
    private IWXAPI api;
    private PrivacyDialog mPrivacyDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide_page);

        // When the task already existed and was only brought to the front, this splash finishes at
        // once and starts no requests or navigation, leaving the existing screens in place.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // mSession is set only after the early return, and every method called below relies on it.
        mSession = Session.getSession();

        getCityList();
        getOssAuth();
        getBaseConfig();
        initViews();
    }

    private void getBaseConfig() {
        ApiClient.getApi()
                .baseConfig()
                .subscribe(new Subscriber<BaseResponse<BaseConfig>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<BaseConfig> baseConfigBaseResponse) {
                        // The response is unwrapped with getData here rather than through
                        // ApiClient.map, so whatever getData returns, null included, is stored.
                        BaseConfig baseConfig = baseConfigBaseResponse.getData();
                        mSession.setBaseConfig(baseConfig);
                    }
                });
    }

    private void getCityList() {
    }

    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // These flags hide the navigation and status bars, and the sticky immersive flag lets
            // a swipe show the bars briefly before they hide again.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    private void registToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // 将该app注册到微信
        api.registerApp("YOUR_WX_APP_ID");
    }

    private void getOssAuth() {
        ApiClient.getApi().aliSTS()
                .map(ApiClient::map)
                .subscribe(
                        (ossBean -> {
                            // The storage credentials are kept in the session for later requests;
                            // on error the session keeps whatever it held before.
                            mSession.setOssAuth(ossBean);
                        }),
                        (error -> {

                        }));
    }

    protected void initViews() {
        // On the first run the flag is cleared only when the user accepts, so declining shows the
        // dialog again at the next launch.
        if (mSession.isFirstLoad()) {
            mPrivacyDialog = new PrivacyDialog(this) {

                @Override
                protected void notArgee() {
                    SplashActivity.this.finish();
                }

                @Override
                protected void argee() {
                    mSession.setFirstLoad(false);
                    // Example: tapping accept at time t opens GuideActivity at t + 1000 ms and
                    // then finishes the splash.
                    new Handler().postDelayed(() -> {
                        startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                        finish();
                    }, 1000);
                }
            };
            mPrivacyDialog.show();
        } else {
            new Handler().postDelayed(() -> {
                // 1秒后跳转
                if (mSession.isFirstLoad()) {
                    mSession.setFirstLoad(false);
                    startActivity(new Intent(this, GuideActivity.class));
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
            }, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed here so it does not outlive the finished activity's
        // window.
        if (mPrivacyDialog != null && mPrivacyDialog.isShowing())
            mPrivacyDialog.dismiss();
    }
}
