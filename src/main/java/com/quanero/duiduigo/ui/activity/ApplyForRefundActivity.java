/*
 * Builds the refund form for one order, taken either as an order-list row or as an order detail:
 * it lists the goods, totals their two amounts and, for a detail, the service amount, and keeps a
 * grid of picked pictures with an add button at the end. Submitting requires a chosen reason;
 * without pictures it posts the request at once, otherwise it fetches OSS credentials, uploads on
 * a worker thread and posts with the resulting URLs. A successful answer broadcasts an order-list
 * action and closes the screen.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.DensityUtil;
import cn.ralvonia.api.utils.ShowMessage;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GoodsOrderDetail;
import com.quanero.duiduigo.model.MediaInfo;
import com.quanero.duiduigo.model.OrderListItem;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ImageDemandAdapter;
import com.quanero.duiduigo.ui.adapter.RefundsDetailsAdapter;
import com.quanero.duiduigo.ui.adapter.RefundsDetailsAdapter1;
import com.quanero.duiduigo.utils.ConvertUtil;
import com.quanero.duiduigo.utils.GridItemDecoration;
import com.quanero.duiduigo.utils.OSSClientUtil;
import com.quanero.duiduigo.utils.OssAccessIdRefreshUtil;
import com.quanero.duiduigo.utils.PhotoSelectUtils;
import com.quanero.duiduigo.utils.RandomUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 申请退款: shows the goods of an order (from the order list or the order detail), takes a reason,
 * a description and up to 6 pictures, uploads the pictures to OSS and sends the refund request.
 */
