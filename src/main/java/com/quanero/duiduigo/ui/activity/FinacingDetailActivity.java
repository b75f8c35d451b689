/*
 * Shows one financing item fetched by id. initViews reads the id from the launching intent, sets
 * the title and requests fundInfo, and the response fills the detail views and is kept in data.
 * All taps go through onClick, which switches on the view id. Back closes the screen, the consult
 * text offers to dial the configured contact number, and the process row opens the help page once
 * data has loaded. The message text opens a feedback dialog that posts a note and, when the reply
 * code is not 1, shows a success dialog held in mDialog, which onDestroy dismisses.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.BaseConfig;
import com.quanero.duiduigo.model.FinacingDetail;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.views.ReqFeedbackDialog;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class FinacingDetailActivity extends BaseActivity {
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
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
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.zixunTv)
    TextView zixunTv;
    @BindView(R.id.titleCv)
    CardView titleCv;

    @BindView(R.id.reqIv)
    ImageView reqIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.publishTimeTv)
    TextView publishTimeTv;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.liuyanTv)
    TextView liuyanTv;
    @BindView(R.id.orderNumTv)
    TextView orderNumTv;
    @BindView(R.id.industry)
    TextView industry;
    @BindView(R.id.processLL)
    RelativeLayout processLL;
    @BindView(R.id.payLl)
    LinearLayout payLl;
    @BindView(R.id.tv_warn)
    TextView text;

    /**
     * Item id sent to fundInfo. It is 0 when the launching intent has no "id" extra.
     */
    private int id;
    /**
     * Last loaded detail. It stays null until a successful response with data arrives, and the
     * process row ignores taps while it is null.
     */
    private FinacingDetail data;


    /**
     * Callers open the screen only through this helper, which passes the item id as the int extra
     * "id" that handleIntent reads back.
     */
    public static void startFinacingDetailActivity(Context context, int id) {
        Intent intent = new Intent(context, FinacingDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finacing_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Html.fromHtml interprets the font tag, so only the terms title inside it is drawn in the
        // given blue.
        text.setText(Html.fromHtml("操作流程：为高效合作，请您仔细阅读投融资条款，查看<font color='#6B98F1'>《投融资条款》</font>"));

        // handleIntent has to come before getDataFromServe, because the request reads id.
        handleIntent();

        initTitleBar();

        getDataFromServe();

    }

    private void handleIntent() {
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
    }

    private void initTitleBar() {
        titleTV.setText("融资详情");
    }

    private void getDataFromServe() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        // onCompleted and onError are empty, so a failed request shows no message and leaves the
        // layout's default texts on screen.
        ApiClient.getApi().fundInfo(map).subscribe(new Subscriber<BaseResponse<FinacingDetail>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<FinacingDetail> response) {
                // A code of 1 counts as failure here. The server message is toasted, and neither
                // the views nor data are touched.
                if (response.getCode() == 1) {
                    ShowMessage.showToast(FinacingDetailActivity.this, response.getMsg());
                    return;
                }
                data = response.getData();
                // With no data, every view keeps its layout text, and data stays null, so taps on
                // processLL do nothing.
                if (data == null) {
                    return;
                }

                String city_name = data.getCity_name();
                String amount = data.getAmount();
                String created_at = data.getCreated_at();
                String digest = data.getDigest();
                String title = data.getTitle();
                String cover = data.getCover();
                String sn = data.getSn();
                data.getEnd_time();

                // Concatenation with a null sn gives "编号：null". The same applies to the time,
                // amount and city lines below.
                orderNumTv.setText("编号：" + sn);

                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.default_img)
                        .centerCrop();

                // The placeholder shows until the cover loads, and centerCrop fills reqIv without
                // distortion. Using the application context ties the load to the app rather than
                // to this activity.
                Glide.with(getApplicationContext()).setDefaultRequestOptions(requestOptions).load(cover).into(reqIv);
                nameTv.setText(title);
                descTv.setText(digest);
                publishTimeTv.setText("发布时间：" + created_at);
                moneyTv.setText("融资金额：" + amount);
                if (industry != null) {
                    industry.setText(data.getIndustry());
                }
                cityTv.setText("城市：" + city_name);


            }
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call is placed until the
     * user confirms it there.
     */
    private void showCallDialog(String contact) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("联系客服");
        builder.setMessage("拨打这个号码" + contact + "？");
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        builder.setNegativeButton("取消", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // getButton returns the dialog's buttons only after show() has built them, so the colors
        // have to be set after that call.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

    }

    @OnClick({R.id.backIV, R.id.zixunTv, R.id.processLL, R.id.liuyanTv})
    public void onClick(View view) {
        // The config is read from the session on each tap. If it is null, a tap on the consult
        // text does nothing.
        BaseConfig baseConfig = mSession.getBaseConfig();
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.zixunTv:
                if (baseConfig != null) {
                    showCallDialog(baseConfig.getContact());
                }
                break;
            case R.id.processLL:
                if (data != null) {
                    WebViewActivity.showH5(FinacingDetailActivity.this, data.getHelp_url());
                }

                break;
            case R.id.liuyanTv:
                // The anonymous subclass supplies submit, which receives the three values from the
                // dialog and posts them with type 6 to addNote.
                new ReqFeedbackDialog(this) {
                    @Override
                    protected void submit(String mobile, String name, String content) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("mobile", mobile);
                        map.put("name", name);
                        map.put("type", 6);
                        map.put("content", content);
                        ApiClient.getApi().addNote(map).subscribe(new Subscriber<BaseResponse<String>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The application context keeps the toast working even if the
                                // activity is already finishing.
                                ShowMessage.showToast(FinacingDetailActivity.this.getApplicationContext(), "提交失败，请稍后重试");
                            }

                            @Override
                            public void onNext(BaseResponse<String> baseResponse) {
                                // The server message is shown, and the success dialog opens only
                                // when the response code is not 1.
                                ShowMessage.showToast(FinacingDetailActivity.this.getApplicationContext(), baseResponse.getMsg());
                                if (baseResponse.getCode() == 1) {
                                    return;
                                }
                                FinacingDetailActivity.this.showDialog();
                            }
                        });
                    }
                }.show();
                break;
        }
    }


    /**
     * Holds the most recent success dialog. Each showDialog call replaces it, and onDestroy uses
     * it to close the dialog that is still showing.
     */
    private AlertDialog mDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog left showing when the activity is destroyed would stay attached to a window
        // that no longer exists, so it is dismissed here.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void showDialog() {
        mDialog = new AlertDialog.Builder(this).create();
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible around the content.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view1 = View.inflate(this, R.layout.dialog_comment_success, null);
        mDialog.setView(view1);
        mDialog.show();
        View dismisImage = view1.findViewById(R.id.image_del_dialog);
        View button = view1.findViewById(R.id.btn_look);

        // The close icon and the button do the same thing: each just dismisses the dialog if it is
        // still showing.
        dismisImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });

    }
}
