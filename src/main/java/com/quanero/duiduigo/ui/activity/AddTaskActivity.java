/*
 * Runs a task-assignment screen. Executors arrive as a serialized intent extra, copy recipients
 * arrive as a sticky EventBus list, the due date comes from a bottom date picker and the reminder
 * time from a bottom popup, and photos or videos are collected in a three-column grid. On submit,
 * the executor and copy ids are joined into comma-separated strings. Any chosen media is then
 * uploaded to OSS one item at a time, while a main-thread Handler collects the returned URLs and
 * moves the index forward. After the last item it calls summit, which posts everything through
 * ApiClient.
 */
package com.quanero.duiduigo.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.DelReceiverBean;
import com.quanero.duiduigo.model.LogListBean;
import com.quanero.duiduigo.model.MediaInfo;
import com.quanero.duiduigo.model.RecevierBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.AddtAaskAdapter;
import com.quanero.duiduigo.ui.adapter.DoPersonAdapter;
import com.quanero.duiduigo.ui.adapter.ImageAdapter;
import com.quanero.duiduigo.ui.adapter.ReceiverAdapter;
import com.quanero.duiduigo.utils.GridItemDecoration;
import com.quanero.duiduigo.utils.OSSClientUtil;
import com.quanero.duiduigo.utils.OssAccessIdRefreshUtil;
import com.quanero.duiduigo.utils.PhotoSelectUtils;
import com.quanero.duiduigo.utils.RandomUtil;
import com.quanero.duiduigo.views.ChooseMediaDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import didikee.com.permissionshelper.PermissionsHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * Implements both ChooseMediaDialog callbacks, so the dialog opened from the grid's add cell
 * returns here through onVideoBtnClick or onPhotoBtnClickListener.
 */
