/*
 * Collects a personal applicant's name, service text and contact number, plus ID-card front and
 * back photos and an optional extra photo. It uploads each chosen photo to OSS and then posts the
 * resulting URLs to the apply API. Photos come back from the picker in onActivityResult under one
 * of three request codes, which set the path fields and swap the placeholder and preview layouts.
 * apply() validates the form, resets the counters and, once OssAccessIdRefreshUtil.getOssKey calls
 * back, starts the uploads. Each result goes to the handler, which counts successes and calls
 * submit() when all have arrived; uploadRound ties every result to the tap that started it.
 */
package com.quanero.duiduigo.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.quanero.duiduigo.model.UserLogin;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.utils.OSSClientUtil;
import com.quanero.duiduigo.utils.OssAccessIdRefreshUtil;
import com.quanero.duiduigo.utils.PhotoSelectUtils;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.utils.RandomUtil;
import com.quanero.duiduigo.views.ApplyDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/**
 * 个人入驻
 */
public class ApplyPersonFragment extends BaseFragment {

    /**
     * Request codes for the three photo pickers; the same values tag each upload so its success
     * callback knows which URL field to fill.
     */
    public static final int REQUEST_CODE_ZHENGMIAN_PER = 5;
    public static final int REQUEST_CODE_BEIMIAN_PER = 6;
    public static final int REQUEST_CODE_OTERH_PER = 7;

    /**
     * One is sent per successful upload and advances the count; a failed upload sends
     * MESSAGE_UPLOAD_FAILED instead, which ends the round without submitting.
     */
    private static final int MESSAGE_UPLOAD_CONTINUE = 1;
    private static final int MESSAGE_UPLOAD_FAILED = 2;
    @BindView(R.id.edit_name)
    EditText Nameedit;
    @BindView(R.id.goodsedit)

    EditText goodsedit;
    @BindView(R.id.chargePersonEt)
    EditText chargePersonEt;

    @BindView(R.id.cardzhemgmianRl_per)
    RelativeLayout cardzhemgmianRl_per;

    @BindView(R.id.cardzhengmian_per)
    ImageView cardzhengmian_per;

    @BindView(R.id.zmdelIv_per)
    ImageView zmdelIv_per;

    @BindView(R.id.zmImageRl_per)
    RelativeLayout zmImageRl_per;

    @BindView(R.id.carbeimainRl_per)
    RelativeLayout carbeimainRl_per;

    @BindView(R.id.cardbeimianIv_per)
    ImageView cardbeimianIv_per;

    @BindView(R.id.bmdelIv_per)
    ImageView bmdelIv_per;

    @BindView(R.id.bmImageRl_per)
    RelativeLayout bmImageRl_per;

    @BindView(R.id.otherRl_per)
    RelativeLayout otherRl_per;

    @BindView(R.id.ortherIv_per)
    ImageView ortherIv_per;
    @BindView(R.id.otherdelIv_per)
    ImageView otherdelIv_per;
    @BindView(R.id.otherImageRl_per)
    RelativeLayout otherImageRl_per;
    @BindView(R.id.xxx)
    TextView xxx;
    @BindView(R.id.tv_apply)
    ImageView Applytv;
    @BindView(R.id.tv_hint)
    TextView Hinttv;


    /**
     * Local paths of the picked photos: null until a photo is picked, and set back to null by the
     * delete buttons; apply() reads them to decide what is required and what to upload.
     */
    private String cardzhengmianPath;
    private String cardbeimianPath;

    private String otherPath;
    private String businessPath;


