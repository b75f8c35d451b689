/*
 * Runs the personal identity verification screen. On start it fetches any existing record; when
 * one is present it shows the name, ID number and card photos and locks the text fields. The user
 * picks a front and a back card photo, and onActivityResult stores each compressed path and swaps
 * the pick area for a preview. Submitting validates the inputs, fetches an OSS key and uploads
 * both photos on background threads. Each upload reports to the handler, which counts successes
 * and calls submit() once all are in, posting the name, ID number and the two returned URLs. The
 * upload counters and URL fields are shared between apply(), the upload callbacks and the handler.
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

public class EnterpriseActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.businessR)
    RelativeLayout businessR;
    @BindView(R.id.zmdelIv)
    ImageView zmdelIv;
    @BindView(R.id.tv_name)
    EditText tv_name;
    @BindView(R.id.et_sfzhao)
    EditText et_sfzhao;
    @BindView(R.id.zmImageRl)
    RelativeLayout zmImageRl;
    @BindView(R.id.cardzhengmian)
    ImageView cardzhengmian;
    @BindView(R.id.cardbeimianIv)
    ImageView cardbeimianIv;
    @BindView(R.id.bmdelIv)
    ImageView bmdelIv;
    @BindView(R.id.bmImageRl)
    RelativeLayout bmImageRl;
    @BindView(R.id.business)
    RelativeLayout business;

    /**
     * Local compressed paths of the chosen front and back photos. Each is null until a photo is
     * picked, and its delete icon resets it to null; apply() requires both to be non-empty.
     */
    private String cardzhengmianPath, cardbeimianPath;
    // 选择图片的请求码
    public static final int REQUEST_CODE_BUSINESS = 1;
    /**
     * REQUEST_CODE_ZHENGMIAN and REQUEST_CODE_BEIMIAN also serve as the image type passed to
     * uploadImage(), whose success callback uses them to pick which URL field to set.
     */
    public static final int REQUEST_CODE_ZHENGMIAN = 2;
    public static final int REQUEST_CODE_BEIMIAN = 3;
    /**
     * Filled either from the fetched record or by the upload callbacks; apply() clears both before
     * uploading, so submit() sends only URLs from the current round.
     */
    private String zhengmianOssUrl, beimianOssUrl;//oss返回的图片地址
    /**
     * Last response from authInfo(). A non-null getData() here means a record exists, and onClick
     * then refuses to submit again.
     */
    private AuthInfo finacingDetail1;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTv.setText("个人认证");
        // Fetched right away so that the button colour and the field locks reflect an existing
        // record.
        getDataFromServe();
    }

    /**
     * 获取认证数据
     */
    private void getDataFromServe() {
        // Errors are only logged and leave finacingDetail1 null, so the form stays editable and
        // submittable.
        ApiClient.getApi().authInfo().subscribe(new Subscriber<AuthInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("zxcxzcz", "onError: "+e.toString());

            }

            @Override
            public void onNext(AuthInfo authInfoBase) {
                int code = authInfoBase.getCode();

                // Stored before the code check, so a code-1 response that still carries data also
                // blocks resubmission in onClick.
                finacingDetail1 = authInfoBase;
                if (code == 1) {
                    ShowMessage.showToast(EnterpriseActivity.this, authInfoBase.getMsg());
                } else if (authInfoBase.getData() != null) {

                    // Only greys the submit button; the click itself is blocked in onClick, not
                    // here.
                    tv_btn.setBackgroundColor(getResources().getColor(R.color.color_hui));
                    tv_btn.setTextColor(getResources().getColor(R.color.font_gray2));
                    // Only type 1 records fill the form; any other type just greys the button.
                    if (authInfoBase.getData().getType() == 1) {
                        tv_name.setText("" + authInfoBase.getData().getName());
                        et_sfzhao.setText("" + authInfoBase.getData().getIdcard());
                        zhengmianOssUrl = authInfoBase.getData().getCard_face();
                        beimianOssUrl = authInfoBase.getData().getCard_side();

                        Glide.with(mContext).load(zhengmianOssUrl).into(cardzhengmian);
                        Glide.with(mContext).load(beimianOssUrl).into(cardbeimianIv);
                        // Shows both preview frames and hides both pick areas only when both URLs
                        // came back; otherwise the pick areas stay visible.
                        if (beimianOssUrl != null && zhengmianOssUrl != null) {
                            bmImageRl.setVisibility(View.VISIBLE);
                            business.setVisibility(View.INVISIBLE);
                            zmImageRl.setVisibility(View.VISIBLE);
                            businessR.setVisibility(View.INVISIBLE);
                        }
                        // Locks the name and ID fields so the loaded values cannot be edited.
                        if (tv_name.getText().toString() != null) {
                            tv_name.setEnabled(false);
                            tv_name.setFocusable(false);
                            tv_name.setKeyListener(null);
                        }
                        if (et_sfzhao.getText().toString() != null) {
                            et_sfzhao.setEnabled(false);
                            et_sfzhao.setFocusable(false);
                            et_sfzhao.setKeyListener(null);
                        }
                    }

                }
            }
        });
    }

    /**
     * Called by the handler once every upload of the round has succeeded; it sends the form text
     * and the two URLs set by the upload callbacks.
     */
    private void submit() {
        Map<String, Object> params = new HashMap<>();

        params.put("name", tv_name.getText().toString());
        params.put("idcard",et_sfzhao.getText().toString());
        // The front URL (zhengmian) is sent as card_face and the back as card_side.
        params.put("card_face",zhengmianOssUrl);
        params.put("card_side",beimianOssUrl);
        ProgressUtils.show(mContext);
        ApiClient.getApi().personalAuth(params).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
                ProgressUtils.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                ProgressUtils.dismiss();
                ShowMessage.showToast(mContext, "上传出现错误，请重试");
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                // The progress dialog is dismissed in both branches and again in onCompleted.
                // onError dismisses it as well.
                if( response.getCode()==0){

                    ProgressUtils.dismiss();
                    // On code 0 a dialog opens whose setNum() closes the screen while setNum1()
                    // does nothing, and the server message is also shown as a toast.
                    new InputDeleDialogSuccens2(mContext) {
                        @Override
                        protected void setNum() {

                            finish();
                        }

                        @Override
                        protected void setNum1() {
                        }
                    }.show();
                    ShowMessage.showToast(mContext, response.getMsg());
                }else{
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(mContext, response.getMsg());

                }

            }


        });

    }

    /**
     * needUploadCount is how many photos this round uploads and uploadCount how many have
     * succeeded so far; apply() resets both.
     */
    private int needUploadCount, uploadCount;
    /**
     * Set by the first failure message of a round so that any later success or failure messages
     * are ignored until apply() resets it.
     */
    private boolean uploadFailed;
    private static final int MESSAGE_UPLOAD_CONTINUE = 1;
    private static final int MESSAGE_UPLOAD_FAILED = 2;

    /**
     * Runs on the main thread and receives the upload callbacks' results, updating progress and
     * triggering submit(). Example with two photos: the first success makes uploadCount 1 < 2, so
     * the dialog shows 2/2; the second makes it 2, so submit() runs.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The first failure dismisses the progress dialog and shows one toast; the flag also
            // stops a success message that arrives afterwards from reaching submit().
            if (msg.what == MESSAGE_UPLOAD_FAILED && !uploadFailed) {
                uploadFailed = true;
                ProgressUtils.dismiss();
                ShowMessage.showToast(mContext, "图片上传失败，请重试");
            }
            if (msg.what == MESSAGE_UPLOAD_CONTINUE && !uploadFailed) {
                // Only a successful upload posts this message. A failure posts
                // MESSAGE_UPLOAD_FAILED, which ends this round without calling submit().
                uploadCount += 1;
                if (uploadCount < needUploadCount) {
                    ProgressUtils.show(mContext, "正在上传：" + (uploadCount + 1) + "/" + needUploadCount);
                } else {//图片上传完毕，提交服务端
                    submit();
                }
            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise;
    }

    /**
     * business picks the back photo and businessR the front. Each delete icon hides its preview
     * and clears the stored path but leaves the URL field as it is.
     */
    @OnClick({R.id.backIV, R.id.businessR, R.id.business, R.id.bmdelIv, R.id.zmdelIv, R.id.rl_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.business:
                PhotoSelectUtils.choosePhotosAndComPression(mContext, 1, REQUEST_CODE_BEIMIAN);
                break;
            case R.id.businessR:
                PhotoSelectUtils.choosePhotosAndComPression(mContext, 1, REQUEST_CODE_ZHENGMIAN);
                break;
            case R.id.zmdelIv:
                zmImageRl.setVisibility(View.GONE);
                businessR.setVisibility(View.VISIBLE);
                cardzhengmianPath = null;
                break;
            case R.id.bmdelIv:
                bmImageRl.setVisibility(View.GONE);
                business.setVisibility(View.VISIBLE);
                cardbeimianPath = null;
                break;
            case R.id.rl_btn:
                // Blocks resubmitting when the fetched record has data.
                if(finacingDetail1 != null && finacingDetail1.getData()!=null){
                    ToastUtil.showToast(mContext,"已认证不可修改");
                    return;
                }
                apply();
                break;
        }
    }

    /**
     * 提交个人认证
     */
    private void apply() {
        // Checks the name, then the ID number, then both photo paths, stopping with a toast at the
        // first one missing.
        if (TextUtils.isEmpty(tv_name.getText().toString())) {
            ShowMessage.showToast(mContext, "请输入负责人的名字");
            return;
        }

        if ( TextUtils.isEmpty(et_sfzhao.getText().toString())) {
            ShowMessage.showToast(mContext, "请输入您的身份证");
            return;
        }
        // Both the front and the back photo are required before submitting.
        if (TextUtils.isEmpty(cardzhengmianPath)||TextUtils.isEmpty(cardbeimianPath)) {
            ShowMessage.showToast(mContext, "请上传您的身份证件");
            return;
        }

        // Because both paths were just required, needUploadCount always ends at 2 here.
        needUploadCount = 0;
        uploadCount = 0;
        uploadFailed = false;
        if (!TextUtils.isEmpty(cardzhengmianPath)) {
            needUploadCount++;
        }
        if (!TextUtils.isEmpty(cardbeimianPath)) {
            needUploadCount++;
        }

        // Cleared so that a URL from the loaded record or an earlier round is never sent.
        zhengmianOssUrl = null;
        beimianOssUrl = null;

        // Uploads start inside the key callback, and uploadImage reads the bucket name from
        // mSession.getOssAuth(). The back photo is started first, but both uploads run
        // concurrently, so either may finish first.
        OssAccessIdRefreshUtil.getsInstance(mContext).getOssKey(() -> {
            ProgressUtils.show(mContext, "正在上传：1/" + needUploadCount);
            if (cardbeimianPath != null) {
                uploadImage(REQUEST_CODE_BEIMIAN, cardbeimianPath);
            }
            if (!TextUtils.isEmpty(cardzhengmianPath)) {
                uploadImage(REQUEST_CODE_ZHENGMIAN, cardzhengmianPath);
            }

        });


    }

    private void getVipRights() {
    }

    /**
     * @param requestCode 图片的类型
     * @param filePath    图片路径
     */
    private void uploadImage(int requestCode, String filePath) {
        // The object name is the uid folder plus the current millis and
        // RandomUtil.getRandomEight(), so repeated uploads of the same file get distinct keys.
        String bucketName = mSession.getOssAuth().getBucket();
        // 文件名称
        String objectName = "user/resource/photo/" + mSession.getUserLogin().getUid() + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";
        // One thread per upload; the OSS call is itself asynchronous, so its callbacks, not this
        // thread, carry the result to the handler.
        new Thread() {
            @Override
            public void run() {
                PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, objectName, filePath);
                OSSClient ossClient = OSSClientUtil.getOSSClient(mContext.getApplicationContext());
                ossClient.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The public URL is stored in the field matching requestCode before the
                        // message is sent, so the handler's submit() sees it.
                        String uploadImageUrl = ossClient.presignPublicObjectURL(bucketName, objectName);
                        Message message = Message.obtain();
                        message.what = MESSAGE_UPLOAD_CONTINUE;
                        switch (requestCode) {
                            case REQUEST_CODE_BEIMIAN:
                                beimianOssUrl = uploadImageUrl;
                                break;
                            case REQUEST_CODE_ZHENGMIAN:
                                zhengmianOssUrl = uploadImageUrl;
                                break;
                        }
                        message.obj = uploadImageUrl;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // Any client or service error posts a single failure message.
                        handler.sendEmptyMessage(MESSAGE_UPLOAD_FAILED);
                    }
                });

            }
        }.start();
    }


    /**
     * Each branch takes the first selected item's compressed path; a missing or empty selection
     * returns early and keeps the current path and preview.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ZHENGMIAN) {// 身份证正面
            List<LocalMedia> selectList4 = PictureSelector.obtainMultipleResult(data);
            if (selectList4 == null || selectList4.size() <= 0) {
                return;
            }
            cardzhengmianPath = selectList4.get(0).getCompressPath();
            zmImageRl.setVisibility(View.VISIBLE);
            businessR.setVisibility(View.INVISIBLE);

            // 显示图片
            Glide.with(mContext.getApplicationContext())
                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).fitCenter())
                    .load(cardzhengmianPath).into(cardzhengmian);
            return;
        }

        if (requestCode == REQUEST_CODE_BEIMIAN) {// 身份证背面
            List<LocalMedia> selectList4 = PictureSelector.obtainMultipleResult(data);
            if (selectList4 == null || selectList4.size() <= 0) {
                return;
            }
            cardbeimianPath = selectList4.get(0).getCompressPath();
            bmImageRl.setVisibility(View.VISIBLE);
            business.setVisibility(View.INVISIBLE);

            // 显示图片
            Glide.with(mContext.getApplicationContext())
                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).fitCenter())
                    .load(cardbeimianPath).into(cardbeimianIv);

            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued upload messages so the handler does not call submit() or touch views after
        // the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
