/*
 * Shows a fund-application form, checks its fields, uploads the chosen business-licence image to
 * OSS, and then posts the form with that image's URL through ApiClient.addFund. busiImageList
 * starts with one placeholder entry that acts as the add button, and picked images are inserted
 * before it, so the image count is size minus one. Submitting runs in a fixed order: validation,
 * the getOssKey callback, the licence upload on a worker thread, then main-thread handler messages
 * that drive one more upload step and finally submit. currentPosition and busImageUrl are shared
 * across these steps. Only startSubmmit and the handler change them.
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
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
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ImageListAdapter;
import com.quanero.duiduigo.utils.GridItemDecoration;
import com.quanero.duiduigo.utils.OSSClientUtil;
import com.quanero.duiduigo.utils.OssAccessIdRefreshUtil;
import com.quanero.duiduigo.utils.PhotoSelectUtils;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.utils.RandomUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * @desc :申请项目
 */

public class ApplyProgrammActivity extends BaseActivity {

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.finaTitleEt)
    EditText finaTitleEt;
    @BindView(R.id.titleTv)
    EditText titleTv;
    @BindView(R.id.liangdianEt)
    EditText liangdianEt;
    @BindView(R.id.industryEt)
    EditText industryEt;
    @BindView(R.id.personEt)
    EditText personEt;
    @BindView(R.id.mobileEt)
    EditText mobileEt;
    @BindView(R.id.amountEt)
    EditText amountEt;
    @BindView(R.id.bussnissRlv)
    RecyclerView bussnissRlv;
    @BindView(R.id.publishBtn)
    TextView publishBtn;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleIV)
    ImageView titleIV;


    private static final int REQUEST_CODE_PROIMAGE = 1;
    private static final int REQUEST_CODE_PROBP = 2;
    /**
     * Request code passed to the photo picker for the licence image and matched in
     * onActivityResult.
     */
    private static final int REUQEST_CODE_BUSI = 3;
    /**
     * Handler message codes. MESSAGE_SUCCESS carries the licence URL after the first upload.
     * MESSAGE_UPLOAD_CONTINUE advances currentPosition after each later upload attempt, whether it
     * succeeded or failed.
     */
    private static final int MESSAGE_UPLOAD_CONTINUE = 1;
    private static final int MESSAGE_SUCCESS = 2;

    private ArrayList<MediaInfo> imageList = new ArrayList<>();

    /**
     * Picked licence images plus a trailing placeholder, so size 1 means nothing is picked and
     * size 2 means one image, which is the allowed maximum.
     */
    private ArrayList<MediaInfo> busiImageList;
    private ImageListAdapter busiImageListAdapter;


    /**
     * Form values that startSubmmit copies from the inputs and that submit reads later, once the
     * uploads have finished.
     */
    private String finaTitle;
    private String mTitle;
    private String liangdian;
    private String industry;
    private String person;
    private String mobile;
    private String amount;

    /**
     * Only the most recently opened type popup is kept here, and onDestroy dismisses only that
     * one.
     */
    PopupWindow mPopupWindow;

    /**
     * Index into busiImageList of the entry uploadImage sends next; startSubmmit resets it to 0
     * and the handler increments it.
     */
    private int currentPosition;

    /**
     * 营业执照图片路径
     */
    private String busImageUrl;

    /**
     * Starts this screen with an intent that carries no extras; nothing in initViews reads the
     * intent.
     */
    public static void startAppProgrammActivity(Context mActivity) {
        Intent intent = new Intent(mActivity, ApplyProgrammActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_programm;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();
        initBusiImagePicker();
    }

    private void initBusiImagePicker() {
        // This single empty MediaInfo is the placeholder shown as the add button. It stays last
        // because picked images are inserted at size - 1.
        busiImageList = new ArrayList<>();
        busiImageList.add(new MediaInfo());
        busiImageListAdapter = new ImageListAdapter(this);
        busiImageListAdapter.setData(busiImageList);
        // Three columns with a transparent 10 dp gap, converted to pixels for the screen's
        // density.
        bussnissRlv.setLayoutManager(new GridLayoutManager(this, 3));
        int padding = DensityUtil.dip2px(this, 10);
        bussnissRlv.addItemDecoration(new GridItemDecoration(padding, getResources().getColor(R.color.transparent)));
        bussnissRlv.setAdapter(busiImageListAdapter);

        busiImageListAdapter.setOnAddImageBtnCLickLisetner(() -> {
            // Size 2 is one image plus the placeholder, which already reaches the limit of one.
            if (busiImageList.size() == 2) {
                ShowMessage.showToast(this, "最多只能选择1张");
                return;
            }
            // Remaining slots are the limit of 1 minus the images already held (size - 1). With
            // only the placeholder, size 1 gives 1 - 1 + 1 = 1.
            int selectLimit = 1 - busiImageList.size() + 1;
            PhotoSelectUtils.choosePhotos(this, selectLimit, REUQEST_CODE_BUSI);
        });
    }

    private void initTitleBar() {
        titleTV.setText("资金申请");
    }

    /**
     * R.id.relative opens the fund-type popup, publishBtn starts the submit chain, and backIV
     * closes the screen.
     */
    @OnClick({R.id.backIV, R.id.publishBtn, R.id.relative})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backIV) {
            finish();
        } else if (id == R.id.relative) {
            shopType();
        } else if (id == R.id.publishBtn) {
            startSubmmit();
        }
    }

    private void shopType() {
        // Anchors the popup to the first child of the content frame, which is the inflated layout
        // root, and shows it full width along the bottom.
        View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View popuView = View.inflate(this, R.layout.pop_time_call, null);
        mPopupWindow = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        RadioButton btn1 = popuView.findViewById(R.id.btn1);
        RadioButton btn2 = popuView.findViewById(R.id.btn2);
        RadioButton btn3 = popuView.findViewById(R.id.btn3);
        RadioButton btn4 = popuView.findViewById(R.id.btn4);
        // These four labels are the exact strings submit maps to types 1 to 4, so renaming one
        // here needs the same change there.
        btn1.setText("投融资");
        btn2.setText("抵押");
        btn3.setText("分期");
        btn4.setText("垫资");
        popuView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and each one overwrites the field, so if more than one
                // were checked the last wins. With none checked the field keeps its text and the
                // popup still closes.
                if (btn1.isChecked()) {
                    finaTitleEt.setText(btn1.getText());
                }
                if (btn2.isChecked()) {
                    finaTitleEt.setText(btn2.getText());
                }
                if (btn3.isChecked()) {
                    finaTitleEt.setText(btn3.getText());
                }
                if (btn4.isChecked()) {
                    finaTitleEt.setText(btn4.getText());
                }
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }

            }
        });
    }

    /**
     * 提交项目
     */

    private void startSubmmit() {
        // Fields are checked in form order, and the first empty one shows its toast and stops the
        // submit; the highlight field is not required.
        finaTitle = finaTitleEt.getText().toString();
        if (TextUtils.isEmpty(finaTitle)) {
            ShowMessage.showToast(this, "请输入您的资金主体");
            return;
        }
        mTitle = titleTv.getText().toString();

        if (TextUtils.isEmpty(mTitle)) {
            ShowMessage.showToast(this, "请输入您的标题");
            return;
        }

        industry = industryEt.getText().toString();

        if (TextUtils.isEmpty(industry)) {
            ShowMessage.showToast(this, "请输入所属行业");
            return;
        }
        person = personEt.getText().toString();

        if (TextUtils.isEmpty(person)) {
            ShowMessage.showToast(this, "请输入负责人姓名");
            return;
        }

        mobile = mobileEt.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            ShowMessage.showToast(this, "请输入负责人的联系方式");
            return;
        }
        amount = amountEt.getText().toString();

        if (TextUtils.isEmpty(amount)) {
            ShowMessage.showToast(this, "请输入您所融资金额");
            return;
        }
        // toString never returns null, so liangdian is non-null here and submit sends a digest
        // even when it is empty.
        liangdian = liangdianEt.getText().toString();

        // If only the placeholder is left, no licence image was picked.
        if (busiImageList.size() == 1) {
            ShowMessage.showToast(this, "请选择营业执照");
            return;
        }
        // Reset so that pressing publish again starts from the first entry.
        currentPosition = 0;
        // Uploading waits until getOssKey invokes this callback; only then are the session's OSS
        // bucket and the upload used.
        OssAccessIdRefreshUtil.getsInstance(getApplicationContext()).getOssKey(() ->{
            // Shows position + 1 over the image count; with one image this reads 1/1.
            ProgressUtils.show(this, "正在上传："+(currentPosition+1)+"/"+(busiImageList.size()-1));
            uploadBusiImage();
        });

    }

    /**
     * 提交平台
     */

    private void submit() {
        // type is set only when finaTitle equals one of the four popup labels. Text typed by hand
        // that matches none of them leaves type out of the request.
        Map<String, Object> params = new HashMap<>();
        if (finaTitle.equals("投融资")) {
            params.put("type", 1);
        } else if (finaTitle.equals("抵押")) {
            params.put("type", 2);
        } else if (finaTitle.equals("分期")) {
            params.put("type", 3);
        } else if (finaTitle.equals("垫资")) {
            params.put("type", 4);
        }
        params.put("title", mTitle);
        if (liangdian != null) {
            params.put("digest", liangdian);
        }
        params.put("u_name", person);
        params.put("mobile", mobile);
        params.put("amount", amount);
        // busImageUrl is set by the MESSAGE_SUCCESS step, which always runs before the handler can
        // reach submit.
        params.put("business_license", busImageUrl);
        params.put("industry", industry);

        ApiClient.getApi().addFund(params).subscribe(new Subscriber<BaseResponse<List<String>>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An error dismisses the progress dialog and keeps the screen open with its
                // inputs, so publish can be pressed again.
                if (ProgressUtils.isShow()) {
                    ProgressUtils.dismiss();
                }
                ShowMessage.showToast(ApplyProgrammActivity.this, "提交失败，请重试");
            }

            @Override
            public void onNext(BaseResponse<List<String>> baseResponse) {
                // The progress dialog always closes; the screen finishes only when the code is 0.
                // The server message is shown as a toast either way.
                if (ProgressUtils.isShow()) {
                    ProgressUtils.dismiss();
                }
                if (baseResponse.getCode() == 0) {
                    finish();
                }
                ShowMessage.showToast(ApplyProgrammActivity.this, baseResponse.getMsg());
            }
        });
    }

    /**
     * 上传营业执照
     */
    private void uploadBusiImage() {
        // Always uploads the first entry, which is the one licence image; the placeholder sits
        // after it.
        String filePath = busiImageList.get(0).getAssetpath();
        String bucket = mSession.getOssAuth().getBucket();
        // The key joins a fixed prefix, the user's uid, the current time in milliseconds and the
        // value of RandomUtil.getRandomEight, and always ends in .png whatever the file is.
        String objectKey = "user/resource/photo/" + mSession.getUserLogin().getUid() + "/" +
                System.currentTimeMillis() + RandomUtil.getRandomEight()
                + ".png";
        // bucket, objectKey and filePath are computed on the calling thread before the worker
        // thread starts, and the worker only reads them.
        Thread uploadThread = new Thread() {
            @Override
            public void run() {
                PutObjectRequest request = new PutObjectRequest(bucket, objectKey, filePath);
                OSSClient ossClient = OSSClientUtil.getOSSClient(getApplicationContext());
                ossClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest,
                        PutObjectResult>() {


                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The SDK callback may run off the main thread, so the URL goes to the
                        // handler in a message rather than being stored in a field here.
                        String objectURL = ossClient.presignPublicObjectURL(bucket,
                                objectKey);
                        Message message = Message.obtain();
                        message.what = MESSAGE_SUCCESS;
                        message.obj = objectURL;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException e,
                                          ServiceException e1) {
                       // A failure stops the flow on the main thread, so the form is not posted.
                       handler.post(() -> {
                           if (ProgressUtils.isShow()) {
                               ProgressUtils.dismiss();
                           }
                           ShowMessage.showToast(ApplyProgrammActivity.this, "营业执照上传失败，请重试");
                       });
                    }
                });
            }
        };
        uploadThread.start();
    }

    private void uploadImage() {
        // Uploads the entry at currentPosition. When the MESSAGE_SUCCESS step calls this,
        // currentPosition is still 0, so with one picked image this is index 0.
        String filePath = busiImageList.get(currentPosition).getAssetpath();
        String bucket = mSession.getOssAuth().getBucket();
        String objectKey = "user/resource/photo/" + mSession.getUserLogin().getUid() + "/" +
                System.currentTimeMillis() + RandomUtil.getRandomEight()
                + ".png";
        Thread uploadThread = new Thread() {
            @Override
            public void run() {
                PutObjectRequest request = new PutObjectRequest(bucket, objectKey, filePath);
                OSSClient ossClient = OSSClientUtil.getOSSClient(getApplicationContext());
                ossClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest,
                        PutObjectResult>() {


                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        String objectURL = ossClient.presignPublicObjectURL(bucket,
                                objectKey);
                        Message message = Message.obtain();
                        // Success and failure both send MESSAGE_UPLOAD_CONTINUE, so a failed
                        // upload in this step does not stop the submit; after a failure msg.obj is
                        // null.
                        message.what = MESSAGE_UPLOAD_CONTINUE;
                        message.obj = objectURL;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException e,
                                          ServiceException e1) {
                        handler.sendEmptyMessage(MESSAGE_UPLOAD_CONTINUE);
                    }
                });
            }
        };
        uploadThread.start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for codes 1000 and 188 are accepted and ignored here.
        if (requestCode == 1000) {
        } else if (requestCode == 188) {
        } else if (requestCode == REUQEST_CODE_BUSI) {
            // A cancelled pick can leave selectList null or empty, and then nothing changes.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Rejects the whole pick when the images already held (size - 1) plus the new ones
                // would exceed one. For example, size 2 with one new image gives 1 + 1 = 2 > 1.
                if ((busiImageList.size() - 1 + selectList.size()) > 1) {
                    ShowMessage.showToast(this, "您最多可以选择1张图片");
                    return;
                }
                for (LocalMedia localMedia : selectList) {
                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.setAssetpath(localMedia.getPath());
                    // Inserting at size - 1 keeps the placeholder in the last position.
                    busiImageList.add(busiImageList.size() - 1, mediaInfo);
                }
                busiImageListAdapter.notifyDataSetChanged();
            }
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UPLOAD_CONTINUE:
                    // After the licence step, currentPosition goes from 0 to 1. With one image,
                    // size - 1 is 1, so 1 < 1 is false and submit runs.
                    currentPosition++;
                    String url = (String) msg.obj;
                    if (currentPosition < busiImageList.size() -1) {
                        ProgressUtils.show(ApplyProgrammActivity.this,"正在上传："+(currentPosition+1)+"/"+(busiImageList.size()-1));
                        uploadImage();
                    }else {
                        submit();
                    }
                    break;
                case MESSAGE_SUCCESS:
                    // Stores the URL that submit sends as business_license, then runs the next
                    // upload step, whose message leads on to submit.
                    busImageUrl = (String) msg.obj;
                    uploadImage();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the popup and the progress dialog so neither stays attached to the destroyed
        // activity's window.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (ProgressUtils.isShow()) {
            ProgressUtils.dismiss();
        }
    }
}
