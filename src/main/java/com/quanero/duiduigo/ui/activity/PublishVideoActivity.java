/*
 * Lets the user publish a video: enter a title, pick a category in SwitchVideoCateActivity, and
 * pick a local video whose preview frame is shown. Publishing checks the title, category and path,
 * uploads the file to OSS on a new thread, and hands the resulting public URL to the main-thread
 * handler. The handler then calls publish, which posts the title, category id and URL to the
 * subMov API and closes the screen when the response code is 0. A progress dialog stays up from
 * upload start until the upload fails or the API answers.
 */
package com.quanero.duiduigo.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.MovieCate;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.utils.OSSClientUtil;
import com.quanero.duiduigo.utils.PhotoSelectUtils;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.utils.RandomUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class PublishVideoActivity extends BaseActivity {

    /**
     * Message codes the OSS callbacks send to the handler below; UPLOAD_SUCCESS carries the object
     * URL in msg.obj.
     */
    private static final int UPLOAD_SUCCESS = 1;
    private static final int UPLOAD_FAILED = 2;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPLOAD_SUCCESS:
                    String resultObject = (String) msg.obj;
                    publish(resultObject);
                    break;
                case UPLOAD_FAILED:
                    // The dialog from uploadVideo is dismissed only on failure here; on success it
                    // stays open until publish gets its response.
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(PublishVideoActivity.this, "上传失败");
                    break;
            }
        }
    };
    /**
     * Request codes that let onActivityResult tell the category result from the video pick result.
     */
    private static final int REQUEST_CODE_VIDEO = 100;
    private static final int REQUEST_CODE_CHOOSE_VIDEO = 3;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.reqHintTv)
    TextView reqHintTv;
    @BindView(R.id.cateRl)
    RelativeLayout cateRl;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.busdelIv)
    ImageView busdelIv;
    @BindView(R.id.reqNameTv)
    TextView reqNameTv;
    @BindView(R.id.businessRl)
    RelativeLayout businessRl;
    @BindView(R.id.businessIv)
    ImageView businessIv;
    @BindView(R.id.busImageRl)
    RelativeLayout busImageRl;
    @BindView(R.id.bussnessHintRl)
    RelativeLayout bussnessHintRl;
    @BindView(R.id.publishBtn)
    TextView publishBtn;
    /**
     * Read from the input box when publishing and later sent as the "title" parameter.
     */
    private String title;
    /**
     * Set from the first picked media item; empty until the user picks a video.
     */
    private String videoPath;
    /**
     * Filled from the "cate" extra returned by SwitchVideoCateActivity; its id becomes "group_id".
     */
    private MovieCate movieCate;


    public static void startPublishVideoActivity(Context context) {
        Intent intent = new Intent(context, PublishVideoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_video;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("视频发布");

    }

    @OnClick({R.id.backIV, R.id.cateRl, R.id.bussnessHintRl, R.id.publishBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.cateRl:
                Intent intent = new Intent(this, SwitchVideoCateActivity.class);
                startActivityForResult(intent, REQUEST_CODE_VIDEO);
                break;
            case R.id.bussnessHintRl:
                // The picked video comes back to onActivityResult under REQUEST_CODE_CHOOSE_VIDEO.
                PhotoSelectUtils.chooseVideo(this, 1, REQUEST_CODE_CHOOSE_VIDEO);
                break;
            case R.id.publishBtn:
                startPublish();
                break;
        }
    }

    private void startPublish() {
        // Checks run in order title, category, video; the first one missing shows a toast and
        // returns, so an upload starts only when all three are set.
        title = contentEt.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ShowMessage.showToast(this, "请输入视频标题");
            return;
        }
        if (movieCate == null) {
            ShowMessage.showToast(this, "请选择视频分类");
            return;
        }
        if (TextUtils.isEmpty(videoPath)) {
            ShowMessage.showToast(this, "请选择视频");
            return;
        }

        uploadVideo(videoPath);
    }

    private void uploadVideo(String fileUri) {
        ProgressUtils.show(this, "视频上传中");
        // The key is user/resource/video/<uid>/<millis><RandomUtil suffix>.mp4, so each upload
        // gets a distinct path under the user's folder.
        final String bucket = mSession.getOssAuth().getBucket();
        final String object = "user/resource/video/" + mSession.getUserLogin().getUid() +
                "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".mp4";

        // Building the request and client runs off the main thread; results return through handler
        // rather than touching the UI from the callback thread.
        Thread upload = new Thread() {
            @Override
            public void run() {
                // 构造上传请求
                PutObjectRequest put = new PutObjectRequest(bucket, object, fileUri);
                //创建OSSClient实例
                OSSClient ossClient = OSSClientUtil.getOSSClient(PublishVideoActivity.this.getApplicationContext());

                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // On success the public URL of the stored object, not the local path, is
                        // what gets published.
                        String resultObject = ossClient.presignPublicObjectURL(bucket, object);
                        Message message = Message.obtain();
                        message.what = UPLOAD_SUCCESS;
                        message.obj = resultObject;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException,
                                          ServiceException serviceException) {
                        // No error details are passed on; the handler just dismisses the dialog
                        // and shows a generic failure toast.
                        handler.sendEmptyMessage(UPLOAD_FAILED);
                    }
                });
            }
        };
        upload.start();

    }

    /**
     * Runs on the main thread from the handler; movieCate is non-null here because startPublish
     * refused to upload without it.
     */
    private void publish(String imgUrl) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("title", title);
        paramsMap.put("group_id", movieCate.getId());
        // The uploaded video's public URL is sent as "url".
        paramsMap.put("url", imgUrl);
        ApiClient.getApi().subMov(paramsMap).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network or parse error ends the flow with the dialog dismissed and a failure
                // toast, leaving the form intact for another try.
                ProgressUtils.dismiss();
                ShowMessage.showToast(PublishVideoActivity.this, "发布失败");
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                ProgressUtils.dismiss();
                // The server's message is shown whatever the code; only code 0 counts as success
                // and closes the screen.
                ShowMessage.showToast(PublishVideoActivity.this, response.getMsg());
                if (response.getCode() == 0) {
                    finish();
                }


            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a null intent, as when the picker is backed out of, leaves
        // the previous category unchanged.
        if (requestCode == REQUEST_CODE_VIDEO) {
            if (data != null) {
                movieCate = (MovieCate) data.getSerializableExtra("cate");
                reqNameTv.setText(movieCate.getName());
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_VIDEO) {
            // Only the first picked item is used; an empty or missing list leaves videoPath and
            // the preview as they were.
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            if (medias != null && medias.size() > 0) {
                videoPath = medias.get(0).getPath();
                // Hides the empty-pick layout and shows the preview image in its place.
                businessRl.setVisibility(View.INVISIBLE);
                busImageRl.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .setDefaultRequestOptions(new RequestOptions()
                                .placeholder(R.mipmap.default_img)      //加载错误之前的占位图
                                .frame(1000000L)
                                .centerCrop())
                        .load(videoPath)
                        .into(businessIv);
            }
        }
    }

}