    /**
     * Supplies the logged-in user (mobile for pre-fill, uid for the object key) and the OSS
     * bucket.
     */
    private Session mSession;
    //身份证正面
    private String zhengmianOssUrl = "";
    //身份证反面
    private String beimianOssUrl = "";
    //其他资料
    private String otherOssUrl = "";
    //营业执照
    private String buinessOssUrl;
    /**
     * name, mobile and goods are copied from the inputs in apply(), so submit() sends what was
     * entered at tap time, not what is typed during the upload.
     */
    private String name;
    /**
     * uploadCount counts successful uploads. needUploadCount is how many were started. submit() runs
     * once the first reaches the second.
     */
    private int uploadCount;
    /**
     * Worked value: front and back are required, so this is 2, or 3 when an extra photo was
     * picked.
     */
    private int needUploadCount;
    /**
     * Set by the first failure of a round; while true, the handler ignores later successes and
     * failures of that round.
     */
    private boolean uploadFailed;
    /**
     * Counts apply rounds. Upload results carry the round they were started in, so results of an
     * earlier tap, or of a view already destroyed, are not counted.
     */
    private int uploadRound;
    /**
     * Kept so onDestroyView can cancel the apply request.
     */
    private Subscription applySubscription;
    private String mobile;
    private String goods;
    private String chagerPerson;
    private Unbinder mUnbinder;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 carries the round in which the upload started; results from an older tap or a
            // destroyed view stop here.
            if (msg.arg1 != uploadRound) {
                return;
            }
            // Only the first failure of a round dismisses progress and shows a toast; the flag
            // then blocks every later message of that round.
            if (msg.what == MESSAGE_UPLOAD_FAILED && !uploadFailed) {
                uploadFailed = true;
                ProgressUtils.dismiss();
                ShowMessage.showToast(getActivity(), "图片上传失败，请重试");
            }
            if (msg.what == MESSAGE_UPLOAD_CONTINUE && !uploadFailed) {
                // Only successful uploads are counted. With 3 uploads the second message shows
                // "3/3", and the third message calls submit().
                uploadCount++;
                if (uploadCount < needUploadCount) {
                    ProgressUtils.show(getActivity(), "正在上传：" + (uploadCount + 1) + "/" + needUploadCount);
                } else {
                    // The progress dialog stays up here; the subscriber in submit() dismisses it
                    // on every outcome.
                    submit();
                }
            }
        }

    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_apply_person;
    }


    @Override

    public void initViews(View view, @Nullable Bundle savedInstanceState) {

        mSession = Session.getSession();
        UserLogin userLogin = mSession.getUserLogin();
        // The contact field is pre-filled only when a user is logged in and has a non-empty
        // mobile; otherwise it keeps the layout's content.
        if (userLogin != null && !TextUtils.isEmpty(userLogin.getMobile())) {
            //自动填充手机号码
            chargePersonEt.setText(userLogin.getMobile());
        }

    }


    /**
     * Checks run in order: name, then mobile, then both ID photos. The first failure shows a toast
     * and returns before any counter is reset, so a round already running is left as it was. goods
     * may be empty.
     */
    private void apply() {
        name = Nameedit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ShowMessage.showToast(getActivity(), "请输入入驻人姓名");
            return;
        }
        goods = goodsedit.getText().toString();
        mobile = chargePersonEt.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ShowMessage.showToast(getActivity(), "请输入您的联系方式");
            return;
        }


        if (TextUtils.isEmpty(cardzhengmianPath) || TextUtils.isEmpty(cardbeimianPath)) {

            ShowMessage.showToast(getActivity(), "请上传身份证照片");
            return;
        }

        // Both counters are reset on every tap, so a second apply starts counting from zero.
        // Uploads still running from an earlier tap carry its round and are not counted.
        needUploadCount = 0;
        uploadCount = 0;
        uploadFailed = false;
        // The captured round lets the key callback and the uploads it starts be matched against
        // later taps and onDestroyView.
        int round = ++uploadRound;
        // Worked example: with front, back and extra photos picked, needUploadCount ends at 3;
        // without the extra photo it ends at 2.
        if (!TextUtils.isEmpty(otherPath))

            needUploadCount++;
        if (!TextUtils.isEmpty(cardzhengmianPath))
            needUploadCount++;
        if (!TextUtils.isEmpty(cardbeimianPath))
            needUploadCount++;
        // Cleared so that a photo deleted since the last tap is sent as an empty string rather
        // than as the previous round's URL.
        zhengmianOssUrl = "";
        beimianOssUrl = "";
        otherOssUrl = "";
        //执行图片上传
        OssAccessIdRefreshUtil.getsInstance(getActivity()).getOssKey(() -> {
            // If another tap or onDestroyView advanced the round before the key arrived, this
            // round starts nothing.
            if (round != uploadRound) {
                return;
            }
            // The first counter text is shown here, and the handler updates it as successes
            // arrive.
            ProgressUtils.show(getActivity(), "正在上传：1/" + needUploadCount);

            // The uploads are started in this order but run independently, so their results can
            // arrive in any order; the handler only counts them, and each result writes its own
            // URL field.
            if (cardbeimianPath != null) {
                uploadImage(REQUEST_CODE_BEIMIAN_PER, cardbeimianPath);
            }
            if (!TextUtils.isEmpty(cardzhengmianPath))
                uploadImage(REQUEST_CODE_ZHENGMIAN_PER, cardzhengmianPath);
            if (!TextUtils.isEmpty(otherPath))
                uploadImage(REQUEST_CODE_OTERH_PER, otherPath);

        });
    }


    @OnClick({R.id.tv_apply, R.id.zmdelIv_per, R.id.bmdelIv_per, R.id.cardzhemgmianRl_per, R.id.carbeimainRl_per, R.id.otherdelIv_per, R.id.otherRl_per})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardzhemgmianRl_per:
                PhotoSelectUtils.choosePhotos(getActivity(), 1, REQUEST_CODE_ZHENGMIAN_PER);
                break;
            case R.id.zmdelIv_per:
                //将选择图片置空
                zmImageRl_per.setVisibility(View.GONE);
                cardzhemgmianRl_per.setVisibility(View.VISIBLE);
                cardzhengmianPath = null;
                break;
            case R.id.carbeimainRl_per:
                PhotoSelectUtils.choosePhotos(getActivity(), 1, REQUEST_CODE_BEIMIAN_PER);
                break;
            case R.id.bmdelIv_per:
                //将选择图片置空
                bmImageRl_per.setVisibility(View.GONE);
                carbeimainRl_per.setVisibility(View.VISIBLE);
                cardbeimianPath = null;
                break;
            case R.id.otherRl_per:
                PhotoSelectUtils.choosePhotos(getActivity(), 1, REQUEST_CODE_OTERH_PER);
                break;
            case R.id.otherdelIv_per:
                //将选择图片置空
                otherImageRl_per.setVisibility(View.GONE);
                otherRl_per.setVisibility(View.VISIBLE);
                otherPath = null;
                break;

            case R.id.tv_apply:
                apply();
                break;

            default:
                break;
        }

    }

    /**
     * Called on the main thread by the handler after every started upload has succeeded. type
     * 1 marks the application as personal.
     */
    public void submit() {
        //个人
        Map<String, Object> map = new HashMap<>();
        // type 1 marks a personal application. card_side carries the back-photo URL, card_face the
        // front, and other_data the extra photo (an empty string when none was picked).
        map.put("type", 1);
        map.put("mobile", mobile);
        map.put("name", name);
        map.put("card_side", beimianOssUrl);
        map.put("card_face", zhengmianOssUrl);
        map.put("other_data", otherOssUrl);
        map.put("service_name", goods);

        // The returned Subscription is stored so onDestroyView can unsubscribe.
        applySubscription = ApiClient.getApi().applyForSP(map).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog shown during upload is closed here and on the non-zero-code
                // path.
                Log.i("ApplyPersonFragment", "" + e.getMessage());
                ProgressUtils.dismiss();
                ShowMessage.showToast(getActivity(), "上传出现错误，请重试");
            }

            @Override
            public void onNext(BaseResponse<String> stringBaseResponse) {
                // Code 0 means success: the dialog's callback finishes the host activity. Any
                // other code shows the server's msg as a toast.
                if (stringBaseResponse.getCode() == 0) {
                    ProgressUtils.dismiss();
                    new ApplyDialog(getActivity(), () -> getActivity().finish()).show();
                } else {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(getActivity(), stringBaseResponse.getMsg());
                }
            }
        });
    }

    /**
     * 上传一张图片
     */
    private void uploadImage(int code, String imagePath) {
        // The round is read when the upload is queued, so its result reports the tap that started
        // it.
        final int round = uploadRound;
        final String bucket = mSession.getOssAuth().getBucket();
        // The key is user/resource/photo/<uid>/<millis><suffix>.png and always ends in .png,
        // whatever format was picked. The time plus a RandomUtil suffix gives each upload its own
        // key.
        final String objectKey = "user/resource/photo" + "/" + mSession.getUserLogin().getUid() + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";
        // The thread only queues the asynchronous put. The results are sent through the handler,
        // so counting and UI work run on the handler's thread.
        new Thread() {
            @Override
            public void run() {
                PutObjectRequest put = new PutObjectRequest(bucket, objectKey, imagePath);
                OSSClient ossClient = OSSClientUtil.getOSSClient(getActivity().getApplicationContext());
                //开始上传
                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        //上传成功之后 获取图片url
                        String imageUrl = ossClient.presignPublicObjectURL(bucket, objectKey);
                        //通知已完成一张上传
                        Message message = Message.obtain();
                        message.what = MESSAGE_UPLOAD_CONTINUE;
                        message.arg1 = round;
                        // The request code picks which URL field gets this image; the message is
                        // sent and counted whatever the code.
                        switch (code) {
                            case REQUEST_CODE_ZHENGMIAN_PER:
                                zhengmianOssUrl = imageUrl;
                                break;
                            case REQUEST_CODE_BEIMIAN_PER:
                                beimianOssUrl = imageUrl;
                                break;
                            case REQUEST_CODE_OTERH_PER:
                                otherOssUrl = imageUrl;
                                break;
                        }
                        message.obj = imageUrl;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // A failure ends this round: nothing is submitted without every image.
                        handler.obtainMessage(MESSAGE_UPLOAD_FAILED, round, 0).sendToTarget();
                    }
                });
            }
        }.start();


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch takes only the first picked item. If the list is null or empty, the previous
        // path and views stay as they were, so cancelling the picker keeps the old photo.
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == REQUEST_CODE_ZHENGMIAN_PER) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                cardzhengmianPath = selectList.get(0).getPath();

                zmImageRl_per.setVisibility(View.VISIBLE);
                // The placeholder becomes INVISIBLE, so it keeps its layout space; the matching
                // delete button makes it VISIBLE again and hides the preview.
                cardzhemgmianRl_per.setVisibility(View.INVISIBLE);
                // Glide is given the application context, so the load is not bound to this
                // fragment's lifecycle; default_img shows until the file is decoded.
                Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).fitCenter()).load(cardzhengmianPath).into(cardzhengmian_per);

            }
        } else if (requestCode == REQUEST_CODE_BEIMIAN_PER) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                cardbeimianPath = selectList.get(0).getPath();

                bmImageRl_per.setVisibility(View.VISIBLE);
                carbeimainRl_per.setVisibility(View.INVISIBLE);
                Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).
                        fitCenter()).load(cardbeimianPath).into(cardbeimianIv_per);
            }
        } else if (requestCode == REQUEST_CODE_OTERH_PER) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                otherPath = selectList.get(0).getPath();

                otherImageRl_per.setVisibility(View.VISIBLE);
                otherRl_per.setVisibility(View.INVISIBLE);
                Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img). fitCenter()).load(otherPath).into(ortherIv_per);
            }
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This removes messages that are already queued. Results from uploads that finish later
        // fail the round check after the increment below.
        handler.removeCallbacksAndMessages(null);
        // Uploads still in flight belong to a past round from now on, and the application request
        // is dropped, so neither reaches the detached fragment.
        uploadRound++;
        if (applySubscription != null) {
            applySubscription.unsubscribe();
        }

    }


}
