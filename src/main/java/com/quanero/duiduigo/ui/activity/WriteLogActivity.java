/*
 * Runs the screen for writing a daily work report. It collects finished, unfinished and
 * needs-coordination text, optional remarks, a receiver list that arrives as a sticky EventBus
 * event, an address reverse-geocoded from the device location, and up to 16 photos or videos. On
 * submit, the selected media upload to OSS one at a time: each completion posts to the main-thread
 * handler, which records the URL in imgList, advances currentPosition and starts the next upload.
 * After the last one, summit() sends everything through ApiClient.addWork. imageList always ends
 * with one empty MediaInfo, so its real media count is size() - 1 throughout.
 */
package com.quanero.duiduigo.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvonia.api.utils.DensityUtil;
import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.ToastUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.DelReceiverBean;
import com.quanero.duiduigo.model.LogListBean;
import com.quanero.duiduigo.model.MediaInfo;
import com.quanero.duiduigo.model.RecevierBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ImageAdapter;
import com.quanero.duiduigo.ui.adapter.ReceiverAdapter;
import com.quanero.duiduigo.utils.GridItemDecoration;
import com.quanero.duiduigo.utils.MyLocation;
import com.quanero.duiduigo.utils.OSSClientUtil;
import com.quanero.duiduigo.utils.OssAccessIdRefreshUtil;
import com.quanero.duiduigo.utils.PhotoSelectUtils;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.utils.RandomUtil;
import com.quanero.duiduigo.views.ChooseMediaDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import didikee.com.permissionshelper.PermissionsHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class WriteLogActivity extends BaseActivity implements ChooseMediaDialog.OnVideoBtnClickListener, ChooseMediaDialog.OnPhotoBtnClickListener {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.imageListRlv)
    RecyclerView imageListRlv;
    /**
     * Media shown in the grid. The last element is the empty MediaInfo added in initImagePicker,
     * and new items are inserted at size() - 1 so that entry stays last.
     */
    private ArrayList<MediaInfo> imageList;
    private ImageAdapter imageListAdapter;
    @BindView(R.id.edit_workfinish)
    EditText Workfinishedit;
    @BindView(R.id.edit_work_unfinish)
    EditText UnfinisheditWork;
    @BindView(R.id.edit_work_talk)
    EditText TalkeditWork;
    @BindView(R.id.edit_add)
    EditText Addedit;
    @BindView(R.id.img_address)
    TextView tv_address;
    private static final int REQUEST_CODE_CAMERA = 100;
    private PermissionsHelper permissionsHelper;
    private MyLocation myLocation;
    /**
     * Both upload outcomes post this what value (success uses a literal 1, which equals it), so
     * the handler treats them alike apart from whether msg.obj carries a URL.
     */
    private static final int MESSAGE_UPLOAD_CONTINUE = 1;
    private static final int MESSAGE = 2;
    /**
     * URLs of uploaded media in upload order, sent as "url". It is cleared at the start of each
     * upload run, so a second submit does not repeat earlier entries.
     */
    private List<LogListBean.DataBean.WorkBean.UrlBean> imgList = new ArrayList<>();
    /**
     * Index into imageList of the item being uploaded. The handler increments it after every
     * upload attempt, whether it succeeded or failed.
     */
    private int currentPosition;
    static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    static final String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    private String mFinish;
    /**
     * Comma-joined receiver ids with a trailing comma, rebuilt on every submit. mId1 holds the
     * same string with the last comma cut off, and that is the value actually sent.
     */
    private String mId = "";
    private String mUnfinish;
    private String mTalk;
    private String mAddedit;
    private String mId1;
    /**
     * Receivers from the latest sticky event. It stays null until one arrives, and then no
     * receiver ids are built on submit.
     */
    private List<RecevierBean> listBeans;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    @BindView(R.id.headerRlv)
    RecyclerView headerRlv;
    @BindView(R.id.img_add)
    ImageView Addimg;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registering delivers any sticky List<RecevierBean> event already posted, so getDatas can
        // run before the title and picker are set up.
        EventBus.getDefault().register(this);
        initTitleBar();
        initImagePicker();
        requireLocationPermission();
    }
    /**
     * Delivered on the main thread; each event replaces listBeans and builds a fresh
     * ReceiverAdapter.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getDatas(List<RecevierBean> bean){
        initRecever(bean);
    }

    private void initRecever(List<RecevierBean> listBeans) {
        // A null list keeps the earlier receivers and adapter. The delete callback removes the
        // entry only through the adapter and ignores the id argument.
        if (listBeans != null){
            this.listBeans=listBeans;
            ReceiverAdapter receiverAdapter = new ReceiverAdapter(this,listBeans);
            headerRlv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
            headerRlv.setAdapter(receiverAdapter);
            receiverAdapter.setOnClick(new ReceiverAdapter.OnClick() {
                @Override
                public void del(int id, int position) {
                    receiverAdapter.removeData(position);
                }
            });

        }
    }

    private void initTitleBar() {
        titleTV.setText("写日报");
        titleTV.setTextColor(getResources().getColor(R.color.color_app_blac));
        TextPaint paint = titleTV.getPaint();
        paint.setFakeBoldText(true);
        titleTV.setTextSize(18);
        // Tapping the title opens the report-kind chooser, anchored on the title view.
        titleTV.setOnClickListener(v -> WeekLogActivity.showLogKinds(this, titleTV));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_log;
    }

    @OnClick({R.id.backIV, R.id.btn_summit, R.id.img_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.img_add:
                startActivity(new Intent(this, AddLogReceiverActivity.class));
                break;
            // Each empty work field stops the submission with its toast.
            case R.id.btn_summit:
                // Only the three work fields are required. They are checked in order, and the
                // values captured here are read later by summit(), including after asynchronous
                // uploads.
                mFinish = Workfinishedit.getText().toString();
                if (TextUtils.isEmpty(mFinish)) {
                    ToastUtil.show(this, "请输入已完成的工作", Toast.LENGTH_SHORT);
                    return;
                }
                mUnfinish = UnfinisheditWork.getText().toString();
                if (TextUtils.isEmpty(mUnfinish)) {
                    ToastUtil.show(this, "请输入未完成的工作", Toast.LENGTH_SHORT);
                    return;
                }
                mTalk = TalkeditWork.getText().toString();
                if (TextUtils.isEmpty(mTalk)) {
                    ToastUtil.show(this, "请输入需协调的工作", Toast.LENGTH_SHORT);
                    return;
                }
                mAddedit = Addedit.getText().toString();
                // Example: receivers with ids 3 and 7 give mId "3,7," and mId1 "3,7". mId1 is only
                // assigned inside the loop, so an empty list leaves its earlier value.
                if (listBeans != null){
                    mId = "";
                    for (int i = 0; i < listBeans.size(); i++) {
                        mId += listBeans.get(i).getId()+",";
                        mId1 = mId.substring(0, mId.length() - 1);
                    }
                }
                // A size above 1 means at least one real item besides the trailing entry. The OSS
                // key is refreshed first, and its callback shows progress, e.g. "正在上传：1/3" for
                // three items, before starting the first upload.
                if (imageList.size() > 1) {
                    imgList.clear();
                    currentPosition = 0;
                    OssAccessIdRefreshUtil.getsInstance(getApplicationContext()).getOssKey(() -> {
                        ProgressUtils.show(WriteLogActivity.this, "正在上传：" + (currentPosition + 1) + "/" + (imageList.size() - 1));
                        uploadMedia();
                    });
                } else {
                    // No media to upload, so the report is sent at once with an empty imgList.
                    summit();
                }
                break;
        }
    }

    /**
     * Builds the addWork request from the fields captured in onClick, so it must run after them.
     * On code 0 it sets result 100, opens LookLogActivity and finishes. Any other code, or an
     * error, keeps the screen open with a toast, and every path dismisses the progress dialog if
     * it is showing.
     */
    private void summit() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("finish_work", mFinish);
        params.put("unfinish_work", mUnfinish);
        params.put("help_work", mTalk);
        params.put("type", 1);
        // "位置" is the label's initial text, so an address is only sent once setLocation has
        // replaced it.
        if (!tv_address.getText().toString().equals("位置")) {
            params.put("address", tv_address.getText().toString());
        }
        // imgList is initialised at declaration and never reassigned, so "url" is always sent, as
        // an empty list when nothing was uploaded.
        if (imgList != null) {
            params.put("url", imgList);
        }
        // mAddedit is read from the field on every submit, so remarks are sent even when empty.
        if (mAddedit != null) {
            params.put("remarks", mAddedit);
        }
        params.put("receiver",mId1);

        ApiClient.getApi().addWork(params).subscribe(new Subscriber<DelReceiverBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (ProgressUtils.isShow()) {
                    ProgressUtils.dismiss();
                }
                ShowMessage.showToast(WriteLogActivity.this, "提交失败，请稍后重试");
            }

            @Override
            public void onNext(DelReceiverBean delReceiverBean) {
                if (delReceiverBean.getCode() == 0) {
                    setResult(100);
                    ToastUtil.show(WriteLogActivity.this, delReceiverBean.getMsg(), Toast.LENGTH_SHORT);
                    startActivity(new Intent(WriteLogActivity.this, LookLogActivity.class));
                    if (ProgressUtils.isShow()) {
                        ProgressUtils.dismiss();
                    }
                    finish();
                } else {
                    ShowMessage.showToast(WriteLogActivity.this, delReceiverBean.getMsg());
                    if (ProgressUtils.isShow()) {
                        ProgressUtils.dismiss();
                    }
                }
            }
        });
    }

    private void initImagePicker() {
        // The grid starts with one empty MediaInfo that stays at the end, which is why every count
        // elsewhere subtracts 1. The layout is three columns with 10dp transparent spacing.
        imageList = new ArrayList<>();
        imageList.add(new MediaInfo());
        imageListAdapter = new ImageAdapter(this);
        imageListAdapter.setData(imageList);
        imageListRlv.setLayoutManager(new GridLayoutManager(this, 3));
        int gridItemDecorationWidth = DensityUtil.dip2px(this, 10f);
        imageListRlv.addItemDecoration(new GridItemDecoration(gridItemDecorationWidth,
                getResources().getColor(R.color.transparent)));
        imageListRlv.setAdapter(imageListAdapter);
        imageListAdapter.setOnAddImageBtnCLickLisetner(() -> {
            // More than 15 real items means all 16 slots are used, so the chooser dialog is not
            // shown.
            if (imageList.size() - 1 > 15) {
                ShowMessage.showToast(WriteLogActivity.this, "您可选择的图片和视频总数最多为16个");
                return;
            }
            ChooseMediaDialog chooseMediaDialog = new ChooseMediaDialog();
            chooseMediaDialog.setOnPhotoBtnClickListener(this);
            chooseMediaDialog.setOnVideoBtnClickListener(this);
            chooseMediaDialog.show(getSupportFragmentManager());
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to whichever helper was created last, either the location one or the
        // camera one.
        if (permissionsHelper != null) {
            permissionsHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                if (picList != null && picList.size() > 0) {
                    // The whole batch is rejected if it would exceed 16. For example, 10 real
                    // items plus 7 picked gives 17.
                    if ((imageList.size() - 1) + picList.size() > 16) {
                        ShowMessage.showToast(this, "您可选择的图片和视频总数最多为16个");
                        return;
                    }
                    for (LocalMedia localMedia : picList) {
                        MediaInfo mediaInfo = new MediaInfo();
                        mediaInfo.setAssetpath(localMedia.getPath());
                        // Uses 1 for image and 2 for video. Any other type stays 0 and is not
                        // added. uploadMedia compares these codes with PictureMimeType.ofImage()
                        // and ofVideo() to choose the folder and extension.
                        int mineType = 0;
                        if (localMedia.getPictureType().startsWith("image")) {
                            mineType = 1;
                        } else if (localMedia.getPictureType().startsWith("video")) {
                            mineType = 2;
                        }
                        mediaInfo.setMimeType(mineType);
                        if (mineType != 0)
                            imageList.add(imageList.size() - 1, mediaInfo);
                    }
                    imageListAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            if (imageList.size() - 1 > 15) {
                ShowMessage.showToast(WriteLogActivity.this, "您可选择的图片和视频总数最多为16个");
                return;
            }
            if (data != null) {
                String path = data.getStringExtra("path");
                MediaInfo info = new MediaInfo();
                info.setMimeType(2);
                info.setAssetpath(path);
                imageList.add(imageList.size() - 1, info);
                imageListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onVideoBtnClick() {
        if (imageList.size() - 1 > 15) {
            ShowMessage.showToast(WriteLogActivity.this, "您可选择的图片和视频总数最多为6个");
            return;
        }
        // Replaces the shared permissionsHelper, so later permission results go to this one. If
        // camera, audio and storage are all held, the helper is destroyed and CameraActivity opens
        // directly. Otherwise the request starts, and the listener below opens the camera once
        // everything is granted.
        permissionsHelper = new PermissionsHelper(this, PERMISSIONS, true);
        if (permissionsHelper.checkAllPermissions(PERMISSIONS)) {
            permissionsHelper.onDestroy();
            Intent interactIntent = new Intent(WriteLogActivity.this, CameraActivity.class);
            startActivityForResult(interactIntent, REQUEST_CODE_CAMERA);
        } else {
            permissionsHelper.startRequestNeedPermissions();
        }
        permissionsHelper.setonAllNeedPermissionsGrantedListener(new PermissionsHelper.onAllNeedPermissionsGrantedListener() {
            @Override
            public void onAllNeedPermissionsGranted() {
                Intent interactIntent = new Intent(WriteLogActivity.this, CameraActivity.class);
                startActivityForResult(interactIntent, REQUEST_CODE_CAMERA);
            }

            @Override
            public void onPermissionsDenied() {
            }

            @Override
            public void hasLockForever() {
            }

            @Override
            public void onBeforeRequestFinalPermissions(PermissionsHelper permissionsHelper) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The field is set by requireLocationPermission in initViews, and each request comes from
        // the helper stored there most recently.
        permissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPhotoBtnClickListener() {
        // Passes the remaining slots as the pick limit. Example: 5 real items gives size 6, so 16
        // - 5 = 11 may be picked.
        PhotoSelectUtils.choosePhotos(this, (16 - (imageList.size() - 1)), PictureConfig.CHOOSE_REQUEST);
    }

    private void uploadMedia() {
        // Uploads the item at currentPosition and reports through handler. The upload thread never
        // touches views or list state itself.
        final String localPath = imageList.get(currentPosition).getAssetpath();
        int mineType = imageList.get(currentPosition).getMimeType();
        String dirPath = "";
        String fileType = "";
        if (PictureMimeType.ofImage() == mineType) {
            dirPath = "user/resource/photo/";
            fileType = "png";
        } else if (PictureMimeType.ofVideo() == mineType) {
            dirPath = "user/resource/video/";
            fileType = "mp4";
        }
        final String bucket = mSession.getOssAuth().getBucket();
        // Example key for an image: "user/resource/photo/" + uid + "/" + current millis + eight
        // random characters + ".png". The timestamp and random part keep keys distinct between
        // uploads.
        final String objectKey = dirPath + mSession.getUserLogin().getUid() + '/' + System.currentTimeMillis() + RandomUtil.getRandomEight() + '.' + fileType;
        // The upload starts from a new thread, and both callbacks hand their result to handler so
        // that list updates and the next upload happen on the main thread.
        new Thread() {
            @Override
            public void run() {
                PutObjectRequest put = new PutObjectRequest(bucket, objectKey, localPath);
                OSSClient oss = OSSClientUtil.getOSSClient(getApplicationContext());
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                        // The presigned public URL keeps the key's .png or .mp4 ending, which the
                        // handler uses to set the URL's type.
                        String url = oss.presignPublicObjectURL(bucket, objectKey);
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = url;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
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
                    // Advances on failure too, so a failed item is skipped rather than retried and
                    // is simply missing from imgList.
                    currentPosition++;
                    String url = (String) msg.obj;
                    // a failed upload arrives without a url
                    if (url != null) {
                        LogListBean.DataBean.WorkBean.UrlBean urlBean = new LogListBean.DataBean.WorkBean.UrlBean();
                        // The ending written into the key decides the type: 1 for png, 2 for mp4.
                        if (url.endsWith("png")) {
                            urlBean.setType(1);//1图片
                        } else if (url.endsWith("mp4") && !url.endsWith("png")) {
                            urlBean.setType(2);//2视频
                        }
                        urlBean.setUrls(url);
                        imgList.add(urlBean); //获取消息将msg中的内容添加到list中
                    }
                    // Stops before the trailing entry. With three items (size 4), the third
                    // message makes currentPosition 3, which equals size() - 1, so summit() runs.
                    if (currentPosition < imageList.size() - 1) {
                        ProgressUtils.show(WriteLogActivity.this, "正在上传：" + (currentPosition + 1) + "/" + (imageList.size() - 1));
                        uploadMedia();
                    } else {
                        summit();
                    }
                    break;
                case MESSAGE:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown clears the receiver list, drops the EventBus subscription, closes any open
        // progress dialog and cancels the location lookup's timer.
        if (listBeans != null){
            listBeans.clear();
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        if (ProgressUtils.isShow()) {
            ProgressUtils.dismiss();
        }
        if (myLocation != null) {
            myLocation.cancelTimer();
        }
    }


    private void requireLocationPermission() {
        // Uses the same pattern as the camera button. If fine location is already held, the lookup
        // starts at once; otherwise it starts from the granted listener, and a denial leaves the
        // label at "位置".
        permissionsHelper = new PermissionsHelper(this, LOCATION_PERMISSIONS, true);
        if (permissionsHelper.checkAllPermissions(LOCATION_PERMISSIONS)) {
            permissionsHelper.onDestroy();
            MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
                @Override
                public void gotLocation(Location location) {
                    setLocation(location);
                }
            };
            myLocation = new MyLocation();
            myLocation.getLocation(WriteLogActivity.this, locationResult);
        } else {
            permissionsHelper.startRequestNeedPermissions();
        }
        permissionsHelper.setonAllNeedPermissionsGrantedListener(new PermissionsHelper.onAllNeedPermissionsGrantedListener() {
            @Override
            public void onAllNeedPermissionsGranted() {
                MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
                    @Override
                    public void gotLocation(Location location) {
                        setLocation(location);
                    }
                };
                myLocation = new MyLocation();
                myLocation.getLocation(WriteLogActivity.this, locationResult);
            }

            @Override
            public void onPermissionsDenied() {
            }

            @Override
            public void hasLockForever() {
            }

            @Override
            public void onBeforeRequestFinalPermissions(PermissionsHelper permissionsHelper) {
            }
        });
    }

    //定位回调
    private void setLocation(Location location) {
        // A null location or an IOException from the Geocoder leaves the label unchanged.
        // Otherwise the label becomes locality, sub-locality and thoroughfare joined with no
        // separator.
        if (location != null) {
            Geocoder gc = new Geocoder(WriteLogActivity.this);
            List<Address> addresses = null;
            try {
                // Requests at most one address, so the loop below writes the label once.
                addresses = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (addresses != null && addresses.size() > 0) {
                for (int i = 0; i < addresses.size(); i++) {
                    Address address = addresses.get(i);
                    String city = address.getLocality();
                    String area = address.getSubLocality();
                    String addres = address.getThoroughfare();
                    tv_address.setText(city + area + addres);
                }
            }
        }
    }
}