public class AddTaskActivity extends BaseActivity implements ChooseMediaDialog.OnVideoBtnClickListener, ChooseMediaDialog.OnPhotoBtnClickListener {
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.rela)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.headerRlv)
    RecyclerView headerRlv;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.recycle_look)
    RecyclerView recycle_look;
    @BindView(R.id.time_call)
    RelativeLayout time_call;
    @BindView(R.id.edit_thing)
    EditText edit_thing;
    @BindView(R.id.imageListRlv)
    RecyclerView imageListRlv;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.text_time_call)
    TextView text_time_call;
    @BindView(R.id.tv_message)
    RadioButton tv_message;
    @BindView(R.id.tv_app)
    RadioButton tv_app;
    /**
     * Chosen media plus one empty MediaInfo added first in initImagePicker. New items are always
     * inserted before that last entry, so the user's item count is size() - 1 and the add cell
     * stays at the end.
     */
    private ArrayList<MediaInfo> imageList;
    private ImageAdapter imageListAdapter;
    private Intent mIntent;
    private PopupWindow mPopupWindow;
    private TimePickerView pvTime;
    /**
     * Set by the date picker; summit sends the text of time, not this field.
     */
    private Date endDate;
    /**
     * Copy recipients from the sticky EventBus list; null until an event arrives, in which case no
     * "copy" ids are built.
     */
    private List<RecevierBean> listBeans;
    /**
     * Executors from the "list" intent extra; null makes submit stop with a toast.
     */
    private List<RecevierBean> mList;
    private String mThing;
    private static final int REQUEST_CODE_CAMERA = 100;
    private int chooseType;
    /**
     * Index into imageList of the item being uploaded. It is reset to 0 before the first upload
     * and incremented by the handler after each upload ends, whether it succeeded or failed.
     */
    private int currentPosition;
    /**
     * All three must be granted before CameraActivity is opened for recording.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private PermissionsHelper permissionsHelper;
    private String mResult;
    /**
     * mId and LookId gather ids with a trailing comma; mId1 and LookId1 hold the same text without
     * it, and only those two are sent by summit.
     */
    private String mId = "";
    private String mId1;
    private String LookId = "";
    private String LookId1;
    /**
     * Entries for uploaded items, in upload order. Failed uploads add nothing, so this can be
     * shorter than the media list.
     */
    private List<LogListBean.DataBean.VisitBean.UrlBeanX> imgList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_task;
    }

    /**
     * Sticky delivery means a list posted before this screen registered is still handed over at
     * register time, on the main thread. Each delivery replaces listBeans and rebuilds the header
     * adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDatas(List<RecevierBean> beanList){
        initRecever(beanList);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // Registering first lets a pending sticky recipient list reach getDatas during setup.
        EventBus.getDefault().register(this);
        initTitleBar();
        initTimePicker();
        initDoPerson();
        initImagePicker();

    }

    /**
     * A null list is ignored and any earlier listBeans is kept. Otherwise the list becomes the
     * copy recipients shown in the horizontal headerRlv.
     */
    private void initRecever(List<RecevierBean> beanList) {
            if (beanList != null) {
                listBeans = beanList;
                AddtAaskAdapter addtAaskAdapter = new AddtAaskAdapter(this,beanList);
                headerRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                headerRlv.setAdapter(addtAaskAdapter);
                addtAaskAdapter.setOnClick(new ReceiverAdapter.OnClick() {
                    @Override
                    public void del(int state, int dpos) {
                        addtAaskAdapter.removeData(dpos);
                    }
                });
            }

    }

    /**
     * The intent extra is cast unchecked to a RecevierBean list. If it is missing, recycle_look
     * stays empty and mList stays null.
     */
    private void initDoPerson() {
        mList = (List<RecevierBean>) getIntent().getSerializableExtra("list");
        if (mList != null) {
            DoPersonAdapter doPersonAdapter = new DoPersonAdapter(this,mList);
            recycle_look.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recycle_look.setAdapter(doPersonAdapter);
            doPersonAdapter.setOnClick(new ReceiverAdapter.OnClick() {
                @Override
                public void del(int state, int dpos) {
                    doPersonAdapter.removeData(dpos);
                }
            });
        }

    }

    private void initTitleBar() {
        titleTV.setText("指派任务");
        titleTV.setTextColor(getResources().getColor(R.color.color_app_blac));
        titleTV.getPaint().setFakeBoldText(true);
        titleTV.setTextSize(18);
    }

    /**
     * Forwards the result to permissionsHelper first, when one exists, and then handles the picker
     * or camera result by request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (permissionsHelper != null) {
            permissionsHelper.onActivityResult(requestCode, resultCode, data);
        }
        //图片返回
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list != null && list.size() > 0) {
                    // Real items are size() - 1. For example, 14 already chosen plus 3 new gives
                    // 17, which is over 16, so the whole batch is rejected and nothing is added.
                    if (imageList.size() - 1 + list.size() > 16) {
                        ShowMessage.showToast(this, "您可选择的图片和视频总数最多为16个");
                        return;
                    }
                    for (LocalMedia media : list) {
                        MediaInfo mediaInfo = new MediaInfo();
                        mediaInfo.setAssetpath(media.getPath());
                        // Code 1 marks an image and 2 a video. Any other type stays 0 and is
                        // dropped. uploadMedia later compares these codes with
                        // PictureMimeType.ofImage() and ofVideo() to pick the folder and
                        // extension.
                        int mimeType = 0;
                        if (media.getPictureType().startsWith(PictureConfig.IMAGE)) {
                            mimeType = 1;
                        } else if (media.getPictureType().startsWith(PictureConfig.VIDEO)) {
                            mimeType = 2;
                        }
                        mediaInfo.setMimeType(mimeType);
                        if (mimeType != 0) {
                            // Inserting at size() - 1 keeps the empty add-cell entry last.
                            imageList.add(imageList.size() - 1, mediaInfo);
                        }
                    }
                    imageListAdapter.notifyDataSetChanged();
                }
            }
        }
//视频返回
        else if (requestCode == REQUEST_CODE_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                // Rejects the recording when 16 real items already exist. For example, size 17
                // means 16 real items, and 16 > 15.
                if (imageList.size() - 1 > 15) {
                    ShowMessage.showToast(this, "您可选择的图片和视频总数最多为16个");
                    return;
                }
                if (data != null) {
                    // CameraActivity returns the recorded file under the "path" extra, and it is
                    // always stored with code 2 as a video.
                    String videoPath = data.getStringExtra("path");

                    MediaInfo videoInfo = new MediaInfo();
                    videoInfo.setMimeType(2);
                    videoInfo.setAssetpath(videoPath);
                    imageList.add(imageList.size() - 1, videoInfo);
                    imageListAdapter.notifyDataSetChanged();
                }
            }

        }

    }


    @OnClick({R.id.backIV,R.id.img_add,R.id.btn_summit,R.id.img_addlook,R.id.rela,2131297605,2131297629})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.img_add:
                  // Opens the receiver picker without a type extra and leaves this screen open.
                  startActivity(new Intent(AddTaskActivity.this,AddLogReceiverActivity.class));
                break;
            case R.id.img_addlook:
                    // Opens the picker with type "task" and closes this screen, so the text, date
                    // and media entered here are discarded.
                    Intent intent = new Intent(AddTaskActivity.this, AddLogReceiverActivity.class);
                    intent.putExtra("type","task");
                    startActivity(intent);
                    finish();
                    break;
                 case R.id.btn_summit://提交
                     //获取执行人
                     if(mList!=null){
                         // Example: executors with ids 5 and 9 give LookId "5,9," and LookId1
                         // "5,9". An empty list skips the loop, so LookId1 keeps its earlier
                         // value, which is null the first time.
                         LookId = "";
                         for (int i = 0; i < mList.size(); i++) {
                             LookId = LookId +mList.get(i).getId()+",";
                             LookId1= LookId.substring(0,LookId.length()-1);

                         }
                     }else {
                         ShowMessage.showToast(this,"请选择执行人");
                         return;
                     }

                     mThing = edit_thing.getText().toString();
                   //  获取抄送人
                  if(listBeans!=null){
                      // When listBeans is null, mId1 keeps whatever it held, null if never set,
                      // and summit then leaves out "copy".
                      mId = "";
                      for (int i = 0; i < listBeans.size(); i++) {
                          mId = mId +listBeans.get(i).getId()+",";
                          mId1= mId.substring(0,mId.length()-1);

                      }
                  }
                 // Pictures go up one at a time once the OSS key is in; the task is sent after the last.
                 if (imageList.size() > 1) {
                     imgList.clear();
                     currentPosition = 0;
                     // The callback runs uploadMedia, which reads the bucket from
                     // mSession.getOssAuth(), so the key has to be fetched before the first
                     // upload.
                     OssAccessIdRefreshUtil.getsInstance(getApplicationContext()).getOssKey(this::uploadMedia);
                 } else {
                     summit();
                 }
                 break;
                 case R.id.rela:
                     // pvTime was built by initTimePicker during initViews.
                     pvTime.show();
                     break;
                     case R.id.time_call://打开
                         shopPopwindow();
                         break;
            default:
                break;
                
        }

    }

    /**
     * Each call inflates a fresh popup and replaces mPopupWindow. It is shown at the bottom of the
     * activity's root content view, and a touch outside closes it.
     */
    private void shopPopwindow() {
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);

        View viewroot = contentView.getChildAt(0);
        View conentview = View.inflate(this, R.layout.pop_time_call, null);

        mPopupWindow = new PopupWindow(conentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(viewroot, Gravity.BOTTOM, 0, 0);
        RadioButton btn1 = (RadioButton) conentview.findViewById(R.id.btn1);
        RadioButton btn2 = (RadioButton)conentview.findViewById(R.id.btn2);
        RadioButton btn3 = (RadioButton)conentview.findViewById(R.id.btn3);
        RadioButton btn4 = (RadioButton)conentview.findViewById(R.id.btn4);
        View tv_ok = conentview.findViewById(R.id.tv_ok);
        // The checks run from btn1 to btn4, so a later checked button's text overwrites an earlier
        // one. With none checked, text_time_call is left unchanged. The popup closes in every
        // case.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        if (btn1.isChecked()) {
                            text_time_call.setText(btn1.getText());
                        }
                       if (btn2.isChecked()){
                           text_time_call.setText(btn2.getText());
                       }
                       if (btn3.isChecked()) {
                           text_time_call.setText(btn3.getText());
                       }
                       if (btn4.isChecked()) {
                           text_time_call.setText(btn4.getText());
                       }
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });

    }

    /**
     * Sends LookId1 as executors, the text captured on submit, and the date and reminder texts as
     * shown on screen. The type is 2 for app reminders and 1 for messages. If neither is chosen,
     * it toasts and sends nothing, even after uploads have already run.
     */
    private void summit() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("execute",LookId1);
        param.put("content", mThing);
        param.put("end_time",time.getText().toString().trim());
        param.put("tips_time",text_time_call.getText().toString().trim());
        if (tv_app.isChecked()) {
            param.put("type",2);
        }else if(tv_message.isChecked()){
            param.put("type",1);
        }else {
              ShowMessage.showToast(mContext,"请选择提醒方式");
              return;
        }
        // imgList is created at declaration and never reassigned, so "url" is always sent, as an
        // empty list when there was no media.
        if(imgList!=null){
            param.put("url",imgList);
            }
        if(mId1!=null){
            param.put("copy",mId1);
        }
        ApiClient.getApi().addTask(param)
                .subscribe(new Subscriber<DelReceiverBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DelReceiverBean delReceiverBean) {
                        // Code 0 means success: result code 100 is set, the server message is
                        // toasted, TaskActivity is opened and this screen finishes. Any other code
                        // only shows the server message.
                        if (delReceiverBean.getCode() == 0) {
                            setResult(100);
                            ToastUtil.show(AddTaskActivity.this,delReceiverBean.getMsg(),0);
                            startActivity(new Intent(AddTaskActivity.this,TaskActivity.class));
                            finish();
                        }else {
                            ShowMessage.showToast(AddTaskActivity.this,delReceiverBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 开始上传媒体数据
     */
    private void uploadMedia() {
        // Builds the object key from the folder for the type, the user's uid, the current millis
        // plus RandomUtil.getRandomEight(), and the extension. An image gives
        // "user/resource/photo/<uid>/<millis><random>.png". If the code matches neither type, the
        // folder and extension are empty.
        final String filePath = imageList.get(currentPosition).getAssetpath();
        int mediaType = imageList.get(currentPosition).getMimeType();
        Log.e("min", mediaType + "");
        Log.e("333", PictureMimeType.ofImage() + "");
        String objectName = "";
        String videoType = "";
        if (PictureMimeType.ofImage() == mediaType) {
            objectName = "user/resource/photo/";
            videoType = "png";
        } else if (PictureMimeType.ofVideo() == mediaType) {
            objectName = "user/resource/video/";
            videoType = "mp4";
        }
        final String bucket = mSession.getOssAuth().getBucket();
        final String objectKey = objectName + mSession.getUserLogin().getUid() + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + "." + videoType;
        // The request is handed to asyncPutObject from a new thread. Both callbacks report back
        // only through handler messages, so the list and index are handled on the main thread.
        new Thread() {
            @Override
            public void run() {
                PutObjectRequest put = new PutObjectRequest(bucket, objectKey, filePath);
                final OSSClient ossClient = OSSClientUtil.getOSSClient(getApplicationContext());
                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The public URL for bucket and key travels in message.obj to the handler,
                        // which records it.
                        String url = ossClient.presignPublicObjectURL(bucket, objectKey);
                        Message message = Message.obtain();
                        message.what = MESSAGE_UPLOAD_CONTINUE;
                        message.obj = url;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // A failure still posts the continue message, with no obj, so one failed
                        // file does not stop the rest and simply adds no URL.
                        handler.sendEmptyMessage(MESSAGE_UPLOAD_CONTINUE);
                    }
                });
            }
        }.start();
    }

    private static final int MESSAGE_UPLOAD_CONTINUE = 1;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_UPLOAD_CONTINUE) {
                currentPosition++;
                String url = (String) msg.obj;
                LogListBean.DataBean.VisitBean.UrlBeanX urlBeanX = new LogListBean.DataBean.VisitBean.UrlBeanX();

                // The type comes from how the URL string ends: png gives 1, mp4 gives 2, and
                // anything else leaves it unset.
                if (url != null && url.endsWith("png")) {
                    urlBeanX.setType(1);//表示是图片
                } else if (url != null && url.endsWith("mp4")) {
                    if (!url.endsWith("png"))
                        urlBeanX.setType(2);//表示是视频
                }
                urlBeanX.setUrls(url);
                //保存上传的链接
                if (url != null) {
                    imgList.add(urlBeanX);
                }

                //继续上传下一个
                if (currentPosition < imageList.size() - 1) {
                    uploadMedia();
                } else {
                    summit();
                }
            }
        }
    };
    private String mAddedit;

    @Override
    public void onVideoBtnClick() {
        if (imageList.size() - 1 > 15) {
            ShowMessage.showToast(this, "您可选择的图片和视频总数最多为6个");
            return;
        }
        permissionsHelper = new PermissionsHelper(this, PERMISSIONS, true);
        if (permissionsHelper.checkAllPermissions(PERMISSIONS)) {
            //已经获取到所有权限
            permissionsHelper.onDestroy();

            Intent intent = new Intent(this, CameraActivity.class);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            //有部分权限被禁止或者禁止且不再提醒
            permissionsHelper.startRequestNeedPermissions();
        }
        permissionsHelper.setonAllNeedPermissionsGrantedListener(new PermissionsHelper.onAllNeedPermissionsGrantedListener() {
            @Override
            public void onAllNeedPermissionsGranted() {
                Intent intent = new Intent(AddTaskActivity.this, CameraActivity.class);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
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
        // Results go to the helper created in onVideoBtnClick, which is where the permission
        // request starts.
        permissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPhotoBtnClickListener() {
        // 17 - size() is the number of slots left. For example, size 5 means 4 real items, so 12
        // more may be picked, reaching 16.
        PhotoSelectUtils.choosePhotos(this, (17 - imageList.size()), PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 初始化图片选择器
     */
    private void initImagePicker() {
        // Starts with only the empty entry, which the adapter shows as the add cell.
        imageList = new ArrayList<>();

        imageList.add(new MediaInfo());
        imageListAdapter = new ImageAdapter(this);
        imageListAdapter.setData(imageList);
        imageListRlv.setLayoutManager(new GridLayoutManager(this, 3));
        // The 10dp gap is converted to pixels for the grid decoration.
        int space = DensityUtil.dip2px(this, 10);
        imageListRlv.addItemDecoration(new GridItemDecoration(space, getResources().getColor(R.color.transparent)));
        imageListRlv.setAdapter(imageListAdapter);

        // The add cell opens ChooseMediaDialog unless 16 real items are already chosen.
        imageListAdapter.setOnAddImageBtnCLickLisetner(() -> {
            if (imageList.size() - 1 > 15) {
                ShowMessage.showToast(this, "您可选择的图片和视频总数最多为16个");
                return;
            }
            ChooseMediaDialog dialog = new ChooseMediaDialog();
            dialog.setOnPhotoBtnClickListener(this);
            dialog.setOnVideoBtnClickListener(this);
            dialog.show(getSupportFragmentManager());
        });
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // Choosing a date writes it into time as yyyy-MM-dd and keeps the Date in endDate. setType
        // shows year, month and day only.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            time.setText(getTime(date));
            endDate = date;
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(view -> Log.i("pvTime", "onCancelClickListener"))
                .build();

        // The picker runs as a dialog. Its container is stretched to full width at the bottom,
        // with the slide animation and a light 0.1 dim.
        Dialog mDialog = pvTime.getDialog();//底部视图
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);//dialog背景透明度
            }
        }

    }

    // 获取时间
    private String getTime(Date date) {
        // Only the day is kept, for example "2020-03-05"-style text, and this string is what
        // summit sends as end_time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Log.d("getTime()", "choice date millis: " + date.getTime());
        return format.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(listBeans!=null){
            listBeans.clear();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
