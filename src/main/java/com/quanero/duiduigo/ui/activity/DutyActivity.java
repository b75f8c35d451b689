/*
 * Collects and submits a visit record: what was done, the result, remarks, an optional geocoded
 * address, visitor and receiver ids, and up to 16 photos or videos. Visitors arrive as the
 * serialized "list" intent extra. Receivers arrive as a sticky EventBus event. Media come back
 * from the picture selector or the camera screen through onActivityResult and are inserted before
 * the trailing placeholder entry of imageList. On submit, onClick joins the ids into
 * comma-separated strings; if there is media, an OSS key refresh starts uploadMedia, which uploads
 * imageList[currentPosition] on a worker thread and posts the result to handler. The handler
 * stores each returned url in imgList and either uploads the next item or calls summit, which
 * posts every field to the addVisit API.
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
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.quanero.duiduigo.ui.adapter.LookPersonAdapter;
import com.quanero.duiduigo.ui.adapter.ReceiverAdapter;
import com.quanero.duiduigo.ui.adapter.ReceiverLookAdapter;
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

/**
 * 工作日志
 */
public class DutyActivity extends BaseActivity implements ChooseMediaDialog.OnVideoBtnClickListener, ChooseMediaDialog.OnPhotoBtnClickListener {
    private static final int REQUEST_CODE_CAMERA = 100;//摄像界面返回码
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Sent after both successful and failed uploads, so the upload chain moves on either way;
     * after a failure the message carries no obj.
     */
    private static final int MESSAGE_UPLOAD_CONTINUE = 1;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.imageListRlv)
    RecyclerView imageListRlv;
    @BindView(R.id.recycle_look)
    RecyclerView recycle_look;
    @BindView(R.id.edit_thing)
    EditText edit_thing;
    @BindView(R.id.edit_result)
    EditText edit_result;
    @BindView(R.id.edit_add)
    EditText Addedit;
    @BindView(R.id.img_add)
    ImageView Addimg;
    @BindView(R.id.img_address)
    TextView Addressimg;
    @BindView(R.id.headerRlv)
    RecyclerView headerRlv;
    private Intent mIntent;
    private String mThing;
    private String mResult;
    private String mAddedit;
    /**
     * Receiver ids joined with commas, without the final comma; it stays null if listBeans was
     * never set, and summit then sends null as receiver.
     */
    private String mId1;
    private PermissionsHelper permissionsHelper;
    /**
     * Media to upload. The last entry is the empty MediaInfo added in initImagePicker, so the real
     * count is size() - 1, and every new item is inserted before it.
     */
    private ArrayList<MediaInfo> imageList;
    private ImageAdapter imageListAdapter;
    private List<RecevierBean> listBeans;
    /**
     * Index in imageList of the item being uploaded; it is reset to 0 on submit and raised by
     * handler once per finished upload.
     */
    private int currentPosition;
    /**
     * Uploaded urls with type 1 for png and 2 for mp4, filled by handler and sent as the url
     * parameter; it is cleared on each submit so a retry does not resend earlier urls.
     */
    private List<LogListBean.DataBean.VisitBean.UrlBeanX> imgList = new ArrayList<>();
    /**
     * Permissions checked before CameraActivity is opened in onVideoBtnClick.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private String mId = "";
    /**
     * LookId collects visitor ids with a trailing comma; LookId1 is the same text with that comma
     * cut off and is sent as the object parameter.
     */
    private String LookId = "";
    private String LookId1;
    private MyLocation myLocation;
    private List<RecevierBean> mList;
    static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };


    /**
     * Built in a field initializer, so it uses the main thread's looper; progress updates, further
     * uploads and summit therefore run on the main thread even though the OSS callbacks arrive on
     * other threads.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UPLOAD_CONTINUE:
                    // currentPosition counts finished items. Example with 3 real items (size 4):
                    // after the first result it is 1, 1 < 3, so the progress shows 2/3 and item 1
                    // uploads; after the third it is 3, 3 < 3 fails, and summit runs.
                    currentPosition = currentPosition + 1;
                    String url = (String) msg.obj;
                    // a failed upload carries no url
                    if (url != null) {
                        LogListBean.DataBean.VisitBean.UrlBeanX vbean = new LogListBean.DataBean.VisitBean.UrlBeanX();
                        // The type comes from the suffix that uploadMedia put on the object name;
                        // a url with neither suffix is added without a type.
                        if (url.endsWith("png")) {
                            vbean.setType(1);
                        } else if (url.endsWith("mp4") && !url.endsWith("png")) {
                            vbean.setType(2);
                        }
                        vbean.setUrls(url);
                        imgList.add(vbean);
                    }
                    //currentPosition 等于数据集合的长度时才说明上传完毕，因为我们在集合最后多添加了一条数据，是默认添加的
                    if (currentPosition < (imageList.size()-1)) {
                        ProgressUtils.show(DutyActivity.this, "正在上传："+(currentPosition+1)+"/"+(imageList.size()-1));
                        //不等于再次调用上传方法
                        uploadMedia();
                    } else {
                        //等于则说明图片已经上传完毕，接下来干别的
                        summit();
                    }
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_duty;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registering delivers any sticky List<RecevierBean> already posted to getDatas on the
        // main thread.
        EventBus.getDefault().register(this);
        initTitleBar();
        initLookPerson();
        initImagePicker();
        // Starts the location lookup whose result setLocation writes into Addressimg.
        requireLocationPermission();
    }

    //获取拜访人数据
    private void initLookPerson() {
        Intent intent = getIntent();
        // If the extra is absent, mList stays null, the visitor row stays empty, and submit stops
        // with a toast.
        mList = (List<RecevierBean>) intent.getSerializableExtra("list");
        if (mList!=null){
            LookPersonAdapter lookPersonAdapter=new LookPersonAdapter(this,mList);
            LinearLayoutManager manager = new LinearLayoutManager(DutyActivity.this,LinearLayoutManager.HORIZONTAL,false);
            recycle_look.setLayoutManager(manager);
            recycle_look.setAdapter(lookPersonAdapter);
            //设置删除
            lookPersonAdapter.setOnClick(new ReceiverAdapter.OnClick() {
                @Override
                public void del(int position, int id) {
                    // The adapter removes by the item's id, not by the position.
                    lookPersonAdapter.removeData(id);
                }
            });
        }
    }
    //接收传递过来的数据
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDatas(List<RecevierBean> beans) {
        initRecever(beans);
    }

    private void initRecever(List<RecevierBean> beans) {
        if (beans != null) {
            // Kept so onClick can build the receiver id string from it at submit time and
            // onDestroy can clear it.
            listBeans = beans;
            ReceiverLookAdapter receiverAdapter = new ReceiverLookAdapter(this, beans);
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            headerRlv.setLayoutManager(manager);
            headerRlv.setAdapter(receiverAdapter);
            //设置删除
            receiverAdapter.setOnClick(new ReceiverAdapter.OnClick() {
                @Override
                public void del(int position, int id) {
                    receiverAdapter.removeData(id);
                }
            });
        }
    }

    private void initTitleBar() {
        titleTV.setText("拜访记录");
        titleTV.setTextColor(getResources().getColor(R.color.color_app_blac));
        titleTV.getPaint().setFakeBoldText(true);
        titleTV.setTextSize(18);
    }

    /**
     * ButterKnife routes the back, add-receiver, submit and add-visitor clicks here.
     */
    @OnClick({R.id.backIV, R.id.img_add, R.id.btn_summit,R.id.img_addlook})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.btn_summit://提交
                // A missing visitor list shows a toast and stops the submit.
                if (mList!=null){
                    LookId = "";
                    for (int i=0;i<mList.size();i++){
                        // LookId and mId are reset before each pass, so pressing submit again
                        // after a failed call does not append the same ids a second time.
                        LookId+=mList.get(i).getId()+",";
                        // Recomputed in every pass, so it holds the final joined value when the
                        // loop ends. Example: ids 3 and 7 give LookId "3,7," and LookId1 "3,7". An
                        // empty mList leaves LookId1 at its earlier value.
                        LookId1 = LookId.substring(0, LookId.length() - 1);
                    }
                }else {
                    ShowMessage.showToast(DutyActivity.this,"请选择接收人");
                    // The break leaves the switch, so no upload starts and no request is posted.
                    break;
                }
                mThing = edit_thing.getText().toString();
                mResult = edit_result.getText().toString();
                mAddedit = Addedit.getText().toString();
                if (listBeans != null) {
                    mId = "";
                    for (int i = 0; i < listBeans.size(); i++) {
                        mId += listBeans.get(i).getId() + ",";
                        mId1 = mId.substring(0, mId.length() - 1);
                    }
                }
                // More than one entry means at least one real item besides the placeholder.
                if(imageList.size() > 1) {
                    // Clearing imgList and resetting currentPosition before the chain starts keeps
                    // urls from an earlier attempt out of this request.
                    imgList.clear();
                    currentPosition = 0;
                    // The upload chain starts only inside the getOssKey callback, so it runs after
                    // the key refresh reports back.
                    OssAccessIdRefreshUtil.getsInstance(getApplicationContext()).getOssKey(() -> {
                        ProgressUtils.show(DutyActivity.this, "正在上传："+(currentPosition+1)+"/"+(imageList.size()-1));
                        uploadMedia();
                    });
                } else {
                    summit();
                }
                break;
            case R.id.img_add://添加接收人
                startActivity(new Intent(this, AddLogReceiverActivity.class));
                break;
            case R.id.img_addlook:
                // Unlike img_add, this passes type "duty" and finishes this screen.
                Intent intent=new Intent(DutyActivity.this,AddLogReceiverActivity.class);
                intent.putExtra("type","duty");
                startActivity(intent);
                finish();
                break;

        }
    }

    /**
     * Builds the addVisit request from the texts and ids captured in onClick and the urls in
     * imgList. It is reached directly from onClick when there is no media, or from handler after
     * the last upload.
     */
    private void summit() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("object", LookId1);//接收者id
        params.put("content", mThing);//事情
        params.put("result", mResult);//结果
        params.put("remarks", mAddedit);
        //判断提示位置是否加载出来，没有加载出来就不传
        if (!Addressimg.getText().toString().equals("位置")){
            params.put("address",Addressimg.getText().toString());
        }
        // imgList is never set to null, so url is always sent; it is an empty list when nothing
        // was uploaded or every upload failed.
        if (imgList != null) {
            params.put("url",imgList);
        }
        params.put("receiver", mId1);//接收人id

        ApiClient.getApi().addVisit(params)
                .subscribe(new Subscriber<DelReceiverBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ProgressUtils.isShow()) {
                            ProgressUtils.dismiss();
                        }
                        ShowMessage.showToast(DutyActivity.this, "提交失败");
                    }

                    @Override
                    public void onNext(DelReceiverBean delReceiverBean) {
                        // Code 0 means success. A network error goes to onError, which closes the
                        // progress dialog.
                        if (delReceiverBean.getCode() == 0) {
                            // Result code 100 is set for whichever screen started this one for a
                            // result, before LookLogActivity opens and this screen finishes.
                            setResult(100);
                            ToastUtil.show(DutyActivity.this, delReceiverBean.getMsg(), 0);
                            Intent intent1 = new Intent(DutyActivity.this, LookLogActivity.class);
                            startActivity(intent1);
                            if (ProgressUtils.isShow()) {
                                ProgressUtils.dismiss();
                            }
                            finish();
                        } else {
                            if (ProgressUtils.isShow()) {
                                ProgressUtils.dismiss();
                            }
                            ShowMessage.showToast(DutyActivity.this, delReceiverBean.getMsg());
                        }
                    }
                });
    }

    //初始化图片选择  配置参数
    private void initImagePicker() {
        // The list starts with one empty MediaInfo that stays last; every count in this class
        // subtracts it.
        imageList = new ArrayList<>();
        imageList.add(new MediaInfo());
        imageListAdapter = new ImageAdapter(this);
        imageListAdapter.setData(imageList);
        imageListRlv.setLayoutManager(new GridLayoutManager(this, 3));
        // A 10dp gap converted to pixels, drawn in a transparent color between the three grid
        // columns.
        int padding = DensityUtil.dip2px(this, 10);
        imageListRlv.addItemDecoration(new GridItemDecoration(padding, getResources().getColor(R.color.transparent)));
        imageListRlv.setAdapter(imageListAdapter);

        imageListAdapter.setOnAddImageBtnCLickLisetner(() -> {
            // size() - 1 > 15 means 16 real items are already held, so the chooser dialog is not
            // shown.
            if ((imageList.size() - 1) > 15) {
                ShowMessage.showToast(this, "您可选择的图片和视频总数最多为16个");
                return;
            }
            ChooseMediaDialog chooseMediaDialog = new ChooseMediaDialog();
            chooseMediaDialog.setOnPhotoBtnClickListener(this);
            chooseMediaDialog.setOnVideoBtnClickListener(this);
            chooseMediaDialog.show(getSupportFragmentManager());
        });
    }

    /**
     * Uploads only imageList[currentPosition]; handler starts the next one, so items go up one at
     * a time in list order.
     */
    private void uploadMedia() {
        String imageListPath = imageList.get(currentPosition).getAssetpath();
        int min = imageList.get(currentPosition).getMimeType();
        Log.e("min", min + "");
        Log.e("333", PictureMimeType.ofImage() + "");
        String path = "";
        String suffix = "";
        // The type stored in onActivityResult is matched against PictureMimeType's image and video
        // values to choose the folder and suffix; a type matching neither leaves both empty.
        if (PictureMimeType.ofImage() == min) {
            path = "user/resource/photo/";
            suffix = "png";
        } else if (PictureMimeType.ofVideo() == min) {
            path = "user/resource/video/";
            suffix = "mp4";
        }

        String bucket = mSession.getOssAuth().getBucket();
        // Object name: folder, user uid, current millis, a random part, then the suffix, for
        // example user/resource/photo/<uid>/<millis><random>.png. bucket and filename are read on
        // the calling thread and captured for the worker thread and callbacks.
        String filename = path + mSession.getUserLogin().getUid() + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + "." + suffix;

        new Thread() {//开启下一个线程用以上传
            @Override
            public void run() {
                PutObjectRequest putObjectRequest = new PutObjectRequest(bucket, filename, imageListPath);
                OSSClient ossClient = OSSClientUtil.getOSSClient(DutyActivity.this.getApplicationContext());
                // asyncPutObject returns at once. The chain moves on only when onSuccess or
                // onFailure posts to handler.
                ossClient.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The public url of the stored object is what handler puts into imgList.
                        String url = ossClient.presignPublicObjectURL(bucket, filename);
                        Message message = Message.obtain();
                        message.what = MESSAGE_UPLOAD_CONTINUE;
                        message.obj = url;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // An empty message has a null obj, so handler skips the url but still
                        // moves on; the failed item is dropped, not retried.
                        handler.sendEmptyMessage(MESSAGE_UPLOAD_CONTINUE);
                    }
                });
            }
        }.start();
    }

    //接收图片选择器传递过来的内容
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the PermissionsHelper created last, which is either the camera
        // helper or the location helper.
        if (permissionsHelper != null) {
            permissionsHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    // Rejects the whole selection if it would take the real count over 16.
                    // Example: 14 held plus 3 picked is 17, so none of the 3 are added.
                    if ((imageList.size() - 1 + selectList.size()) > 16) {
                        ShowMessage.showToast(this, "您可选择的图片和视频总数最多为16个");
                        return;
                    }
                    for (LocalMedia selectItem : selectList) {
                        MediaInfo imageInfo = new MediaInfo();
                        imageInfo.setAssetpath(selectItem.getPath());
                        int mediaType = 0;
                        // Items whose picture type starts with neither image nor video keep type 0
                        // and are skipped below.
                        if (selectItem.getPictureType().startsWith("image")) {
                            mediaType = 1;
                        } else if (selectItem.getPictureType().startsWith("video")) {
                            mediaType = 2;
                        }
                        imageInfo.setMimeType(mediaType);
                        if (mediaType != 0) {
                            // Inserting at size() - 1 keeps the placeholder last.
                            imageList.add(imageList.size() - 1, imageInfo);
                        }
                    }
                    imageListAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // Same 16-item cap as the add button; the camera adds one item.
            if ((imageList.size() - 1) > 15) {
                ShowMessage.showToast(this, "您可选择的图片和视频总数最多为16个");
                return;
            }
            if(data != null) {
                // The camera screen returns its file under the "path" extra, and it is always
                // stored as type 2.
                String videoPath = data.getStringExtra("path");
                MediaInfo mediaInfo = new MediaInfo();
                mediaInfo.setMimeType(2);
                mediaInfo.setAssetpath(videoPath);
                imageList.add(imageList.size() - 1, mediaInfo);
                imageListAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through DutyActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    public void onVideoBtnClick() {
        // Same 16-item cap as the add button, checked before any permission request.
        if ((imageList.size() - 1) > 15) {
            ShowMessage.showToast(this, "您可选择的图片和视频总数最多为6个");
            return;
        }
        // Replaces permissionsHelper, so later permission and activity results go to this camera
        // helper.
        permissionsHelper = new PermissionsHelper(this, PERMISSIONS, true);
        // If every permission is already granted, the helper is released and the camera opens at
        // once. Otherwise the request is made, and the listener below opens the camera once all
        // permissions are granted.
        if (permissionsHelper.checkAllPermissions(PERMISSIONS)) {
            permissionsHelper.onDestroy();
            Intent cameraIntent = new Intent(this, CameraActivity.class);
            startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
        } else {
            permissionsHelper.startRequestNeedPermissions();
        }

        permissionsHelper.setonAllNeedPermissionsGrantedListener(new PermissionsHelper.onAllNeedPermissionsGrantedListener() {
            @Override
            public void onAllNeedPermissionsGranted() {
                Intent cameraIntent = new Intent(DutyActivity.this, CameraActivity.class);
                startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
            }

            @Override
            public void hasLockForever() {

            }

            @Override
            public void onBeforeRequestFinalPermissions(PermissionsHelper permissionsHelper) {

            }

            @Override
            public void onPermissionsDenied() {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passed to whichever helper was created last, camera or location.
        permissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPhotoBtnClickListener() {
        // Asks for 17 minus size items, which allows at most 16 real items, matching the other
        // checks.
        PhotoSelectUtils.choosePhotos(this, 17 - imageList.size(), PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(listBeans != null) {
            listBeans.clear();
        }
        // EventBus keeps registered subscribers, so the registration from initViews is undone
        // here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (ProgressUtils.isShow()) {
            ProgressUtils.dismiss();
        }
        if (myLocation != null) {
            myLocation.cancelTimer();
        }
    }

    /**
     * Follows the same pattern as onVideoBtnClick. With fine location already granted, the lookup
     * starts at once; otherwise it starts from the listener after the grant. Either way the fix
     * goes to setLocation.
     */
    private void requireLocationPermission() {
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
            myLocation.getLocation(this, locationResult);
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
                myLocation.getLocation(DutyActivity.this, locationResult);
            }

            @Override
            public void hasLockForever() {

            }

            @Override
            public void onBeforeRequestFinalPermissions(PermissionsHelper permissionsHelper) {

            }

            @Override
            public void onPermissionsDenied() {

            }
        });
    }

    /**
     * Reverse-geocodes to at most one address and shows city, district and street joined without
     * separators. A null location, an IOException or an empty result leaves the label at 位置, so
     * summit omits the address.
     */
    private void setLocation(Location location) {
        if (location != null) {
            Geocoder geocoder = new Geocoder(this);
            List<Address> list = null;
            try {
                list = geocoder.getFromLocation(location.getLatitude(),
                        location.getLongitude(), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    Address add = list.get(i);
                    String city = add.getLocality();
                    String district = add.getSubLocality();
                    String street = add.getThoroughfare();
                    Addressimg.setText(city + district + street);
                }
            }
        }
    }
}
