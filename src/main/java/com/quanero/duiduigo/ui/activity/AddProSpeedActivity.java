/*
 * Lets the user write a progress description and attach up to 16 photos or videos for the project
 * whose id arrives in the intent. It then uploads each attachment to Alibaba OSS one at a time and
 * posts the text and collected URLs to the server. The attachment list always ends with an empty
 * MediaInfo that the adapter shows as the add button, so the real item count is size minus one.
 * uploadMedia starts one upload for currentPosition, and its callback posts
 * MESSAGE_UPLOAD_CONTINUE to the main-thread handler, which records the URL, advances the index,
 * and either uploads the next item or calls submit.
 */
package com.quanero.duiduigo.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.MediaInfo;
import com.quanero.duiduigo.model.ProjectSpeed;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ImageListAdapter;
import com.quanero.duiduigo.utils.GridItemDecoration;
import com.quanero.duiduigo.utils.OSSClientUtil;
import com.quanero.duiduigo.utils.OssAccessIdRefreshUtil;
import com.quanero.duiduigo.utils.PhotoSelectUtils;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.utils.RandomUtil;
import com.quanero.duiduigo.views.ChooseMediaDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import didikee.com.permissionshelper.PermissionsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 新增进度
 */
public class AddProSpeedActivity extends BaseActivity implements ChooseMediaDialog.OnPhotoBtnClickListener,
        ChooseMediaDialog.OnVideoBtnClickListener {


    /**
     * The views below are assigned by AddProSpeedActivity_ViewBinding, which looks each one up by
     * the id in its annotation and throws if it is missing.
     */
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
    /**
     * Holds the progress text, which is read into desc only when submit is pressed.
     */
    @BindView(R.id.speedDescEt)
    EditText speedDescEt;
    @BindView(R.id.imageListRlv)
    RecyclerView imageListRlv;
    @BindView(R.id.addSpeedTv)
    ImageView addSpeedTv;
    private ImageListAdapter imageListAdapter;
    /**
     * Shared with the adapter through setData, so inserts followed by notifyDataSetChanged show up
     * in the grid; real items sit before the trailing placeholder.
     */
    private ArrayList<MediaInfo> imageList; //数据
    /**
     * Sent after every upload finishes, whether it succeeded or failed, so the sequence always
     * moves on.
     */
    private static final int MESSAGE_UPLOAD_CONTINUE = 1;
    /**
     * Request code for CameraActivity; the photo picker uses 188 instead.
     */
    private static final int REQUEST_CODE_CAMERA = 100;
    private PermissionsHelper permissionsHelper;
    /**
     * id is sent as pid; currentPosition is the imageList index of the item being uploaded.
     */
    private int id, currentPosition;
    private String desc;
    /**
     * One entry per successful upload, in upload order; sent as imgs, so it can be shorter than
     * the selection.
     */
    private List<ProjectSpeed.SpeedListBean.ImgsBean> imgList = new ArrayList<>();
    /**
     * Set when a run starts and cleared on submit error or a nonzero response code; on success the
     * activity finishes instead.
     */
    private boolean uploading;


    /**
     * Opens this screen for a result with request code 0; a successful submission sets result code
     * 100, so the caller can tell when to refresh.
     */
    public static void startAddProSpeedActivity(Activity mActivity, int id) {
        Intent intent = new Intent(mActivity, AddProSpeedActivity.class);
        intent.putExtra("id", id);
        mActivity.startActivityForResult(intent, 0);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        handlleIntent();
        initTitleBar();
        initImagePicker();
    }

    private void handlleIntent() {
        // Falls back to 0 when the extra is absent.
        this.id = getIntent().getIntExtra("id", 0);
    }

    private void initTitleBar() {
        titleTV.setText("新增进度");
    }

    private void initImagePicker() {
        // The placeholder is added first, and every later insert goes at size - 1, so it stays
        // last.
        imageList = new ArrayList<>();
        imageList.add(new MediaInfo());
        imageListAdapter = new ImageListAdapter(this);
        imageListAdapter.setData(imageList);
        imageListRlv.setLayoutManager(new GridLayoutManager(this, 3)); // 设置为表格布局
        // 10dp spacing is converted to pixels and drawn transparent, so it only adds gaps between
        // the three columns.
        int density = DensityUtil.dip2px(this, 10);
        imageListRlv.addItemDecoration(new GridItemDecoration(density, getResources().getColor(R.color.transparent)));
        imageListRlv.setAdapter(imageListAdapter);
        imageListAdapter.setOnAddImageBtnCLickLisetner(() -> {
            // size - 1 is the real count, so more than 15 means 16 are already chosen; for example
            // size 17 gives 16 items and blocks the dialog.
            if (imageList.size() - 1 > 15) {
                ShowMessage.showToast(this, "您可选择的图片和视频总数最多为16个");
                return;
            }
            // The dialog's buttons call back into onPhotoBtnClickListener and onVideoBtnClick on
            // this activity.
            ChooseMediaDialog dialog = new ChooseMediaDialog();
            dialog.setOnPhotoBtnClickListener(this);
            dialog.setOnVideoBtnClickListener(this);
            dialog.show(getSupportFragmentManager());
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_pro_speed;
    }


    @OnClick({R.id.backIV, R.id.addSpeedTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                // Back closes without setting a result.
                finish();
                break;
            case R.id.addSpeedTv:
                addSpeed();
                break;
        }
    }

    /**
     * 校验资料，发起上传
     */
    private void addSpeed() {
        desc = speedDescEt.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            ShowMessage.showToast(this, "请描述当前项目进度情况");
            return;
        }
        // A size of 1 means only the placeholder is present.
        if (imageList.size() == 1) {
            ShowMessage.showToast(this, "请选择进度图片或视频");
            return;
        }
        // The upload state is reset before each attempt, so pressing submit again does not append
        // to URLs left from an earlier run. Uploading starts only once the OSS key is available;
        // while an upload is running, another one is not started.
        OssAccessIdRefreshUtil.getsInstance(getApplicationContext()).getOssKey(() -> {
            if (uploading) {
                return;
            }
            uploading = true;
            imgList.clear();
            currentPosition = 0;
            uploadMedia();
        });
    }

    /**
     * Runs once every item has been processed. imgs may hold fewer entries than were selected,
     * because failed uploads are skipped.
     */
    private void submit() {
        Map<String, Object> params = new HashMap<>();
        params.put("pid", id);
        params.put("content", desc);
        params.put("imgs", imgList);
        ApiClient.getApi().addSpeed(params)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the flag allows another attempt, and addSpeed then uploads
                        // every item again from index 0.
                        uploading = false;
                        if (ProgressUtils.isShow()) {
                            ProgressUtils.dismiss();
                        }
                        if (!isFinishing()) {
                            ShowMessage.showToast(AddProSpeedActivity.this, "提交失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        // If the activity is already closing, the response is ignored. The
                        // progress dialog is dismissed whether or not code is 0.
                        if (isFinishing()) {
                            return;
                        }
                        if (stringBaseResponse.getCode() == 0) {
                            // Result code 100 lets the opener know a progress entry was added.
                            setResult(100);
                            if (ProgressUtils.isShow()) {
                                ProgressUtils.dismiss();
                            }
                            finish();
                        } else {
                            // A nonzero code allows a retry and shows the server's message.
                            uploading = false;
                            if (ProgressUtils.isShow()) {
                                ProgressUtils.dismiss();
                            }
                            ShowMessage.showToast(AddProSpeedActivity.this, stringBaseResponse.getMsg());
                        }

                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_UPLOAD_CONTINUE) {
                // The index advances before the check. With three items (size 4), the third
                // completion makes it 3, 3 < 3 is false, and submit runs.
                currentPosition++;
                // Holds the presigned URL on success, or null for the empty message sent on
                // failure.
                String objcetKey = (String) msg.obj;
                // 上传失败时没有地址，跳过该条继续
                if (objcetKey != null) {
                    ProjectSpeed.SpeedListBean.ImgsBean imgsBean = new ProjectSpeed.SpeedListBean.ImgsBean();
                    // The type comes from the end of the URL string: png gives 1, mp4 gives 2, and
                    // anything else leaves the type unset.
                    if (objcetKey.endsWith("png")) {
                        imgsBean.setType(1);
                    } else if (objcetKey.endsWith("mp4") && !objcetKey.endsWith("png")) {
                        imgsBean.setType(2);
                    }
                    imgsBean.setUrl(objcetKey);
                    imgList.add(imgsBean);
                }
                if (currentPosition < (imageList.size() - 1)) {
                    // The counter shows the next item's 1-based number; after the first of three
                    // it reads 2/3.
                    ProgressUtils.show(AddProSpeedActivity.this, "正在上传：" + (currentPosition + 1) + "/" + (imageList.size() - 1));
                    uploadMedia();
                } else {
                    submit();
                }
            }
        }
    };

    /**
     * 上传多媒体资料到OSS
     */
    private void uploadMedia() {
        // The caller keeps currentPosition below size - 1, so the placeholder is never uploaded.
        final String localPath = imageList.get(currentPosition).getAssetpath();
        int mimeTypeInt = imageList.get(currentPosition).getMimeType();
        String pre = "", suf = "";
        // Images get the photo prefix and png, videos get the video prefix and mp4; any other type
        // leaves both empty.
        if (PictureMimeType.ofImage() == mimeTypeInt) {
            pre = "user/resource/photo/";
            suf = "png";
        } else if (PictureMimeType.ofVideo() == mimeTypeInt) {
            pre = "user/resource/video/";
            suf = "mp4";
        }
        final String bucket = mSession.getOssAuth().getBucket();
        // The key is the prefix, then uid, "/", the current millis, eight random characters, "."
        // and the suffix. The time plus the random part keeps keys of items uploaded in the same
        // run apart.
        final String objectKey = pre + mSession.getUserLogin().getUid() + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + "." + suf;
        // The put is issued from a new thread, and completion reaches the UI only through handler.
        new Thread() {
            public void run() {
                PutObjectRequest objectRequest = new PutObjectRequest(bucket, objectKey,
                        localPath);
                OSSClient oss = OSSClientUtil.getOSSClient(AddProSpeedActivity.this.getApplicationContext());
                oss.asyncPutObject(objectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The stored value is the public URL built for bucket and key, not data
                        // from the upload result.
                        String url = oss.presignPublicObjectURL(bucket, objectKey);
                        Message message = Message.obtain();
                        message.what = MESSAGE_UPLOAD_CONTINUE;
                        message.obj = url;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // An empty message leaves obj null, so the item is skipped but the
                        // sequence continues.
                        handler.sendEmptyMessage(MESSAGE_UPLOAD_CONTINUE);
                    }
                });
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper may be null if the video button was never pressed.
        if (permissionsHelper != null) {
            permissionsHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 188) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    // The whole batch is rejected if it would pass 16; for example, 10 existing
                    // plus 7 selected makes 17, and nothing is added.
                    if (((imageList.size() - 1) + selectList.size()) > 16) { //判断当前选择的总数是否已经超过16个
                        ShowMessage.showToast(this, "您可选择的图片和视频总数最多为16个");
                        return;
                    }
                    for (LocalMedia media : selectList) {
                        MediaInfo mediaInfo = new MediaInfo();
                        int mimeTypeInt = 0;
                        mediaInfo.setAssetpath(media.getPath());
                        // The pictureType prefix decides the type: image gives 1 and video gives
                        // 2; anything else stays 0 and is not added.
                        if (media.getPictureType().startsWith("image")) {
                            mimeTypeInt = 1;
                        } else if (media.getPictureType().startsWith("video")) {
                            mimeTypeInt = 2;
                        }
                        mediaInfo.setMimeType(mimeTypeInt);
                        if (mimeTypeInt != 0) {
                            // Each item is inserted just before the placeholder, keeping the
                            // picker's order.
                            imageList.add(imageList.size() - 1, mediaInfo);
                        }
                    }
                    imageListAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == REQUEST_CODE_CAMERA) {//拍摄完成
            if (resultCode == RESULT_OK) {
                // The camera adds one item, so 16 existing items block it.
                if (((imageList.size() - 1)) > 15) { //判断当前选择的总数是否已经达到16个
                    ShowMessage.showToast(this, "您可选择的图片和视频总数最多为16个");
                    return;
                }
                if (data != null) {
                    // CameraActivity returns the recorded file in the "path" extra, and it is
                    // stored as type 2.
                    String path = data.getStringExtra("path");
                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.setMimeType(2);
                    mediaInfo.setAssetpath(path);
                    imageList.add(imageList.size() - 1, mediaInfo);
                    imageListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onVideoBtnClick() {
        // Uses the same 16-item cap as the add button.
        if (imageList.size() - 1 > 15) {
            ShowMessage.showToast(this, "您可选择的图片和视频总数最多为16个");
            return;
        }
        // A new helper is built on each tap and kept so that onActivityResult and
        // onRequestPermissionsResult can forward to it.
        permissionsHelper = new PermissionsHelper(this, PERMISSIONS, true);
        // If every permission is already granted, the camera opens at once; otherwise the request
        // starts, and the listener below opens the camera once all are granted.
        if (permissionsHelper.checkAllPermissions(PERMISSIONS)) {
            permissionsHelper.onDestroy();
            Intent intent = new Intent(this, CameraActivity.class);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            permissionsHelper.startRequestNeedPermissions();
        }
        permissionsHelper.setonAllNeedPermissionsGrantedListener(new PermissionsHelper.onAllNeedPermissionsGrantedListener() {
            @Override
            public void onAllNeedPermissionsGranted() {
                Intent intent = new Intent(AddProSpeedActivity.this, CameraActivity.class);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }

            @Override
            public void onBeforeRequestFinalPermissions(PermissionsHelper permissionsHelper2) {

            }

            @Override
            public void onPermissionsDenied() {

            }

            @Override
            public void hasLockForever() {

            }
        });
    }

    @Override
    public void onPhotoBtnClickListener() {
        // 列表末尾是添加按钮，剩余可选数 = 16 - (size - 1)
        PhotoSelectUtils.choosePhotos(this, 17 - imageList.size(), 188);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the helper created in onVideoBtnClick so its granted listener can
        // fire.
        permissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //权限申请
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
