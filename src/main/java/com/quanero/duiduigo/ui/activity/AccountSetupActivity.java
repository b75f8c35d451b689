/*
 * Security settings screen: it makes the status bar transparent, sets the title text and title bar
 * background, and turns three taps into navigation. AccountSetupActivity_ViewBinding fills the
 * view fields and forwards the back, rl_modifies and rl_wangji clicks to onClick, which finishes
 * the screen or starts PaymentCodeActivity or ForgetThePassword.
 */
package com.quanero.duiduigo.ui.activity;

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

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.R;

/**
 * 账号设置
 */
public class AccountSetupActivity extends BaseActivity {
    /**
     * Each field is assigned by AccountSetupActivity_ViewBinding; a missing id in
     * activity_accountsetup makes binding throw rather than leave the field null.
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
    @BindView(R.id.rl_wangji)
    RelativeLayout rl_wangji;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_accountsetup;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //图片不变形状态栏透明
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // A status bar alpha of 0 with no offset view lets this title bar background show through
        // behind the transparent status bar.
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTV.setText("安全设置");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind creates AccountSetupActivity_ViewBinding, which assigns the fields and
        // attaches the click listeners; this runs after super.onCreate returns.
        ButterKnife.bind(this);
    }

    /**
     * rl_modifies has no field in this class; it is bound only as a click source.
     */
    @OnClick({R.id.backIV, R.id.rl_modifies,R.id.rl_wangji})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.rl_modifies:
                Intent intent = new Intent(this, PaymentCodeActivity.class);
                // The int extra "type" is 1 here; PaymentCodeActivity reads it under that key.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.rl_wangji:
                startActivity(new Intent(this,ForgetThePassword.class));
                break;
            default:
                break;
        }
    }
}
