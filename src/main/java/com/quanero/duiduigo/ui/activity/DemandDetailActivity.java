/*
 * Shows the detail screen for one requirement that arrives through the launching Intent, fills its
 * views from a demandsInfo request, and wires up the order-taking, feedback and payment actions.
 * initViews runs the setup in a fixed order: session config and Intent first, then WeChat
 * registration, then two broadcast receivers, then the network load. getDataFromServer depends on
 * requirement having already been read from the Intent. A payment-success broadcast and a
 * successful Alipay result each call getDataFromServer again, so the screen is redrawn from fresh
 * server data. Dialogs and receivers created along the way are kept in fields so that onDestroy
 * can dismiss and unregister them.
 */
package com.quanero.duiduigo.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.BaseConfig;
import com.quanero.duiduigo.model.FRRequirementDetail;
import com.quanero.duiduigo.model.Requirement;
import com.quanero.duiduigo.model.ShareData;
import com.quanero.duiduigo.model.UserInfo;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.utils.MyUiUtils;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.views.FlowLayout;
import com.quanero.duiduigo.views.OneBtnFatDialog;
import com.quanero.duiduigo.views.ReqFeedbackDialog;
import com.quanero.duiduigo.views.TwoBtnFatDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class DemandDetailActivity extends BaseActivity {
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.lookTv)
    TextView lookTv;
    @BindView(R.id.zixunTv)
    TextView zixunTv;
    @BindView(R.id.liuyanTv)
    TextView liuyanTv;
    @BindView(R.id.yajinTv)
    TextView yajinTv;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.payLl)
    LinearLayout payLL;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.zhifuTv)
    TextView zhifuTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.llcollect)
    LinearLayout llcollect;
    @BindView(R.id.moneyTv1)
    TextView moneyTv1;
    /**
     * Read from the session once in initViews and used only for the protocol page URL. It may be
     * null, and the lookxieyiTv case checks for that.
     */
    private BaseConfig mBaseConfig;
    /**
     * Filled from the detail response on each load.
     */
    private String cover;
    @BindView(R.id.descTv)
    TextView descTv;
    /**
     * Holds the label chips that the response callback builds. It is cleared and refilled on every
     * load that has labels.
     */
    @BindView(R.id.moneyTv)
    FlowLayout moneyTv;
    @BindView(R.id.imageListRlv)
    RecyclerView imageRlv;
    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.reqDescTv)
    TextView reqDescTv;
    @BindView(R.id.orderNumTv)
    TextView orderNumTv;
    @BindView(R.id.shareIv)
    ImageView shareIv;
    @BindView(R.id.acceptTv)
    TextView acceptTv;
    @BindView(R.id.progressbar)
    ImageView progressbar;
    @BindView(R.id.lookxieyiTv)
    TextView lookxieyiTv;
    @BindView(R.id.fabu)
    TextView fabu;
    @BindView(R.id.heshi)
    TextView heshi;
    @BindView(R.id.jiedan)
    TextView jiedan;
    @BindView(R.id.fuwu)
    TextView fuwu;
    @BindView(R.id.yanshou)
    TextView yanshou;
    @BindView(R.id.shijian)
    TextView shijian;
    @BindView(R.id.shijian1)
    TextView shijian1;
    @BindView(R.id.shijian2)
    TextView shijian2;
    @BindView(R.id.shijian3)
    TextView shijian3;
    @BindView(R.id.shijian4)
    TextView shijian4;
    /**
     * Starts false and flips on each acceptTv tap. Its value picks which of the two icons the
     * acceptTv shows.
     */
    private boolean isAccept;
    /**
     * Stays null until the first demandsInfo response arrives. The share click returns early while
     * it is null.
     */
    private FRRequirementDetail currentDetail;
    /**
     * Deserialized from the Intent in handleIntent. Its id keys every request made here, including
     * demandsInfo, wxPayOrder, aliPayOrder and the order-taking maps.
     */
    private Requirement requirement;
    private List<String> list;
    /**
     * These four dialog fields keep the most recently created instance of each dialog so onDestroy
     * can dismiss any that is still showing.
     */
    private OneBtnFatDialog mDialog;
    private UserInfo userInfo;
    private TwoBtnFatDialog mFatDialog;
    private TwoBtnFatDialog mFatDialog1;
    private TwoBtnFatDialog mMDialog;

    /**
     * Uses the same "requirement" key that handleIntent reads. Because handleIntent reads the
     * extra with getSerializableExtra, Requirement must be Serializable for this round trip to
     * work.
     */
    public static void startDemandDetailActivity(Context context, Requirement demand) {
        Intent intent = new Intent(context, DemandDetailActivity.class);
        intent.putExtra("requirement", demand);
        context.startActivity(intent);
    }

    /**
     * The order matters. handleIntent must come before initPayLayout and getDataFromServer,
     * because both dereference requirement. registWx must come before any WeChat request. The
     * receivers are registered before the load starts.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        mBaseConfig = mSession.getBaseConfig();
        handleIntent();
        initTitleBar();
        initPayLayout();
        registWx();
        initPaySuccessReceiver();
        initPayFailedReceiver();
        getDataFromServer();
    }

    /**
     * Creates the IWXAPI with no app id and then registers one. wxPay later uses msgApi.sendReq to
     * hand the payment request to WeChat.
     */
    private void registWx() {
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Registered at runtime and unregistered in onDestroy. Each matching broadcast reloads the
     * requirement from the server.
     */
    private void initPaySuccessReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fat.fatrabbit.doneService");
        paySuccessReceiver = new PaySuccessReceiver();
        this.registerReceiver(paySuccessReceiver, intentFilter);
    }

    /**
     * A matching broadcast only dismisses the progress indicator. It does not reload the screen.
     */
    private void initPayFailedReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fat.rabbit.pay.failed");
        payFailedReceiver = new PayFailedReceiver();
        this.registerReceiver(payFailedReceiver, intentFilter);
    }

    /**
     * Shown after the Alipay result reports success. onGo opens a call dialog for the configured
     * contact and then dismisses. onLeft only dismisses. onClose leaves the dialog open.
     */
    private void showDialog() {
        mMDialog = new TwoBtnFatDialog(this, "您已支付成功，平台会主动联系您进行后续跟进，请您耐心等待～或拨打：400-000000联系我们！", "确定", "联系我们") {
            @Override
            protected void onGo() {
                // Reads the config from the session again instead of using mBaseConfig. If there
                // is no config, onGo simply dismisses without offering a call.
                if (mSession.getBaseConfig() != null) {
                    MyUiUtils.showCallDialog(mSession.getBaseConfig().getContact(), mContext);
                }
                dismiss();
            }

            @Override
            protected void onClose() {

            }

            @Override
            protected void onLeft() {
                dismiss();
            }
        };
        mMDialog.show();
    }

    /**
     * This dereferences requirement, so it throws if handleIntent found no extra. That is why it
     * runs after handleIntent.
     */
    private void initPayLayout() {
        requirement.getIs_agree();
    }

    private void initTitleBar() {
    }

    /**
     * If the Intent carries no "requirement" extra, this sets null, and the first dereference in
     * initPayLayout throws.
     */
    private void handleIntent() {
        requirement = (Requirement) getIntent().getSerializableExtra("requirement");
    }

    /**
     * The view count and city are filled at once from the Intent's copy. demandsInfo is then
     * requested by id, ApiClient::map unwraps the response into FRRequirementDetail, and onNext
     * fills everything else. This method is called again after a payment succeeds.
     */
    private void getDataFromServer() {
        lookTv.setText("浏览数：" + requirement.getPv());
        // Concatenating with an empty string turns a null city name into the text "null" instead
        // of throwing. The same pattern is used for the other texts below.
        cityTv.setText("" + requirement.getCity_name());
        Map<String, Object> demandsInfoMap = new HashMap<>();
        demandsInfoMap.put("id", requirement.getId());
        Log.e("DemandDetail", "getDataFromServer: " + requirement.getId());
        ApiClient.getApi().demandsInfo(demandsInfoMap)
                .map(ApiClient::map)
                .subscribe(new Subscriber<FRRequirementDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(FRRequirementDetail demand) {
                        // Saved so the share click can tell that a detail has been loaded.
                        currentDetail = demand;
                        ShareData shareData = currentDetail.getShare_data();
                        // The share icon is only ever made visible here. Nothing in this class
                        // hides it again.
                        if (shareData != null) {
                            shareIv.setVisibility(View.VISIBLE);
                        }

                        demand.getSn();
                        cover = demand.getCover();
                        String name = demand.getTitle();
                        nameTv.setText("" + name);

                        String note = demand.getNote();
                        demand.getIs_agree();
                        String createTime = demand.getCreated_at();
                        demand.getEnd_time();
                        demand.getAmount();
                        demand.getCity_name();
                        int isOwner = demand.getIs_owner();
                        int deposit = demand.getDeposit();
                        demand.getPay_status();
                        int status = demand.getStatus();
                        Log.e("aczcz", "onNext: " + status);
                        String demanddigest = demand.getDigest();

                        // When is_owner is 1 the pay bar is hidden, and so is the line view
                        // further down. Any other value shows both.
                        payLL.setVisibility(isOwner == 1 ? View.GONE : View.VISIBLE);
                        Log.e("DemandStatus", "onNext: " + status);
                        // The action button's text and listener depend on status. Status 7 with
                        // is_server 1 gives "完成服务". Status 7 with any other is_server gives a grey
                        // "已完成". Status 3 to 6 gives a grey "已被接单". Every other value, such as 0,
                        // 2 or 8, gives "我要接单". For example, status 5 fails the first two tests
                        // and matches the 3..6 range.
                        if (status == 7 && demand.getIs_server() == 1) {
                            zhifuTv.setText("完成服务");
                            zhifuTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each button action first checks for a logged-in session.
                                    // Without one, it opens LoginActivity instead.
                                    if (mSession.getUserLogin() != null) {
                                        Map<String, String> data = new HashMap<>();
                                        data.put("id", requirement.getId());
                                    } else {
                                        LoginActivity.startLoginActivity(mContext);
                                    }

                                }
                            });
                        } else if (status == 7) {
                            zhifuTv.setText("已完成");
                            zhifuTv.setBackgroundResource(R.drawable.bg_gray_radius);
                        } else if (status > 2 && status <= 6) {
                            zhifuTv.setText("已被接单");
                            zhifuTv.setBackgroundResource(R.drawable.bg_gray_radius);
                            // When the user is logged in, tapping the grey button only shows a
                            // one-button notice that dismisses on either callback.
                            zhifuTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mSession.getUserLogin() != null) {
                                        mDialog = new OneBtnFatDialog(mContext, "当前需求已有服务商接单啦，请您寻找其他需求进行服务吧～", "好的") {
                                            @Override
                                            protected void onGo() {
                                                dismiss();
                                            }

                                            @Override
                                            protected void onClose() {
                                                dismiss();
                                            }
                                        };
                                        mDialog.show();
                                    } else {
                                        LoginActivity.startLoginActivity(mContext);
                                    }

                                }
                            });
                        } else {
                            zhifuTv.setText("我要接单");
                            zhifuTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mSession.getUserLogin() != null) {
                                        // userInfo is re-read from the session on every tap. Only
                                        // a non-null user with is_demand 0 gets the
                                        // payment-required dialog. A null user, or any other
                                        // is_demand value, gets the confirmation dialog instead.
                                        userInfo = mSession.getUserInfo();
                                        if (userInfo != null && userInfo.getIs_demand() == 0) {
                                            mFatDialog = new TwoBtnFatDialog(mContext, "您暂未支付平台入驻费，无业务接单权限，点击申请", "支付", "取消") {
                                                @Override
                                                protected void onGo() {
                                                    dismiss();
                                                }

                                                @Override
                                                protected void onClose() {

                                                }

                                                @Override
                                                protected void onLeft() {
                                                    dismiss();
                                                }
                                            };
                                            mFatDialog.show();
                                        } else {
                                            // This is the confirmation dialog for taking the
                                            // order. onGo builds a map from the requirement id and
                                            // dismisses, and onLeft only dismisses.
                                            mFatDialog1 = new TwoBtnFatDialog(mContext, "请确保可以满足客户需求", "我再想想", "确认接单") {
                                                @Override
                                                protected void onGo() {
                                                    Map<String, String> data = new HashMap<>();
                                                    data.put("id", requirement.getId());
                                                    dismiss();
                                                }

                                                @Override
                                                protected void onClose() {

                                                }

                                                @Override
                                                protected void onLeft() {
                                                    dismiss();
                                                }
                                            };
                                            mFatDialog1.show();
                                        }
                                    } else {
                                        LoginActivity.startLoginActivity(mContext);
                                    }

                                }
                            });
                        }
                        // The amount is shown with a ¥ prefix. The deposit is formatted the same
                        // way further down.
                        moneyTv1.setText("¥" + demand.getAmount());
                        // A null digest shows the placeholder text. An empty string still counts
                        // as non-null, so it shows blank.
                        if (demanddigest != null) {
                            descTv.setText("" + demanddigest);
                        } else {
                            descTv.setText("该用户尚未添加描述哦~");
                        }
                        /*推荐需求重复标签*/
                        for (int i = 0; i < demand.getLabel().size(); i++) {
                            // Each outer pass clears the FlowLayout and rebuilds every chip, so n
                            // labels still end up as exactly n chips. For example, labels [A, B]
                            // cause two passes, and each pass ends with chips A and B.
                            if (demand.getLabel().size() > 0) {
                                FlowLayout myFlowLayout = moneyTv;
                                // All chips share one LayoutParams with pixel margins of 10
                                // horizontal and 5 vertical.
                                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParam.setMargins(10, 5, 10, 5);
                                if (myFlowLayout != null) {
                                    myFlowLayout.removeAllViews();
                                }
                                for (int x = 0; x < demand.getLabel().size(); x++) {
                                    TextView textView = new TextView(mContext);
                                    textView.setPadding(15, 6, 15, 6);
                                    textView.setTextSize(10);
                                    textView.setSingleLine(true);
                                    textView.setText(demand.getLabel().get(x));
                                    textView.setBackgroundResource(R.drawable.bg_shape_blue);
                                    textView.setLayoutParams(layoutParam);
                                    textView.setTextColor(Color.parseColor("#4CAAF5"));
                                    myFlowLayout.addView(textView, layoutParam);
                                }

                            }
                        }
                        initContentList();

                        Log.e("Tag", "onNext.size: " + demand.getSpeed().size());
                        Log.e("Tag", "onNext.size: " + demand.getSpeed().toString());
                        // The progress rows are filled from the speed list. Size 2 fills steps 1
                        // and 2, uses progressbar2 and bolds step 2. Size 3 fills steps 1 to 3.
                        if (demand.getSpeed().size() == 2) {
                            fabu.setText("" + demand.getSpeed().get(0).getContent());
                            shijian.setText("" + demand.getSpeed().get(0).getTime());
                            heshi.setText("" + demand.getSpeed().get(1).getContent());
                            shijian1.setText("" + demand.getSpeed().get(1).getTime());
                            progressbar.setImageDrawable(getResources().getDrawable(R.drawable.progressbar2));
                            heshi.setTypeface(Typeface.DEFAULT_BOLD);

                        }
                        // For any size other than 3, the else branch resets steps 3 and 4 to
                        // "提供服务" and "验收付款" with "未进行". For size 4, the block after this one then
                        // overwrites those defaults. For size 0 or 1, steps 1 and 2 keep their
                        // layout text.
                        if (demand.getSpeed().size() == 3) {
                            Log.e("Tag", "onNext: 哈哈");
                            fabu.setText("" + demand.getSpeed().get(0).getContent());
                            shijian.setText("" + demand.getSpeed().get(0).getTime());
                            heshi.setText("" + demand.getSpeed().get(1).getContent());
                            shijian1.setText("" + demand.getSpeed().get(1).getTime());
                            jiedan.setText("" + demand.getSpeed().get(2).getContent());
                            shijian2.setText("" + demand.getSpeed().get(2).getTime());
                            progressbar.setImageDrawable(getResources().getDrawable(R.drawable.progressbar3));
                            jiedan.setTypeface(Typeface.DEFAULT_BOLD);
                            fuwu.setText("验收付款");
                            shijian3.setText("未进行");
                        } else {
                            jiedan.setText("提供服务");
                            shijian2.setText("未进行");
                            fuwu.setText("验收付款");
                            shijian3.setText("未进行");
                        }
                        // Runs after the size-3 if/else, so for a list of four it replaces the
                        // placeholder texts that the else branch has just set. It uses
                        // progressbar4 and bolds step 4.
                        if (demand.getSpeed().size() == 4) {
                            Log.e("Tag", "onNext: 哈哈2");
                            fabu.setText("" + demand.getSpeed().get(0).getContent());
                            shijian.setText("" + demand.getSpeed().get(0).getTime());
                            heshi.setText("" + demand.getSpeed().get(1).getContent());
                            shijian1.setText("" + demand.getSpeed().get(1).getTime());
                            jiedan.setText("" + demand.getSpeed().get(2).getContent());
                            shijian2.setText("" + demand.getSpeed().get(2).getTime());
                            fuwu.setText("" + demand.getSpeed().get(3).getContent());
                            shijian3.setText("" + demand.getSpeed().get(3).getTime());
                            progressbar.setImageDrawable(getResources().getDrawable(R.drawable.progressbar4));
                            fuwu.setTypeface(Typeface.DEFAULT_BOLD);
                        }
                        // The created_at string is shown exactly as the server sent it.
                        startTimeTv.setText(createTime);
                        yajinTv.setText("¥" + deposit);
                        reqDescTv.setText(note);
                        Log.e("Taf", "reqDescTv: " + note);
                        // This follows the same is_owner rule as payLL above: a value of 1 hides
                        // the line, and anything else shows it.
                        if (isOwner == 1) {
                            line.setVisibility(View.GONE);
                        } else {
                            line.setVisibility(View.VISIBLE);
                        }

                        // This runs last and decides visibility. The button is shown only when
                        // is_agree is 99, whatever the status chain above set for its text and
                        // listener.
                        zhifuTv.setVisibility(demand.getIs_agree() == 99 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void changeStatus() {
        Map<String, Object> stausMap = new HashMap<>();
        stausMap.put("type", 2);
    }

    /**
     * It is an inner class so it can call the enclosing activity's getDataFromServer. The actual
     * reload happens in that method.
     */
    public class PaySuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getDataFromServer();
        }
    }

    /**
     * Only dismisses the progress indicator, leaving the screen as it is.
     */
    public class PayFailedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ProgressUtils.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demand_detail;
    }

    /**
     * The receiver fields stay null until initViews registers the receivers, which is why
     * onDestroy checks them before unregistering.
     */
    private PaySuccessReceiver paySuccessReceiver;
    private PayFailedReceiver payFailedReceiver;
    private IWXAPI msgApi;
    /**
     * The message code aliPay's worker thread uses when posting the Alipay result map to handler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The field is initialized when the activity is constructed on the main thread, so
     * handleMessage runs on the UI thread. That is where the worker thread's Alipay result is
     * turned into dialogs and toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            // Messages with any other what value are ignored.
            if (msg.what == SDK_PAY_FLAG) {

                @SuppressWarnings("unchecked")

                Map<String, String> map = (Map<String, String>) msg.obj;

                // The code treats a resultStatus of "9000" as success: it shows the dialog, shows
                // a toast and reloads. Any other status shows the memo text from the same result
                // map.
                String resultStatus = map.get("resultStatus");
                if (TextUtils.equals(resultStatus, "9000")) {//支付成功回调
                    showDialog();

                    ShowMessage.showToast(DemandDetailActivity.this, "支付成功");
                    //支付成功的操作
                    getDataFromServer();
                } else {

                    ShowMessage.showToast(DemandDetailActivity.this, map.get("memo"));

                }

            }

        }
    };

    private void initContentList() {

    }

    /**
     * Requests a WeChat payment order using the requirement id as order_id and type 1. The result
     * string is parsed with fastjson, and its fields are copied into a PayReq that msgApi sends.
     * The payment outcome is not returned to this method.
     */
    private void wxPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", requirement.getId());
        map.put("type", 1);

        ApiClient.getApi().wxPayOrder(map)
                .map(ApiClient::map)
                .subscribe(result -> {
                    if (result != null) {
                        // The JSON keys must match these lowercase names exactly. A missing key
                        // leaves the matching PayReq field null.
                        JSONObject jsonObject = JSONObject.parseObject(result);

                        PayReq payReq = new PayReq();

                        payReq.appId = jsonObject.getString("appid");

                        payReq.partnerId = jsonObject.getString("partnerid");

                        payReq.prepayId = jsonObject.getString("prepayid");

                        payReq.packageValue = jsonObject.getString("package");

                        payReq.nonceStr = jsonObject.getString("noncestr");

                        payReq.timeStamp = jsonObject.getString("timestamp");

                        payReq.sign = jsonObject.getString("sign");

                        msgApi.sendReq(payReq);
                    } else {
                        // Inside a lambda, this refers to the enclosing activity, so the toast
                        // uses the activity as its context.
                        ShowMessage.showToast(this, "下单失败");
                        ProgressUtils.dismiss();
                    }
                }, throwable -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(this, "下单失败");
                });
    }

    /**
     * Requests an Alipay order string with the same order_id and type. The progress indicator is
     * dismissed once the string arrives. The payment itself runs on a new thread, and the result
     * goes back through handler.
     */
    private void aliPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", requirement.getId());
        map.put("type", 1);
        ApiClient.getApi().aliPayOrder(map)
                .map(ApiClient::map)
                .subscribe(paymentQrCode -> {
                    if (paymentQrCode != null) {
                        ProgressUtils.dismiss();
                        final String payInfo = paymentQrCode;

                        Runnable payRunnable = new Runnable() {

                            @Override

                            public void run() {

                                // payV2 blocks until the Alipay flow finishes, which is why it
                                // runs on payThread rather than on the UI thread. Passing true
                                // asks the SDK to show its own loading view.
                                PayTask alipay = new PayTask(DemandDetailActivity.this);

                                Map<String, String> result = alipay.payV2(payInfo, true);

                                Message msg = new Message();

                                msg.what = SDK_PAY_FLAG;

                                msg.obj = result;

                                // Hands the result map to the main-thread handler under
                                // SDK_PAY_FLAG.
                                handler.sendMessage(msg);

                            }

                        };

                        Thread payThread = new Thread(payRunnable);

                        payThread.start();
                    } else {
                        ShowMessage.showToast(this, "下单失败");
                        ProgressUtils.dismiss();
                    }
                }, throwable -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(this, "下单失败");
                });
    }

    /**
     * One method handles every annotated id. zixunTv and liuyanTv have no case in the switch, so
     * tapping them does nothing.
     */
    @OnClick({R.id.backIV, R.id.llcollect, R.id.shareIv, R.id.acceptTv, R.id.lookxieyiTv, R.id.zixunTv, R.id.liuyanTv})
    public void onClick(View view) {
        mSession.getUserLogin();
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.llcollect:

                // The feedback dialog sends the entered phone number, name and content to addNote
                // with type 4, then shows the server's message as a toast.
                new ReqFeedbackDialog(this) {
                    @Override
                    protected void submit(String phoneNum, String name, String content) {

                        Map<String, Object> map = new HashMap<>();

                        map.put("mobile", phoneNum);

                        map.put("name", name);

                        map.put("type", 4);

                        map.put("content", content);
                        ApiClient.getApi().addNote(map)
                                .subscribe(new Subscriber<BaseResponse<String>>() {
                                    @Override
                                    public void onNext(BaseResponse<String> stringBaseResponse) {
                                        ShowMessage.showToast(getApplicationContext(), stringBaseResponse.getMsg());
                                    }

                                    @Override
                                    public void onCompleted() {
                                        // DO NOTHING
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // DO NOTHING
                                    }
                                });

                    }
                }.show();

                break;
            case R.id.acceptTv:
                // Each tap flips isAccept and swaps the left compound drawable between the two
                // icons.
                isAccept = !isAccept;
                Drawable drawable = getResources().getDrawable(isAccept ?
                        R.mipmap.icon_cart_c : R.mipmap.icon_card_d);
                acceptTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case R.id.shareIv:
                // Returns early until the first detail response has set currentDetail.
                if (currentDetail == null) return;

                break;
            case R.id.lookxieyiTv:
                // Without a config the tap does nothing. With one, the configured protocol page
                // opens in WebViewActivity.
                if (mBaseConfig != null) {
                    WebViewActivity.showH5(this, mBaseConfig.getDemand_pay_url());
                }
                break;
        }


    }

    /**
     * Dismisses any dialog still showing, so it is not left attached to the destroyed activity.
     * Then it unregisters both receivers registered in initViews. The null checks cover the case
     * where the activity is destroyed before registration happened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mMDialog != null && mMDialog.isShowing()) {
            mMDialog.dismiss();
        }
        if (mFatDialog != null && mFatDialog.isShowing()) {
            mFatDialog.dismiss();
        }
        if (mFatDialog1 != null && mFatDialog1.isShowing()) {
            mFatDialog1.dismiss();
        }
        if (paySuccessReceiver != null) {
            unregisterReceiver(paySuccessReceiver);
        }
        if (payFailedReceiver != null) {
            unregisterReceiver(payFailedReceiver);
        }
    }
}
