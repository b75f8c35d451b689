/*
 * Shows the detail of one local-service order. initViews reads the order id and OrderType from the
 * launching Intent, and each onResume for TYPE_SERVOCEGOODS fetches that order and fills the shop,
 * item, price, order-info, status and bottom-button views from it. The numeric order status drives
 * most of the screen: the status label and icon, whether the verification code image and badge
 * appear, and the texts of the two bottom buttons. The click handlers switch on the same status to
 * pay, cancel, refund, contact, review or rebuy. The fetched order is kept in orderDetail, so
 * every button acts on the last loaded data.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GoodsOrderDetail;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.views.InputDeleDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class OffLineServiceOrderDetailActivity extends BaseActivity {


    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.statusTV)
    TextView statusTV;
    @BindView(R.id.countMoneyTv)
    TextView countMoneyTv;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.orderTimeTv)
    TextView orderTimeTv;
    @BindView(R.id.payTypeTv)
    TextView payTypeTv;
    @BindView(R.id.lookDeliveryTv)
    TextView lookDeliveryTv;
    @BindView(R.id.cacelBtn)
    TextView cacelBtn;
    @BindView(R.id.lastBtn)
    TextView lastBtn;
    @BindView(R.id.iv_company_avatar)
    ImageView iv_company_avatar;
    @BindView(R.id.iv_company_avatar1)
    ImageView iv_company_avatar1;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;
    @BindView(R.id.tv_rmb_amount)
    TextView tv_rmb_amount;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.discountTvfuwu)
    TextView discountTvfuwu;
    @BindView(R.id.totalprise)
    TextView totalprise;
    @BindView(R.id.tv_shopname)
    TextView tv_shopname;
    @BindView(R.id.tv_dizhi)
    TextView tv_dizhi;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_qrcode)
    ImageView img_er;
    @BindView(R.id.iv_hexiao)
    ImageView iv_hexiao;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.tv_verify_sn)
    TextView tv_verify_sn;



    /**
     * Confirmation dialog for cancelling an unpaid order; a new one is built on each cancel click
     * for status 1.
     */
    private InputDeleDialog mDeleDialog;
    /**
     * Last order returned by getGoodsOrderDetail; it stays null until a load succeeds, and the
     * button handlers return early while it is null.
     */
    private GoodsOrderDetail orderDetail;
    /**
     * Selects which load runs in onResume; only TYPE_SERVOCEGOODS fetches anything there.
     */
    private OrderType type;
    /**
     * Order id from the "id" extra, 0 when the extra is absent; it is sent to the server as
     * order_id.
     */
    private int id;
    //微信支付参数
    private IWXAPI msgApi;

    /**
     * On a payment-success broadcast, opens OrderDetailsActivity for the same id as a goods order
     * and closes this screen.
     */
    public class PaySuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context contxt, Intent intent) {
            // The isFinishing check stops a screen that is already closing from launching another
            // detail screen.
            if (!isFinishing()) {
                Log.e("支付成功", "OrderDetailsActivity: 成功回调");
                startActivity(new Intent(contxt, OrderDetailsActivity.class).putExtra("id", id).putExtra("type", OrderDetailsActivity.OrderType.TYPE_GOODS));
                finish();
            }
        }

    }

    /**
     * A failed payment only hides the loading indicator, leaving the order screen as it was.
     */
    public class PayFailedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context contxt, Intent intent) {
            dismissLoading();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offlineserviceorder;
    }

    /**
     * Saves type and id under the same keys as the launch extras, so onRestoreInstanceState can
     * read them back the same way initViews does.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putSerializable("type", type);
        outState.putInt("id", id);
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        // The cast assumes the saved value is an OrderType; the id falls back to 0 like the Intent
        // read does.
        type = (OrderType) savedInstanceState.getSerializable("type");
        id = savedInstanceState.getInt("id", 0);
    }

    /**
     * Puts the two extras that initViews reads: "id" as an int and "type" as a Serializable.
     */
    public static void startOrderDetailActivity(Context context, int orderId, OrderType type) {
        Intent in = new Intent(context, OffLineServiceOrderDetailActivity.class);
        in.putExtra("id", orderId);
        in.putExtra("type", type);
        context.startActivity(in);
    }

    /**
     * Same extras as startOrderDetailActivity, but the launch goes through the fragment, so the
     * given request code comes back to that fragment's onActivityResult.
     */
    public static void startOrderDetailActivityforResult(Fragment fragment, int orderId, OrderType type, int code) {
        Intent in = new Intent(fragment.getContext(), OffLineServiceOrderDetailActivity.class);
        in.putExtra("id", orderId);
        in.putExtra("type", type);
        fragment.startActivityForResult(in, code);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means a status change made on another screen, such as payment
        // or refund, shows when the user returns here.
        switch (type) {
            case TYPE_SERVOCEGOODS:
                getGoodsOrderDetail();
                break;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A missing type makes initViews return before initBar, so the title bar keeps its layout
        // look.
        type = (OrderType) getIntent().getSerializableExtra("type");
        id = getIntent().getIntExtra("id", 0);
        if (type == null) {
            return;
        }
        initBar();
    }

    private void initBar() {
        // Makes the status bar transparent (alpha 0) over the title bar, then gives the bar its
        // background image and title.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTV.setText("本地服务");
    }


    private void getGoodsOrderDetail() {
        Map<String, Object> map = new HashMap<String, Object>();
        // The request body holds a single key, order_id, taken from the id field.
        map.put("order_id", id);
        // ApiClient.map turns the wrapped server response into a GoodsOrderDetail; a success fills
        // the views and an error shows the exception text as a toast.
        ApiClient.getApi().shopOrderInfo(map).map(ApiClient::<GoodsOrderDetail>map)
                .subscribe(goodsOrderDetail -> {
                    // orderDetail is assigned before the null check, so a null response also
                    // clears it and disables the buttons until the next load.
                    orderDetail = goodsOrderDetail;
                    Log.e("订单详情", String.valueOf(orderDetail));
                    if (goodsOrderDetail == null) {
                        return;
                    }
                    tv_shopname.setText("" + goodsOrderDetail.getCompany().getShops_name() + "");
                    Glide.with(mContext).load(goodsOrderDetail.getCompany().getCompany_avatar()).into(iv_company_avatar1);

                    tv_dizhi.setText(goodsOrderDetail.getCompany().getArea()+"");
                    tv_mobile.setText(goodsOrderDetail.getMobile()+"");
                    List<GoodsOrderDetail.GoodsBean> goods = goodsOrderDetail.getGoods();

                    // Every pass writes the same single set of views, so with two goods the second
                    // item's image, name, remarks, price and count are the ones left on screen.
                    for (int i = 0; i < goods.size(); i++) {
                        String qrcode=goods.get(i).getQrcode();
                        String cover = goods.get(i).getCover();
                        String goods_name = goods.get(i).getGoods_name();
                        String qb_amount = goods.get(i).getQb_amount();
                        String rmb_amount = goods.get(i).getRmb_amount();
                        int num = goods.get(i).getNum();
                        String remarks=goods.get(i).remarks;
                        // The qrcode field arrives as Base64 text; its decoded bytes are handed to
                        // Glide, which loads them as the code image.
                        Base64.Decoder decoder = Base64.getDecoder();
                        byte[] bytes = decoder.decode(qrcode);

                        // The code image and verify_sn are shown for every status except 1, the
                        // unpaid state.
                        if (goodsOrderDetail.getStatus()!=1){
                            Glide.with(mContext).load(bytes).into(img_er);
                            tv_verify_sn.setText(""+goods.get(i).verify_sn);

                        }
                        //当状态是5时
                        if (goodsOrderDetail.getStatus()==5){
                            // Status 5 (cancelled in initStatus) gets one badge image and statuses
                            // 4 and 6 get another; for other statuses the badge keeps whatever
                            // visibility it already had.
                            iv_hexiao.setVisibility(View.VISIBLE);
                            iv_hexiao.setImageResource(R.mipmap.icon_hexiaoma);
                            //当状态是4或6时
                        }else if (goodsOrderDetail.getStatus()==4||goodsOrderDetail.getStatus()==6){
                            iv_hexiao.setVisibility(View.VISIBLE);
                            iv_hexiao.setImageResource(R.mipmap.icon_hexiaochengg);
                        }
                        Glide.with(mContext).load(cover).into(iv_company_avatar);
                        tv_shop_name.setText(""+goods_name);
                        tv_remarks.setText(""+remarks);
                        // Builds the price line from the item's amounts, for example rmb "10" and
                        // qb "5" give "10+5Q贝".
                        tv_rmb_amount.setText(rmb_amount + "+" + qb_amount + "Q贝");
                        tv_num.setText("x" + num);
                    }
                    // These steps run only after a non-null response, and each fills its own group
                    // of views from the same order.
                    initStatus(goodsOrderDetail);
                    initGoodsInfo(goodsOrderDetail);
                    initOrderPrice(goodsOrderDetail);
                    initOrderInfo(goodsOrderDetail);
                    initBottomLayout(goodsOrderDetail);
                    dismissLoading();
                }, e -> {
                    ShowMessage.showToast(this, e.toString());
                });
        dismissLoading();
    }


    /**
     * Maps the status code to its label: 1 awaiting payment, 2 unused, 4 awaiting review, 5
     * cancelled, 6 completed; 3 or any other code yields an empty label and no icon.
     */
    private void initStatus(GoodsOrderDetail goodsOrderDetail) {
        String status = "";
        switch (goodsOrderDetail.getStatus()) {
            case 1:
                status = "待付款";
                break;
            case 2:
                status = "未使用";
                break;
            case 4:
                status = "待评价";
                break;
            case 5:
                status = "已取消";
                break;
            case 6:
                status = "已完成";
                break;
        }
        // The icon is picked by comparing label text, so a label changed in the switch above must
        // also be changed in these branches. Each icon is bounded to 120 by 120 and placed left of
        // the text with 10 padding.
        if (status.equals("待付款")) {
            Drawable drawable1 = getResources().getDrawable(R.drawable.icon_fukuan);
            drawable1.setBounds(0, 0, 120, 120);//第一0是距左边距离，第二0是距上边距离，120分别是长宽
            statusTV.setCompoundDrawablePadding(10);
            statusTV.setGravity(Gravity.CENTER_VERTICAL);
            statusTV.setCompoundDrawables(drawable1, null, null, null);//只放左边
        } else if (status.equals("待评价")) {
            Drawable drawable1 = getResources().getDrawable(R.drawable.icon_comment);
            drawable1.setBounds(0, 0, 120, 120);//第一0是距左边距离，第二0是距上边距离，120分别是长宽
            statusTV.setCompoundDrawablePadding(10);
            statusTV.setGravity(Gravity.CENTER_VERTICAL);
            statusTV.setCompoundDrawables(drawable1, null, null, null);//只放左边
        } else if (status.equals("未使用")) {
            Drawable drawable1 = getResources().getDrawable(R.drawable.icon_weishiyong);
            drawable1.setBounds(0, 0, 120, 120);//第一0是距左边距离，第二0是距上边距离，120分别是长宽
            statusTV.setCompoundDrawablePadding(10);
            statusTV.setGravity(Gravity.CENTER_VERTICAL);
            statusTV.setCompoundDrawables(drawable1, null, null, null);//只放左边
        } else if (status.equals("未使用")) {
            Drawable drawable1 = getResources().getDrawable(R.drawable.icon_weishiyong);
            drawable1.setBounds(0, 0, 120, 120);//第一0是距左边距离，第二0是距上边距离，120分别是长宽
            statusTV.setCompoundDrawablePadding(10);
            statusTV.setGravity(Gravity.CENTER_VERTICAL);
            statusTV.setCompoundDrawables(drawable1, null, null, null);//只放左边
        } else if (status.equals("已完成")) {
            Drawable drawable1 = getResources().getDrawable(R.drawable.icon_chenggong);
            drawable1.setBounds(0, 0, 120, 120);//第一0是距左边距离，第二0是距上边距离，120分别是长宽
            statusTV.setCompoundDrawablePadding(10);
            statusTV.setGravity(Gravity.CENTER_VERTICAL);
            statusTV.setCompoundDrawables(drawable1, null, null, null);//只放左边
        } else if (status.equals("已取消")) {
            Drawable drawable1 = getResources().getDrawable(R.drawable.icon_quxiao);
            drawable1.setBounds(0, 0, 120, 120);//第一0是距左边距离，第二0是距上边距离，120分别是长宽
            statusTV.setCompoundDrawablePadding(10);
            statusTV.setGravity(Gravity.CENTER_VERTICAL);
            statusTV.setCompoundDrawables(drawable1, null, null, null);//只放左边
        }

        // The text is set even when empty, so an unknown status blanks the label.
        statusTV.setText(status);

    }

    private void initGoodsInfo(GoodsOrderDetail goodsOrderDetail) {
        String name = goodsOrderDetail.getConsignee();
        String phone = goodsOrderDetail.getMobile();
        String address = goodsOrderDetail.getAddress();


    }

    private void initOrderPrice(GoodsOrderDetail goodsOrderDetail) {
        // countMoneyTv shows the order totals, the same on every pass. totalprise and
        // discountTvfuwu show per-item values, so the last item's amounts and service fee remain.
        for (int i = 0; i < goodsOrderDetail.getGoods().size(); i++) {
            String rmb_amount = goodsOrderDetail.getGoods().get(i).getRmb_amount();
            String qb_amount = goodsOrderDetail.getGoods().get(i).getQb_amount();
            countMoneyTv.setText("¥" + goodsOrderDetail.getRmb_amount() + "+" + goodsOrderDetail.getQb_amount() + "Q贝");
            totalprise.setText("¥" + rmb_amount + "+" + qb_amount + "Q贝");
            discountTvfuwu.setText("¥" + goodsOrderDetail.getGoods().get(i).getService_amount());
        }
    }


    private void initOrderInfo(GoodsOrderDetail goodsOrderDetail) {
        String sn = goodsOrderDetail.getSn();
        String addtime = goodsOrderDetail.getCreated_at();
        // Order number, creation time and pay method are shown as the server sends them, with no
        // formatting.
        orderNum.setText(goodsOrderDetail.getSn());
        orderTimeTv.setText(addtime);
        payTypeTv.setText(goodsOrderDetail.getPay_method());
    }

    private void initBottomLayout(GoodsOrderDetail goodsOrderDetail) {
        // Sets the bottom buttons per status. Only the views a branch names are changed: status 1
        // sets no cacelBtn text, and 3 or an unknown code leaves everything as the layout or a
        // previous load set it.
        switch (goodsOrderDetail.getStatus()) {
            case 1:
                lookDeliveryTv.setVisibility(View.GONE);
                lastBtn.setText("立即付款");
                break;
            case 2:
                lookDeliveryTv.setVisibility(View.GONE);
                cacelBtn.setText("申请退款");
                lastBtn.setText("联系商家");
                lastBtn.setVisibility(View.VISIBLE);
                break;

            case 3:
                break;
            case 4:
                cacelBtn.setText("再次购买");
                lookDeliveryTv.setVisibility(View.GONE);
                lastBtn.setText("评价");
                cacelBtn.setVisibility(View.VISIBLE);
                lastBtn.setVisibility(View.VISIBLE);
                break;
            case 5:
                cacelBtn.setText("再次购买");
                lookDeliveryTv.setVisibility(View.GONE);
                lastBtn.setVisibility(View.GONE);
                cacelBtn.setVisibility(View.VISIBLE);
                break;
            case 6:
                cacelBtn.setText("再次购买");
                lookDeliveryTv.setVisibility(View.GONE);
                lastBtn.setVisibility(View.GONE);
                cacelBtn.setVisibility(View.VISIBLE);
                break;
        }


    }

    //底部最后个按钮的点击事件
    private void performLastBtnClick() {
        // Nothing happens before the first successful load.
        if (orderDetail == null) {
            return;
        }
        // Status 1 opens PayForActivity with the order id, 2 offers to dial the order's mobile,
        // and 4 opens MyCommentActivity with no extras; other statuses do nothing, which matches
        // lastBtn being hidden for 5 and 6.
        switch (orderDetail.getStatus()) {
            case 1:  //立即付款
                Intent intent = new Intent(mContext, PayForActivity.class);
                intent.putExtra("order_id", orderDetail.getId());
                startActivity(intent);
                break;
            case 2:  //联系商家
                showCallDialog("" + orderDetail.getMobile());
                break;
            case 4:  //评价
                Intent intent1 = new Intent(mContext, MyCommentActivity.class);
                mContext.startActivity(intent1);
                break;

        }
    }

    //注册微信
    private void registWx() {//支付
        // Creates the pay API client on this context and registers the app id with it; msgApi
        // holds the client.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    private void addShopCart(String dictum) {
    }

    //底部第一个按钮的点击事件
    private void performCacelBtnClick() {
        mSession.getUserLogin();
        // As with the last button, clicks before a successful load are ignored.
        if (orderDetail == null) {
            return;
        }
        // Status 1 asks for confirmation, and the cancel request runs from the dialog's setNum1
        // callback.
        switch (orderDetail.getStatus()) {
            case 1://取消订单
                mDeleDialog = new InputDeleDialog(mContext, "确定要取消订单吗？") {
                    @Override
                    protected void setNum1() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("order_id", orderDetail.getId());
                        // A response code of 0 counts as success. The screen then reloads, so the
                        // new status re-renders the label, badge and buttons; any other code shows
                        // the server's message.
                        ApiClient.getApi().shopOrderCancel(map).subscribe(new Subscriber<BaseResponse<String>>() {
                            @Override
                            public void onCompleted() {
                                // The progress indicator is dismissed when the request stream
                                // completes.
                                ProgressUtils.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(BaseResponse<String> stringBaseResponse) {
                                if (stringBaseResponse.getCode() == 0) {
                                    ShowMessage.showToast(mContext, "取消成功");
                                    getGoodsOrderDetail();
                                } else {
                                    ShowMessage.showToast(mContext, stringBaseResponse.getMsg());
                                }
                            }
                        });

                    }

                    @Override
                    protected void setNum() {
                    }
                };
                mDeleDialog.show();
                break;
            case 2://申请退款
                // The refund screen receives the whole loaded order, not only its id.
                ApplyForRefundActivity.startApplyProviderActivity(mContext, null, orderDetail);
                break;
            case 3://查看物流
                // Status 3 opens the order's fast_url in a web page.
                WebViewActivity.showH5(mContext, orderDetail.getFast_url());
                break;
            case 4://再次购买
                // One goods detail screen is started per item, so an order with three goods stacks
                // three screens.
                for (int i = 0; i < orderDetail.getGoods().size(); i++) {
                    GoodsDetailActivity.startGoodsDetailActivity(mContext, orderDetail.getGoods().get(i).getGoods_id());
                }
                break;
            case 5://再次购买
            case 6://再次购买
                for (int i = 0; i < orderDetail.getGoods().size(); i++) {
                    GoodsDetailActivity.startGoodsDetailActivity(mContext, orderDetail.getGoods().get(i).getGoods_id());
                }
                break;
        }
    }

    /**
     * ButterKnife routes clicks on these four view ids here; each id maps to one action below.
     */
    @OnClick({R.id.backIV, R.id.cacelBtn, R.id.lastBtn, R.id.tv_modle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV://返回
                finish();
                break;
            case R.id.cacelBtn://底部第一个按钮
                performCacelBtnClick();
                break;
            case R.id.lastBtn://底部最后个按钮
                performLastBtnClick();
                break;
            case R.id.tv_modle://联系商家
                if (orderDetail != null) {
                    // This contact button dials the company's tel, while lastBtn for status 2
                    // dials the order's mobile.
                    showCallDialog(orderDetail.getCompany().getTel());
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //联系商家的dialog
    private void showCallDialog(String s) {
        // Asks before calling; the positive button opens the dialer with the number filled in
        // through a tel: URI rather than placing the call.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("联系客服");
        builder.setMessage("拨打这个号码" + s + "？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + s));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The colours are set after show() because AlertDialog buttons are created only when the
        // dialog is shown.
        Button button1 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button1.setTextColor(Color.BLUE);

        Button button2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        button2.setTextColor(Color.BLACK);
    }


    /**
     * Carried as a Serializable in the launch extras and saved state; onResume acts only on
     * TYPE_SERVOCEGOODS.
     */
    public enum OrderType implements Serializable {

        TYPE_SERVOCEGOODS,
        TYPE_SERVICE_REQUIR,
        TYPE_MY_RECEIVE

    }
}
