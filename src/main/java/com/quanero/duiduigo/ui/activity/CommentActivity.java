/*
 * Runs a screen where the user rates a purchased product with stars, writes up to 200 characters
 * of text, and attaches up to six photos before posting the review. The product shown comes from
 * whichever of the three intent extras is present. Publishing either submits at once or first
 * uploads each photo to OSS one at a time. Each upload posts to the main-thread handler, which
 * advances currentPosition and starts the next upload or calls submit. imageList always ends with
 * an empty MediaInfo acting as the add button, and imgList gathers the uploaded URLs that are sent
 * as "imgs".
 */
package com.quanero.duiduigo.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import butterknife.OnClick;

import cn.ralvonia.api.utils.DensityUtil;
import cn.ralvonia.api.utils.ShowMessage;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hedgehog.ratingbar.RatingBar;
import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GoodsOrderDetail;
import com.quanero.duiduigo.model.MediaInfo;
import com.quanero.duiduigo.model.MyComment;
import com.quanero.duiduigo.model.OrderListItem;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ImageDemandAdapter;
import com.quanero.duiduigo.utils.GridItemDecoration;
import com.quanero.duiduigo.utils.OSSClientUtil;
import com.quanero.duiduigo.utils.OssAccessIdRefreshUtil;
import com.quanero.duiduigo.utils.PhotoSelectUtils;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.utils.RandomUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class CommentActivity extends BaseActivity {

    @BindView(R.id.SenextTV)
    TextView SenextTV;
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
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.goodsIv)
    ImageView goodsIv;
    @BindView(R.id.levelRb)
    RatingBar levelRb;
    @BindView(R.id.imageListRlv)
    RecyclerView imageListRlv;
    @BindView(R.id.publishBtn)
    TextView publishBtn;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;
    @BindView(R.id.countTV)
    TextView countTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.tv_wenzi)
    TextView tv_wenzi;
    private MyComment.GoodsBean goodsbean;
    /**
     * Star count picked on the rating bar; 0 means nothing chosen yet, and publish refuses to
     * continue in that case.
     */
    private int start_level = 0;
    private GoodsOrderDetail order;
    private OrderListItem orderitem;
    private String content;
    private ImageDemandAdapter imageListAdapter;
    /**
     * Chosen photos followed by one empty placeholder entry, so the photo count is always size() -
     * 1.
     */
    private ArrayList<MediaInfo> imageList;
    /**
     * Index into imageList of the photo currently uploading; reset in publish and advanced only in
     * the handler.
     */
    private int currentPosition;
    /**
     * Public URLs collected during the upload chain, in the same order as the photos in imageList.
     */
    private List<String> imgList = new ArrayList<>();
    private static final int MESSAGE_UPLOAD_CONTINUE = 0x01;


    /**
     * Any of the three data arguments may be null; initViews shows the first non-null one in the
     * order orderitem, order, goodsbean.
     */
    public static void startCommentActivity(Context mContext, CommentType type, GoodsOrderDetail item,OrderListItem orderitem, MyComment.GoodsBean  bean) {
        Intent intent = new Intent(mContext, CommentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("order", item);
        intent.putExtra("orderitem", orderitem);
        intent.putExtra("goodsbean", bean);
        mContext.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();
        order = (GoodsOrderDetail) getIntent().getSerializableExtra("order");
        orderitem = (OrderListItem) getIntent().getSerializableExtra("orderitem");
        goodsbean = (MyComment.GoodsBean) getIntent().getSerializableExtra("goodsbean");
        titleDividerView.setVisibility(View.VISIBLE);
        // The float rating is truncated to an int, so a value such as 4.5 stores 4.
        levelRb.setOnRatingChangeListener(ratingCount -> start_level = (int) ratingCount);

        // A value like 4.5 matches no branch below, so tv_wenzi keeps its previous label even
        // though start_level becomes 4.
        levelRb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                start_level = (int) RatingCount;
                if (RatingCount == 5) {
                    tv_wenzi.setText("非常好");
                }else if (RatingCount == 4) {
                    tv_wenzi.setText("很好");
                }else if (RatingCount == 3) {
                    tv_wenzi.setText("一般");
                }else if (RatingCount == 2) {
                    tv_wenzi.setText("很差");
                }else if (RatingCount == 1) {
                    tv_wenzi.setText("非常差");
                }
            }
        });
        // the trailing empty item is the "add image" button
        imageList = new ArrayList<>();
        imageList.add(new MediaInfo());
        // The adapter holds imageList itself, so later inserts into the list show up after
        // notifyDataSetChanged.
        imageListAdapter = new ImageDemandAdapter(this);
        imageListAdapter.setData(imageList);
        // Three columns with 10dp gaps; the add-button cell takes the slot after the last photo.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        imageListRlv.setLayoutManager(layoutManager);
        int itemSpace = DensityUtil.dip2px(this, 10);
        imageListRlv.addItemDecoration(new GridItemDecoration(itemSpace, getResources().getColor(R.color.transparent)));
        imageListRlv.setAdapter(imageListAdapter);
        imageListAdapter.setOnAddImageBtnCLickLisetner(() -> PhotoSelectUtils.choosePhotos(this));
        if(orderitem != null){
            // Only the first goods line supplies cover, name and SKU text, while the count shows
            // how many goods lines the order has (e.g. two lines gives "x2").
            Glide.with(getApplicationContext()).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).centerCrop()).load(orderitem.getGoods() != null && orderitem.getGoods().size() > 0 ? orderitem.getGoods().get(0).getCover() : "").into(goodsIv);
            String s = orderitem.getGoods().get(0).getGoods_name();
            goodsNameTv.setText(s);
            countTv.setText("x" + orderitem.getGoods().size());
            priceTv.setText(orderitem.getGoods().get(0).getSku_attr());
        }else if (order != null) {
            Glide.with(getApplicationContext()).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).centerCrop()).load(order.getGoods() != null && order.getGoods().size() > 0 ? order.getGoods().get(0).getCover() : "").into(goodsIv);
            String s = order != null && order.getGoods() != null && order.getGoods().size() > 0 ? order.getGoods().get(0).getGoods_name() : "";
            goodsNameTv.setText(s);
            countTv.setText("x" + (order != null && order.getGoods() != null ? order.getGoods().size() : 0));
            priceTv.setText(order.getGoods() != null && order.getGoods().size() > 0 ? order.getGoods().get(0).getSku_attr() : "");
        } else {
            // Fallback when neither order object was passed; the count comes from getNum instead
            // of a list size.
            Glide.with(getApplicationContext()).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).centerCrop()).load(goodsbean != null ? goodsbean.getCover() : "").into(goodsIv);
            String s = goodsbean != null ? goodsbean.getGoods_name() : "";
            goodsNameTv.setText(s);
            countTv.setText("x" + (goodsbean != null ? goodsbean.getNum() : 0));
            priceTv.setText(goodsbean != null ? goodsbean.getSku_attr()+"" : "");
        }
    }

    private void initTitleBar() {
        StatusBarUtil.setTranslucentForImageView(this,0,null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTV.setText("发表评价");
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cutting the text back to 200 characters calls setText, which fires this watcher
                // again; the length is then exactly 200, so the branch is not re-entered and there
                // is no loop.
                if (contentEt.getText().toString().length() > 200) {
                    contentEt.setText(s.toString().substring(0, 200));
                    // Moves the cursor to the end of the trimmed text.
                    contentEt.setSelection(200);
                    ShowMessage.showToast(mContext, "最多输入200个字奥");
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }


        });
    }


    @OnClick({R.id.backIV, R.id.publishBtn})
    public void onClick(View view) {
        // Only backIV and publishBtn are bound to this handler by the binding class.
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.publishBtn:
                publish();
                break;
        }
    }

    private void publish() {
        // The rating is checked first, so an empty text box is only reported once a star level is
        // set.
        if (start_level == 0) {
            ShowMessage.showToast(this, "请选择星级");
            return;
        }
        content = contentEt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ShowMessage.showToast(this, "请输入评论内容");
            return;
        }
        Log.e("cxczcz", "publish: "+imageList.size() );
        // A size of 1 means only the add-button placeholder is present, so there are no photos and
        // the review is submitted straight away.
        if (imageList.size() == 1) {
            submit();
        } else {
            // Clearing the URLs and index lets a second publish tap start the upload chain from
            // the first photo again.
            imgList.clear();
            currentPosition = 0;
            OssAccessIdRefreshUtil.getsInstance(getApplicationContext()).getOssKey(() -> {
                // The total is the photo count; with three photos imageList has size 4 and this
                // shows "1/3".
                ProgressUtils.show(this, "正在上传：" + (currentPosition + 1) + "/" + (imageList.size() - 1));
                uploadImage();
            });
        }
    }

    public void submit() {
        Map<String, Object> params = new HashMap<>();
        // Source priority is goodsbean, then order, then orderitem; in the last branch order is
        // null, so each ternary there takes its orderitem side.
        if (goodsbean != null) {
            // Only this branch sends order_id as a string; the other branches put the id value as
            // returned by its getter.
            params.put("order_id", goodsbean.getOrder_id() + "");
            params.put("sku_id", goodsbean.getSku_id());
            params.put("goods_id", goodsbean.getGoods_id());
        } else if (order != null){
            params.put("order_id", order != null ? order.getId() : orderitem.getId());
            params.put("sku_id", order != null ? order.getGoods().get(0).getSku_id() : orderitem.getGoods().get(0).getSku_id());
            params.put("goods_id", order != null ? order.getGoods().get(0).getGoods_id() : orderitem.getGoods().get(0).getGoods_id());
        }else{
            params.put("order_id",orderitem != null ? orderitem.getId() : order.getId());
            params.put("sku_id", orderitem != null ? orderitem.getGoods().get(0).getSku_id() : order.getGoods().get(0).getSku_id());
            params.put("goods_id", orderitem != null ? orderitem.getGoods().get(0).getGoods_id(): order.getGoods().get(0).getGoods_id());
        }
        params.put("start_level", start_level);
        params.put("content", content);
        Log.e("xcxcxc", "submit: "+imgList.size());
        // The list holds URLs only after an upload chain; on the no-photo path it is empty.
        params.put("imgs", imgList);

        ApiClient.getApi().shopOrderComment(params).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> response) {
                // The progress dialog is dismissed even on the no-photo path, where none was
                // shown.
                ProgressUtils.dismiss();
                // A code of 0 closes the screen; the server message is shown as a toast whether or
                // not it succeeded.
                if (response.getCode() == 0){
                    finish();
                }
                ShowMessage.showToast(CommentActivity.this, response.getMsg());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ProgressUtils.dismiss();
                ShowMessage.showToast(CommentActivity.this, "上传出现错误，请重试");
            }
        });
    }

    private void uploadImage() {
        // Reads the photo at currentPosition on the calling thread, before the worker thread
        // starts.
        String s = imageList.get(currentPosition).getAssetpath();
        String bucket = mSession.getOssAuth().getBucket();
        // The object key puts the file under the user's uid and combines the current time with a
        // random suffix, so repeated uploads get distinct names; it always ends in ".png".
        String ossPath = "user/resource/photo/" + mSession.getUserLogin().getUid() + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";
        new Thread() {
            @Override
            public void run() {
                // 创建上传请求
                PutObjectRequest put = new PutObjectRequest(bucket, ossPath, s);
                OSSClient ossClient = OSSClientUtil.getOSSClient(getApplicationContext());
                // 异步上传
                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The URL is sent through the handler so that imgList and the next upload
                        // are touched on the main thread, not in this callback.
                        String string = ossClient.presignPublicObjectURL(bucket, ossPath);
                        Message message = Message.obtain();
                        message.what = MESSAGE_UPLOAD_CONTINUE;
                        message.obj = string;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException et) {
                        // A failed upload still advances the chain, but msg.obj is left null, so
                        // no URL is attached for that photo.
                        handler.sendEmptyMessage(MESSAGE_UPLOAD_CONTINUE);
                    }
                });
            }
        }.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UPLOAD_CONTINUE:
                    // Incremented before the check, so after the last photo the index equals the
                    // photo count. With three photos it goes 1, 2, 3, and at 3 the condition 3 < 3
                    // fails and submit runs.
                    currentPosition++;
                    String image = (String) msg.obj;
                    Log.e("bbbbb", "handleMessage: " + image);
                    imgList.add(image);
                    // the last item is the "add image" button, not a picture
                    if (currentPosition < imageList.size() - 1) {
                        // Shows the number already uploaded, so after the first photo finishes it
                        // reads "1/3" while the second uploads.
                        ProgressUtils.show(CommentActivity.this, "正在上传：" + currentPosition + "/" + (imageList.size() - 1));
                        uploadImage();
                    } else {
                        submit();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is left to the base class call above.
        if (requestCode == 188 && requestCode == 188) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null && result.size() > 0) {
                // New total photo count, e.g. 4 existing (size 5) plus 3 picked gives 7. That is
                // over 6, so the whole selection is rejected and none of it is added.
                int size = imageList.size() - 1 + result.size();
                if (size > 6) {
                    ShowMessage.showToast(this, "您可选择的图片总数最多为6个");
                    return;
                }
                for (LocalMedia media : result) {
                    MediaInfo info = new MediaInfo();
                    info.setAssetpath(media.getPath());
                    // Inserting at size() - 1 places each photo just before the placeholder, so
                    // the add button stays last and selection order is kept.
                    imageList.add(imageList.size() - 1, info);
                    Log.e("mmm", "onActivityResult: " + media.toString() + "  " + info + " " + imageList.size());
                }
                imageListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Passed as the "type" extra, which needs it to be Serializable.
     */
    public enum CommentType implements Serializable{
        TYPE_GOODS,TYPE_SERVICE
    }
}
