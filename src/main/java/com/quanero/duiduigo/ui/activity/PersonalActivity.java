/*
 * Runs a company-verification screen. On open it fetches any existing verification record; if one
 * exists it greys the submit button, and for a type-2 record it fills and locks the name and
 * number fields and shows the stored license image. The user picks one license photo, and tapping
 * submit validates the form and refreshes the OSS key. It then uploads the photo on a background
 * thread, and each upload result posts a message to the handler. The handler counts results
 * against needUploadCount and calls submit() once all are in, which posts the form and the
 * uploaded URL to companyAuth.
 */
package com.quanero.duiduigo.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.ToastUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.AuthInfo;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.utils.OSSClientUtil;
import com.quanero.duiduigo.utils.OssAccessIdRefreshUtil;
import com.quanero.duiduigo.utils.PhotoSelectUtils;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.utils.RandomUtil;
import com.quanero.duiduigo.views.InputDeleDialogSuccens2;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class PersonalActivity extends BaseActivity {

    /**
     * Only two of these codes are used: REQUEST_CODE_BUSINESS tags the photo-picker result, and
     * REQUEST_CODE_BEIMIAN tags the license upload so uploadImage knows to store its URL in
     * buinessOssUrl.
     */
    public static final int REQUEST_CODE_BUSINESS = 0x01;
    public static final int REQUEST_CODE_ZHENGMIAN = 0x02;
    public static final int REQUEST_CODE_BEIMIAN = 0x03;
    public static final int REQUEST_CODE_OTERH = 0x04;

    /**
     * The message what value that every upload result, success or failure, sends to the handler.
     */
    private static final int MESSAGE_UPLOAD_CONTINUE = 0x001;
    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.tv_businessname)
    EditText tv_businessname;
    @BindView(R.id.et_sfzno)
    EditText et_sfzno;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.businessR)
    RelativeLayout businessR;
    @BindView(R.id.bmImageR)
    RelativeLayout busImageRl;
    @BindView(R.id.rl_btn)
    RelativeLayout rl_btn;
    @BindView(R.id.cardbeimianIv1)
    ImageView businessIv;
    @BindView(R.id.bmdelIvv)
    ImageView bmdelIvv;
    /**
     * License image URL sent as bus_license. It is filled from the server record, cleared before a
     * new upload, and set again when an upload succeeds.
     */
    private String buinessOssUrl;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_UPLOAD_CONTINUE) {
                // With needUploadCount 1 and the count starting at 0, the first message makes
                // uploadCount 1, the check 1 < 1 fails, and submit() runs; with 2 images the first
                // message would show "2/2" instead.
                uploadCount++;
                if (uploadCount < needUploadCount) {
                    ProgressUtils.show(mContext, "正在上传：" + (uploadCount + 1) + "/" + needUploadCount);
                } else {
                    submit();
                }
            }
        }
    };
    private String businessPath;//营业执照
    /**
     * Last record from authInfo(). A non-null getData() here makes the submit button refuse with
     * "already verified".
     */
    private AuthInfo finacingDetail1;
    private int uploadCount; // 已经上传的图片数量
    private int needUploadCount; // 需要上传的图片数量

    /**
     * Builds params from the current field texts and buinessOssUrl and posts them. On code 0 it
     * shows a success dialog whose setNum() closes the activity; on any other code or on an error
     * it only shows a toast and stays.
     */
    private void submit() {
        Map<String, Object> params = new HashMap<>();
        params.put("company_name", tv_businessname.getText().toString());// 名称
        params.put("business_no", et_sfzno.getText().toString());// 营业执照
        params.put("bus_license", buinessOssUrl);// 营业执照

        // Shown again here because the handler path dismisses nothing before submit(); each
        // subscriber branch below dismisses it.
        ProgressUtils.show(mContext);

        ApiClient.getApi().companyAuth(params).
                subscribe(new Subscriber<BaseResponse<String>>() {

                    @Override
                    public void onCompleted() {
                        ProgressUtils.dismiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressUtils.dismiss();
                        ShowMessage.showToast(mContext, e.toString());

                    }

                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            ProgressUtils.dismiss();
                            new InputDeleDialogSuccens2(mContext) {
                                @Override
                                protected void setNum() {
                                    finish();
                                }

                                @Override
                                protected void setNum1() {
                                }
                            }.show();
                            ShowMessage.showToast(mContext, baseResponse.getMsg());

                        } else {
                            ProgressUtils.dismiss();
                            ShowMessage.showToast(mContext, baseResponse.getMsg());
                        }

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Makes the status bar translucent with alpha 0 so the title bar background drawn next
        // shows through behind it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTv.setText("企业认证");
        // Runs on every creation, so returning to the screen reloads and re-locks the form from
        // the server record.
        getDataFromServe();
    }

    /**
     * Loads the existing verification record. Code 1 is treated as an error and only its message
     * is shown. Any other code with non-null data greys the button, and only a type-2 record fills
     * the form.
     */
    private void getDataFromServe() {
        ApiClient.getApi()
                .authInfo()
                .subscribe(new Subscriber<AuthInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("zxcxzcz", "onError: " + e.toString());

                    }

                    @Override
                    public void onNext(AuthInfo authInfo) {
                        int code = authInfo.getCode();
                        // Stored before the code check, so even a code-1 response becomes the
                        // record that onClick consults.
                        finacingDetail1 = authInfo;
                        if (code == 1) {
                            ShowMessage.showToast(PersonalActivity.this, authInfo.getMsg());
                        } else {
                            if (authInfo.getData() != null) {
                                tv_btn.setBackgroundColor(getResources().getColor(R.color.color_hui));
                                tv_btn.setTextColor(getResources().getColor(R.color.font_gray2));
                                if (authInfo.getData().getType() == 2) {
                                    tv_businessname.setText("" + authInfo.getData().getCompany_name());
                                    et_sfzno.setText("" + authInfo.getData().getBusiness_no());
                                    buinessOssUrl = authInfo.getData().getBus_license();
                                    // Only when a stored image URL exists does the preview replace
                                    // the picker area; otherwise the picker stays visible.
                                    if (buinessOssUrl != null) {
                                        Glide.with(mContext).load(buinessOssUrl).into(businessIv);
                                        busImageRl.setVisibility(View.VISIBLE);
                                        businessR.setVisibility(View.INVISIBLE);
                                    }

                                    if (tv_businessname.getText().toString() != null) {

                                        // Disabling, removing focus and clearing the key listener
                                        // together keep the filled value from being edited by tap
                                        // or keyboard.
                                        tv_businessname.setEnabled(false);
                                        tv_businessname.setFocusable(false);
                                        tv_businessname.setKeyListener(null);
                                    }
                                    if (et_sfzno.getText().toString() != null) {
                                        et_sfzno.setEnabled(false);
                                        et_sfzno.setFocusable(false);
                                        et_sfzno.setKeyListener(null);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Checks name, registration number and picked image in that order and stops at the first
     * missing one with its own toast. It then counts the images to upload (at most one here) and,
     * once the OSS key is ready, starts the upload.
     */
    private void getVipRights() {
        if (TextUtils.isEmpty(tv_businessname.getText().toString().trim())) {
            ShowMessage.showToast(this, "请填写营业执照企业名称");
            return;
        }

        if (TextUtils.isEmpty(et_sfzno.getText().toString().trim())) {
            ShowMessage.showToast(this, "请填写营业执照注册号");
            return;
        }

        if (TextUtils.isEmpty(businessPath)) {
            ShowMessage.showToast(this, "请选择营业执照");
            return;
        }

        needUploadCount = 0;
        if (!TextUtils.isEmpty(businessPath))
            needUploadCount++;

        // Cleared so that a failed upload does not submit a URL left over from the server record.
        buinessOssUrl = null;
        OssAccessIdRefreshUtil.getsInstance(this).getOssKey(() -> {
            // Runs inside the key callback so the progress only appears, and the upload only
            // starts, after the OSS credentials are refreshed.
            ProgressUtils.show(mContext, "正在上传：" + 1 + "/" + needUploadCount);
            if (businessPath != null)
                uploadImage(REQUEST_CODE_BEIMIAN, businessPath);


        });


    }

    //上传营业执照图片
    private void uploadImage(int code, String path) {
        // Bucket and uid are read on the calling thread before the worker thread starts, and the
        // lambda captures them as effectively final locals.
        String bucket = mSession.getOssAuth().getBucket();
        String uid = mSession.getUserLogin().getUid();
        // Object key under the user's folder: the current millisecond time followed by the value
        // of RandomUtil.getRandomEight(), with a .png suffix. This makes repeat uploads by one
        // user land on distinct keys.
        String key = "user/resource/photo/" + uid + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";
        new Thread() {
            @Override
            public void run() {
                PutObjectRequest put = new PutObjectRequest(bucket, key, path);
                OSSClient ossClient = OSSClientUtil.getOSSClient(mContext.getApplicationContext());
                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Builds the public URL for the just-written key; only the license upload,
                        // tagged REQUEST_CODE_BEIMIAN, stores it.
                        String imageUrl = ossClient.presignPublicObjectURL(bucket, key);
                        Message message = Message.obtain();
                        message.what = MESSAGE_UPLOAD_CONTINUE;

                        if (code == REQUEST_CODE_BEIMIAN)
                            buinessOssUrl = imageUrl;

                        // The URL also travels in message.obj, though the handler reads only what.
                        message.obj = imageUrl;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // A failure posts the same continue message, so the count advances either
                        // way and the form is still submitted.
                        handler.sendEmptyMessage(MESSAGE_UPLOAD_CONTINUE);
                    }
                });
            }
        }.start();

    }

    /**
     * Single handler for the four bound clicks: back closes, the picker area opens a one-photo
     * picker, the delete icon drops the chosen image, and the submit area starts verification
     * unless a record already exists.
     */
    @OnClick({R.id.backIV, R.id.bmdelIvv, R.id.businessR, R.id.rl_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.businessR://营业执照
                PhotoSelectUtils.choosePhotos(this, 1, REQUEST_CODE_BUSINESS);
                break;
            case R.id.bmdelIvv://营业执照
                busImageRl.setVisibility(View.GONE);
                businessR.setVisibility(View.VISIBLE);
                // Only the local path is cleared; buinessOssUrl keeps any server URL until
                // getVipRights() resets it.
                businessPath = null;
                break;
            case R.id.rl_btn:

                // Any server record with data blocks resubmission, whatever its type.
                if (finacingDetail1 != null && finacingDetail1.getData() != null) {
                    ToastUtil.showToast(mContext, "已认证不可修改");
                    return;
                }

                getVipRights();


                break;
        }
    }

    /**
     * Handles only the picker result. It takes the first selected item's path, swaps the picker
     * area for the preview, and loads the image with a placeholder.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_BUSINESS:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    businessPath = selectList.get(0).getPath();
                    busImageRl.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the picker area's space so the layout does
                    // not shift.
                    businessR.setVisibility(View.INVISIBLE);
                    Glide.with(this)
                            .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).fitCenter())
                            .load(businessPath).into(businessIv);
                }
                break;

        }
    }
}
