/*
 * Collects feedback text, an optional mobile number and up to eight picked images, uploads the
 * images one at a time to OSS, then posts everything to the feedback API. imageList always ends
 * with an empty MediaInfo that stands for the add button, so the real image count is its size
 * minus one. submit starts the chain. Each upload result is handed to the main-thread handler,
 * which appends the URL to imgList and either starts the next upload or calls submitFeedBack;
 * currentPosition and imgList are the state these steps share.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.google.gson.Gson;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.MediaInfo;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ImageListAdapter;
import com.quanero.duiduigo.utils.GridItemDecoration;
import com.quanero.duiduigo.utils.OSSClientUtil;
import com.quanero.duiduigo.utils.PhotoSelectUtils;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.utils.RandomUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈
 */

public class FeedBackActivity extends BaseActivity implements ImageListAdapter.OnAddImageBtnClickListener{
    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.nextTV)
    TextView nextTv;
    @BindView(R.id.et_feedback)
    EditText feedBackEt;
    @BindView(R.id.et_mobile)
    EditText mobileEt;
    @BindView(R.id.rlv_image_list)
    RecyclerView imageListRlv; //图片列表
    /**
     * Picked images in display order, followed by one trailing placeholder. New picks are inserted
     * before that placeholder, never after it.
     */
    private List<MediaInfo> imageList;//图片列表
    private ImageListAdapter imageListAdapter; //图片列表适配器

    /**
     * Upload URLs in image order, since each upload starts only after the previous result has been
     * handled.
     */
    private List<String> imgList = new ArrayList<>(); //提交的图片
    private static final int MESSAGE_UPLOAD_CONTINUE = 1;
    /**
     * Value sent as "img": empty when there are no images, otherwise the JSON array of imgList set
     * by submitFeedBack.
     */
    private String img = ""; //扩展字段  图片

    /**
     * Index in imageList of the image being uploaded; submit resets it to 0 before the first
     * upload.
     */
    private int currentPosition = 1;

    public static void startFeedBackActivity(Context context){
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTv.setText("意见反馈");
        nextTv.setText("保存");

        // The single empty MediaInfo is the add-button slot. The size-minus-one checks elsewhere
        // rely on it staying the last element.
        imageList = new ArrayList<MediaInfo>(){
            {
                add(new MediaInfo());
            }
        };
        imageListAdapter = new ImageListAdapter(this);
        imageListAdapter.setData(imageList);
        // Four columns with 10dp gaps drawn in a transparent colour.
        GridLayoutManager gridLayout = new GridLayoutManager(this,4);
        imageListRlv.setLayoutManager(gridLayout);
        int space = DensityUtil.dip2px(this,10);
        imageListRlv.addItemDecoration(new GridItemDecoration(space,getResources().getColor(R.color.transparent)));
        imageListRlv.setAdapter(imageListAdapter);
        imageListAdapter.setOnAddImageBtnCLickLisetner(this);
    }

    @OnClick({R.id.backIV,R.id.publishBtn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.backIV:
                finish();
                break;
            case R.id.publishBtn:
                submit();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit(){
        String mobile = mobileEt.getText().toString();
        // Only the content is required; an empty mobile is still sent.
        if(TextUtils.isEmpty(feedBackEt.getText().toString())){ //验证备注
            ShowMessage.showToast(this,"请输入意见内容");
            return;
        }
        // Size 1 means only the placeholder is present, so the request is sent straight away with
        // an empty img.
        if(imageList.size() == 1){ //没有反馈图片
            img = "";
            submitFeedBack();
        }else{
            // imgList is cleared so URLs from an earlier attempt are not sent again.
            imgList.clear();
            currentPosition = 0;
            uploadImage();
        }
    }

    /**
     * 上传图片到oss服务器
     */
    private void uploadImage(){
        String assetpath = imageList.get(currentPosition).getAssetpath();
        String bucket = mSession.getOssAuth().getBucket(); //oss bucket
        String ossdir =  "user/resource/photo/";
        // Object keys combine the user's uid, the current time and a random suffix, so repeated
        // uploads of the same file get distinct keys.
        String objectKey = ossdir+ mSession.getUserLogin().getUid() + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() +  ".png";
        // Progress shows a 1-based count over real images; with three images, the first upload
        // reads 1/3.
        ProgressUtils.show(this,"正在上传:" + (currentPosition + 1) + "/"  + (imageList.size() -1));

        new Thread(){
            @Override
            public void run() {
                PutObjectRequest put = new PutObjectRequest(bucket, objectKey, assetpath);
                OSSClient ossClient = OSSClientUtil.getOSSClient(getApplicationContext());
                // Results arrive off the UI thread, so both callbacks only post a message to
                // handler and never touch views or lists.
                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        String url = ossClient.presignPublicObjectURL(bucket, objectKey);
                        Message msg = Message.obtain();
                        msg.what = MESSAGE_UPLOAD_CONTINUE;
                        msg.obj = url;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // Failure sends the same message with no URL object, so the handler
                        // advances to the next image just as it does on success.
                        handler.sendEmptyMessage(MESSAGE_UPLOAD_CONTINUE);
                    }
                });
            }
        }.start();
    }

    /**
     * 处理上传图片的返回地址
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        // Created while the activity is built on the main thread, this handler runs on the main
        // looper, so list updates, progress and the next upload all happen there in sequence.
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MESSAGE_UPLOAD_CONTINUE){
                currentPosition ++;
                String uploadImageUrl = (String) msg.obj;
                imgList.add(uploadImageUrl);
                // Uploads continue until currentPosition reaches the add-button entry. For example,
                // with size 4 the indexes 0, 1 and 2 are sent, then the feedback is submitted.
                if(currentPosition < imageList.size() -1){ //上传未完成
                    uploadImage();
                }else{
                    //上传完成，提交
                    submitFeedBack();
                }
            }
        }
    };

    /**
     * 将用户意见反馈数据保存到服务器
     */
    private void submitFeedBack(){
        ProgressUtils.dismiss();
        // With no uploads, img keeps the empty value set by submit. With uploads, it becomes a
        // JSON string array of the URLs.
        if(imgList.size() > 0 ){
            img = new Gson().toJson(imgList);
        }
        String content = feedBackEt.getText().toString();
        String mobile = mobileEt.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("img",img);
        map.put("content",content);
        ApiClient.getApi().feedback(map)
                .subscribe(baseResponse -> {
                    // Code 0 closes the screen; the server message is shown either way.
                    if(baseResponse.getCode() == 0){
                        finish();
                    }
                    ShowMessage.showToast(FeedBackActivity.this,baseResponse.getMsg());
                },throwable -> {
                    ShowMessage.showToast(FeedBackActivity.this,"保存失败");
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 188 is handled. resultCode is not checked, and a null or empty
        // selection changes nothing.
        if (requestCode == 188 && requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Count of real images after adding the picks. With 5 existing (size 6) and 4
                // picked, 4 + 6 - 1 = 9 exceeds 8, so the whole selection is rejected and none are
                // added.
                int availableSize = selectList.size() + imageList.size() - 1;
                if (availableSize > 8) {
                    ShowMessage.showToast(this, "您最多可以选择8张图片");
                    return;
                }
                for (LocalMedia localMedia : selectList) {
                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.setAssetpath(localMedia.getPath());
                    // Inserting at size minus one keeps the placeholder last.
                    imageList.add(imageList.size() - 1, mediaInfo);
                }
                imageListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAddImageBtnClick() {
        // Opens the picker; its result comes back through onActivityResult.
        PhotoSelectUtils.choosePhotos(this);
    }
}