public class ApplyForRefundActivity extends BaseActivity {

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
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.image)
    TextView image;
    /**
     * Shows the summed service amount, which stays 0 when the order came from the list.
     */
    @BindView(R.id.tv_service_amount)
    TextView tv_service_amount;
    @BindView(R.id.tv_rmb)
    TextView tv_rmb;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.imageListRlv)
    RecyclerView imageListRlv;
    @BindView(R.id.lv)
    RecyclerView lv;

    /**
     * The dialog shows these in this order, and the chosen text itself is sent as the reason.
     */
    private static final String[] REASONS = {"不想要了", "商品信息拍错", "地址/电话信息填写错误", "未按约定时间发货", "其他"};
    /**
     * At most one of orderItem and orderDetail is used: orderItem wins when both are set.
     */
    private OrderListItem orderItem;
    private GoodsOrderDetail orderDetail;
    /**
     * Null until a reason is picked; submitting is blocked while it is null.
     */
    private String reason;
    /**
     * Picked pictures; the trailing empty item is the "add image" button.
     */
    private ArrayList<MediaInfo> imageList;
    private ImageDemandAdapter imageListAdapter;

    /**
     * One of the two orders is given: the list row or the order detail.
     */
    public static void startApplyProviderActivity(Context context, OrderListItem orderItem, GoodsOrderDetail orderDetail) {
        Intent intent = new Intent(context, ApplyForRefundActivity.class);
        // Both extras are always put, so the one the caller left null reads back as null.
        intent.putExtra("orderitem", orderItem);
        intent.putExtra("order", orderDetail);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_for_refund;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTV.setText("申请退款");
        titleTV.setTextColor(getResources().getColor(R.color.white));
        orderItem = (OrderListItem) getIntent().getSerializableExtra("orderitem");
        orderDetail = (GoodsOrderDetail) getIntent().getSerializableExtra("order");
        // Running totals; service is only added to in the order-detail branch.
        double rmb = 0, qb = 0, service = 0;
        lv.setLayoutManager(new LinearLayoutManager(this));
        if (orderItem != null) {
            for (OrderListItem.GoodsBean goods : orderItem.getGoods()) {
                // Amounts arrive as text and are converted to double, with 0 passed as the
                // fallback argument, before being summed; two goods with rmb amounts "12.5" and
                // "3" give 15.5.
                rmb += ConvertUtil.convertToDouble(goods.getRmb_amount(), 0);
                qb += ConvertUtil.convertToDouble(goods.getQb_amount(), 0);
            }
            lv.setAdapter(new RefundsDetailsAdapter(this, R.layout.item_refund_goods, orderItem.getGoods()));
        } else if (orderDetail != null) {
            for (GoodsOrderDetail.GoodsBean goods : orderDetail.getGoods()) {
                rmb += ConvertUtil.convertToDouble(goods.getRmb_amount(), 0);
                qb += ConvertUtil.convertToDouble(goods.getQb_amount(), 0);
                service += ConvertUtil.convertToDouble(goods.getService_amount(), 0);
            }
            lv.setAdapter(new RefundsDetailsAdapter1(this, R.layout.item_refund_goods, orderDetail.getGoods()));
        }
        // With rmb 15.5 and qb 2 this shows "¥15.50+2.00Q贝"; both totals are rounded to two
        // places.
        tv_rmb.setText(String.format("¥%.2f+%.2fQ贝", rmb, qb));
        // For a list-row order service is still 0, so this shows "¥0.00".
        tv_service_amount.setText(String.format("¥%.2f", service));

        imageList = new ArrayList<>();
        // Seeding with one empty item means the picture count is always size() - 1, which the
        // upload loop and the limit check rely on.
        imageList.add(new MediaInfo());
        imageListAdapter = new ImageDemandAdapter(this);
        imageListAdapter.setData(imageList);
        // Three columns, with a 10dp transparent gap between cells.
        imageListRlv.setLayoutManager(new GridLayoutManager(this, 3));
        imageListRlv.addItemDecoration(new GridItemDecoration(DensityUtil.dip2px(this, 10), getResources().getColor(R.color.transparent)));
        imageListRlv.setAdapter(imageListAdapter);
        // The add button opens the photo picker, whose result comes back through onActivityResult.
        imageListAdapter.setOnAddImageBtnCLickLisetner(() -> PhotoSelectUtils.choosePhotos(this));
    }

    @OnClick({R.id.backIV, R.id.ll_pop, R.id.tv_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.ll_pop:
                new AlertDialog.Builder(this).setTitle("退款原因").setItems(REASONS, (dialog, which) -> {
                    // which is the tapped index into REASONS; the text is stored and shown.
                    reason = REASONS[which];
                    tvComment.setText(reason);
                }).show();
                break;
            case R.id.tv_btn:
                if (reason == null) {
                    ShowMessage.showToast(this, "请选择退款原因");
                    return;
                }
                // A size of 1 means only the "add image" item is there.
                if (imageList.size() == 1) {
                    // No pictures: submit straight away with an empty image list, skipping the OSS
                    // key request.
                    submit(new ArrayList<>());
                } else {
                    // uploadImages is passed as the callback and runs when getOssKey invokes it.
                    OssAccessIdRefreshUtil.getsInstance(getApplicationContext()).getOssKey(this::uploadImages);
                }
                break;
        }
    }

    /**
     * Uploads the pictures one after another off the main thread, then sends the request with the
     * URLs of those that were stored.
     */
    private void uploadImages() {
        // The loading indicator stays up through the upload; submit shows it again for the
        // request.
        showLoading("正在上传...");
        // Bucket and upload folder are read on the main thread before the worker starts; the
        // folder is per user id.
        String bucket = mSession.getOssAuth().getBucket();
        String dir = "user/resource/photo/" + mSession.getUserLogin().getUid() + "/";
        new Thread(() -> {
            OSSClient ossClient = OSSClientUtil.getOSSClient(getApplicationContext());
            List<String> urls = new ArrayList<>();
            // size() - 1 skips the trailing add-button item, so with 3 pictures the loop runs for
            // indices 0 to 2.
            for (int i = 0; i < imageList.size() - 1; i++) {
                // The object name is the current milliseconds followed by
                // RandomUtil.getRandomEight(), so uploads in the same millisecond differ only by
                // that random part.
                String ossPath = dir + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";
                try {
                    // putObject blocks until the upload ends, which is why this loop runs on its
                    // own thread.
                    ossClient.putObject(new PutObjectRequest(bucket, ossPath, imageList.get(i).getAssetpath()));
                    // The URL is added only after putObject returned without an exception, so urls
                    // holds stored pictures only.
                    urls.add(ossClient.presignPublicObjectURL(bucket, ossPath));
                } catch (ClientException | ServiceException e) {
                    // a picture that fails to upload is left out
                }
            }
            // submit touches views and starts the request, so it is posted back to the UI thread;
            // a list with fewer URLs than pictures is still sent.
            runOnUiThread(() -> submit(urls));
        }).start();
    }

    private void submit(List<String> imgs) {
        Map<String, Object> params = new HashMap<>();
        // The order id comes from the list row when present, otherwise from the detail.
        params.put("order_id", orderItem != null ? orderItem.getId() : orderDetail.getId());
        params.put("reason", reason);
        params.put("content", et_comment.getText().toString());
        // imgs is always a list, empty when no picture was picked or none uploaded.
        params.put("imgs", imgs);
        showLoading();
        ApiClient.getApi().orderRefund(params).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                // Transport or parse failures end here; only a toast is shown and the form stays
                // open for another try.
                ShowMessage.showToast(mContext, "提交失败");
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                dismissLoading();
                // The server message is shown whatever the code; only code 0 is treated as
                // success.
                ShowMessage.showToast(mContext, response.getMsg());
                if (response.getCode() == 0) {
                    // Tells any receiver registered for this action that an order changed, before
                    // the screen closes.
                    sendBroadcast(new Intent("com.fat.orderlist"));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 188 is handled; other results are ignored here.
        if (requestCode == 188) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null && result.size() > 0) {
                // The new total is checked before anything is added, and an oversized pick is
                // dropped whole: with 2 pictures already, picking 5 gives 7 > 6, so none are
                // added.
                if (imageList.size() - 1 + result.size() > 6) {
                    ShowMessage.showToast(this, "您可选择的图片总数最多为6个");
                    return;
                }
                for (LocalMedia media : result) {
                    MediaInfo info = new MediaInfo();
                    info.setAssetpath(media.getPath());
                    // Inserting at size() - 1 keeps the add item last; pictures keep the order the
                    // picker returned.
                    imageList.add(imageList.size() - 1, info);
                }
                imageListAdapter.notifyDataSetChanged();
            }
        }
    }
}
