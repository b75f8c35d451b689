/*
 * Collects a service-provider application made of company name, business scope, responsible
 * person, mobile number and up to four images, of which the business licence is required. Each
 * image slot is filled through a picker whose result arrives in onActivityResult, which stores the
 * local path and shows a preview; the slot's delete button clears the path again. Tapping apply
 * checks the inputs, waits for an OSS key, then starts an upload for each chosen image; each
 * success writes its URL field and posts to the handler, which counts results and calls submit
 * once all have arrived. The uploadRound counter, captured by every callback, makes results from
 * an earlier tap or a destroyed view count for nothing.
 */
package com.quanero.duiduigo.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class ApplyProviderFragment extends BaseFragment{

    @BindView(R.id.nameEt)
    EditText nameEt;//公司名字
    @BindView(R.id.bussinessEt)
    EditText bussinessEt;
    @BindView(R.id.chargePersonEt)
    EditText chargePersonEt;
    @BindView(R.id.mobileEt)
    EditText mobileEt;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.businessRl)
    RelativeLayout businessRl;
    @BindView(R.id.businessIv)
    ImageView businessIv;//营业执照
    @BindView(R.id.cardzhemgmianRl)
    RelativeLayout cardzhemgmianRl;
    @BindView(R.id.bussnessHintRl)
    RelativeLayout bussnessHintRl;//营业执照
    @BindView(R.id.cardzhengmian)
    ImageView cardzhengmian;//证明正面
    @BindView(R.id.cardbeimianIv)
    ImageView cardbeimianIv;
    @BindView(R.id.carbeimainRl)
    RelativeLayout carbeimainRl;
    @BindView(R.id.otherRl)
    RelativeLayout otherRl;
    @BindView(R.id.ortherIv)
    ImageView ortherIv;
    @BindView(R.id.tv_apply)
    ImageView tvApply;

    /**
     * Each code serves twice: as the picker request code that onActivityResult matches, and as the
     * slot code that tells an upload callback which URL field to fill.
     */
    public static final int REQUEST_CODE_BUSINESS = 1;
    public static final int REQUEST_CODE_ZHENGMIAN= 2;
    public static final int REQUEST_CODE_BEIMIAN = 3;
    public static final int REQUEST_CODE_OTERH = 4;
    @BindView(R.id.busdelIv)
    ImageView busdelIv;
    @BindView(R.id.busImageRl)
    RelativeLayout busImageRl;
    @BindView(R.id.zmdelIv)
    ImageView zmdelIv;
    @BindView(R.id.zmImageRl)
    RelativeLayout zmImageRl;
    @BindView(R.id.bmdelIv)
    ImageView bmdelIv;
    @BindView(R.id.bmImageRl)
    RelativeLayout bmImageRl;
    @BindView(R.id.otherdelIv)
    ImageView otherdelIv;
    @BindView(R.id.otherImageRl)
    RelativeLayout otherImageRl;
    /**
     * Form values copied from the inputs by apply and read later by submit, so the request carries
     * what was typed at the tap even if the inputs change during upload.
     */
    private String  chagerPerson;
    private String  mobile;
    /**
     * Set by the upload callback of the matching slot and cleared by apply at the start of each
     * round; a slot without an image stays null and is sent to the server as null.
     */
    private String  buinessOssUrl;
    private String  zhengmianOssUrl;
    private String  beimianOssUrl;
    private String  otherOssUrl;
    private String  name;
    private String  bussiness;
    /**
     * Local image paths from the picker, null until chosen and set back to null by the matching
     * delete button; apply uploads those that are set.
     */
    private String  cardzhengmianPath;// 正面
    private String  cardbeimianPath;// 背面
    private String businessPath;
    private String otherPath;

    /**
     * Read in initViews for the prefilled mobile, and in uploadImage for the OSS bucket and for
     * the user id in the object key.
     */
    protected Session mSession;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_provider;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The mobile field is prefilled only when a login exists and its mobile is non-empty;
        // otherwise the field keeps its layout value.
        mSession = Session.getSession();
        UserLogin userLogin = mSession.getUserLogin();
        if (userLogin != null) {
            if (!TextUtils.isEmpty(userLogin.getMobile()))
                mobileEt.setText(userLogin.getMobile());
        }
    }

    /**
     * Checks run in this order and stop at the first missing value with a toast: company name,
     * responsible person, mobile, business licence image. Business scope is read but may be empty.
     */
    private void apply(){
        name = nameEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ShowMessage.showToast(getActivity(), "请输入公司名称");
            return;
        }
        bussiness = bussinessEt.getText().toString();
        chagerPerson = chargePersonEt.getText().toString();
        if (TextUtils.isEmpty(chagerPerson)) {
            ShowMessage.showToast(getActivity(), "请输入负责人的名字");
            return;
        }

        mobile = mobileEt.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ShowMessage.showToast(getActivity(), "请输入您的联系方式");
            return;
        }

        if (TextUtils.isEmpty(businessPath)) {
            ShowMessage.showToast(getActivity(), "请选择营业执照");
            return;
        }

        // The business licence is always uploaded, so needUploadCount counts only the optional
        // images and the round's total is needUploadCount + 1. Example: front and other chosen,
        // back not, gives needUploadCount 2 and 3 uploads.
        needUploadCount = 0;
        uploadCount = 0;
        uploadFailed = false;
        // The round number is taken now; if a second tap or onDestroyView moves uploadRound on
        // before the OSS key arrives, the key callback returns without uploading anything.
        int round = ++uploadRound;
        if (!TextUtils.isEmpty(otherPath)) {
            needUploadCount++;
        }
        if (!TextUtils.isEmpty(cardzhengmianPath)) {
            needUploadCount++;
        }

        if (!TextUtils.isEmpty(cardbeimianPath)) {
            needUploadCount++;
        }

        // Old URLs are cleared so a failed or removed image from an earlier attempt is not
        // submitted again. An image whose upload fails ends the round before the request.
        buinessOssUrl = null;
        zhengmianOssUrl = null;
        beimianOssUrl = null;
        otherOssUrl = null;


        OssAccessIdRefreshUtil.getsInstance(getActivity())
                .getOssKey(()->{
                    if (round != uploadRound) {
                        return;
                    }
                    // oss 鉴权成功
                    ProgressUtils.show(getActivity(),"正在上传：" + 1 +"/"+(needUploadCount+1));
                    // All uploads are started here at once, each on its own thread, so they may
                    // finish in any order; the handler only counts them, and each URL lands in its
                    // field by slot code, not by order.
                    uploadImage(REQUEST_CODE_BUSINESS,businessPath);

                    if (cardbeimianPath != null) {
                        uploadImage(REQUEST_CODE_BEIMIAN,cardbeimianPath);
                    }
                    if(!TextUtils.isEmpty(cardzhengmianPath)){
                        uploadImage(REQUEST_CODE_ZHENGMIAN,cardzhengmianPath);
                    }
                    if(!TextUtils.isEmpty(otherPath)){
                        uploadImage(REQUEST_CODE_OTERH,otherPath);
                    }
                });

    }

    /**
     * Sends the application once every upload of the round has succeeded; only the handler calls
     * it. Image slots without a picture go into the map with a null value.
     */
    public void submit(){
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("name", chagerPerson);
        params.put("company_name", name);
        params.put("bus_license",buinessOssUrl );//营业执照
        params.put("card_side",beimianOssUrl );//身份证背面
        params.put("card_face",zhengmianOssUrl );//身份证正面
        params.put("other_data",otherOssUrl );//其他资质
        params.put("service_name",bussiness );//经营范围
        // The loading dialog is dismissed on every answer and on onError.
        applySubscription = ApiClient.getApi().applyForSP(params).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> response) {
                // Code 0 counts as accepted: a dialog is shown whose callback finishes the host
                // activity. Any other code shows the server's message and leaves the form filled
                // for another try.
                if (response.getCode() == 0) {
                    ProgressUtils.dismiss();
                    new ApplyDialog(getActivity(),()->{
                        getActivity().finish();
                    }).show();
                } else {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(getActivity(), response.getMsg());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ProgressUtils.dismiss();
                ShowMessage.showToast(getActivity(), "上传出现错误，请重试");
            }
        });


    }

    /**
     * Uploads one local image to the session's OSS bucket and reports the outcome to the handler,
     * tagged with the round that was current when this method was called.
     */
    private void uploadImage(final int code , String imagePath) {
        final int round = uploadRound;
        String bucket = mSession.getOssAuth().getBucket();
        // The key is user/resource/photo/, the user id, the current time in milliseconds and a
        // random part, always ending in .png whatever the source format; this needs a login and
        // OSS auth in the session.
        String objectKey = "user/resource/photo/" + mSession.getUserLogin().getUid() + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";
        new Thread() {
            public void run() {
                PutObjectRequest put = new PutObjectRequest(bucket, objectKey, imagePath);
                final OSSClient ossClient = OSSClientUtil.getOSSClient(getActivity().getApplicationContext());
                // asyncPutObject returns at once and onSuccess or onFailure fires later; either
                // way only a Message reaches the handler, so counting and submit run on the
                // handler's looper.
                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // presignPublicObjectURL builds the public URL of the uploaded object; it
                        // is stored in the slot's field before the message is sent, so submit
                        // finds it once the count completes.
                        String imageUrl = ossClient.presignPublicObjectURL(bucket, objectKey);
                        Message message = Message.obtain();
                        message.what = MESSAGE_UPLOAD_CONTINUE;
                        // arg1 carries the round, so the handler can tell this result from one of
                        // an older round.
                        message.arg1 = round;
                        switch (code){
                            case REQUEST_CODE_BUSINESS:
                                    buinessOssUrl = imageUrl;
                                break;
                            case REQUEST_CODE_ZHENGMIAN:
                                zhengmianOssUrl = imageUrl;

                                break;
                            case REQUEST_CODE_BEIMIAN:
                                beimianOssUrl = imageUrl;

                                break;

                            case REQUEST_CODE_OTERH:
                                otherOssUrl = imageUrl;
                                break;
                        }

                        message.obj = imageUrl;
                        handler.sendMessage(message);

                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // A failure ends this round: nothing is submitted without every image.
                        handler.obtainMessage(MESSAGE_UPLOAD_FAILED, round, 0).sendToTarget();
                    }
                });
            }
        }.start();
    }


    /**
     * Message codes for the handler; arg1 of each message holds the upload round.
     */
    private static final int MESSAGE_UPLOAD_CONTINUE = 0x01;
    private static final int MESSAGE_UPLOAD_FAILED = 0x02;

    /**
     * Messages from an earlier round are dropped first. Only the first failure of a round hides
     * the progress and shows a toast; after it, later failures and successes of that round are
     * ignored, so submit never runs for it. Each success raises uploadCount, and when it reaches
     * needUploadCount + 1 submit runs. Example with 3 uploads: counts 1 and 2 show 2/3 and 3/3,
     * count 3 submits.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 != uploadRound) {
                return;
            }
            switch (msg.what) {
                case MESSAGE_UPLOAD_FAILED:
                    if (!uploadFailed) {
                        uploadFailed = true;
                        ProgressUtils.dismiss();
                        ShowMessage.showToast(getActivity(), "图片上传失败，请重试");
                    }
                    break;
                case MESSAGE_UPLOAD_CONTINUE:
                    if (uploadFailed) {
                        break;
                    }
                    uploadCount++;
                    if(uploadCount < needUploadCount+1){
                        ProgressUtils.show(getActivity(),"正在上传："+(uploadCount+1) +"/"+(needUploadCount+1));
                    }else{
                        submit();
                    }
                    break;
            }
        }
    };

    /**
     * Successes so far in the current round, how many optional images the round started, and
     * whether one of its uploads failed; apply resets all three before uploading.
     */
    private int uploadCount;
    private int needUploadCount;
    private boolean uploadFailed;
    /**
     * Counts apply rounds. Upload results carry the round they were started in, so results of an
     * earlier tap, or of a view already destroyed, are not counted.
     */
    private int uploadRound;
    private Subscription applySubscription;
    /**
     * Each picker slot asks for exactly one image under the slot's request code; each delete
     * button clears its path and swaps the preview back to the empty slot.
     */
    @OnClick({R.id.tv_apply, R.id.bussnessHintRl, R.id.cardzhemgmianRl, R.id.carbeimainRl,R.id.otherRl,R.id.busdelIv
    ,R.id.zmdelIv,R.id.bmdelIv,R.id.otherdelIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_apply:
                apply();
                break;
            case R.id.bussnessHintRl:
                PhotoSelectUtils.choosePhotos(getActivity(),1, REQUEST_CODE_BUSINESS);
                break;
            case R.id.cardzhemgmianRl:
                PhotoSelectUtils.choosePhotos(getActivity(),1,REQUEST_CODE_ZHENGMIAN );
                break;
            case R.id.carbeimainRl:
                PhotoSelectUtils.choosePhotos(getActivity(),1, REQUEST_CODE_BEIMIAN);
                break;
            case R.id.otherRl:
                PhotoSelectUtils.choosePhotos(getActivity(),1, REQUEST_CODE_OTERH);
                break;
            case R.id.otherdelIv:
                //删除其他
                otherImageRl.setVisibility(View.GONE);
                otherRl.setVisibility(View.VISIBLE);
                otherPath = null;
                break;
            case R.id.bmdelIv:
                //删除背面
                bmImageRl.setVisibility(View.GONE);
                carbeimainRl.setVisibility(View.VISIBLE);
                cardbeimianPath = null;
                break;

            case R.id.zmdelIv:
                //删除正面
                zmImageRl.setVisibility(View.GONE);
                cardzhemgmianRl.setVisibility(View.VISIBLE);
                cardzhengmianPath = null;
                break;

            case R.id.busdelIv:
                //删除营业执照
                busImageRl.setVisibility(View.GONE);
                businessRl.setVisibility(View.VISIBLE);
                businessPath = null;
                break;
        }
    }


    /**
     * Each branch keeps only the first selected item's path; a null or empty selection leaves the
     * slot as it was. On a pick the empty slot is hidden, the preview shown, and Glide loads the
     * local path with a placeholder until it is ready.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_BUSINESS){
            // 营业执照
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                String compressPath = selectList.get(0).getPath();
                businessPath = compressPath;
                busImageRl.setVisibility(View.VISIBLE);
                businessRl.setVisibility(View.INVISIBLE);

                Glide.with(getActivity().getApplicationContext())
                        .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).fitCenter())
                        .load(businessPath)
                        .into(businessIv);
            }

        }else if(requestCode == REQUEST_CODE_ZHENGMIAN){
            //正面
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                String compressPath = selectList.get(0).getPath();
                cardzhengmianPath = compressPath;
                zmImageRl.setVisibility(View.VISIBLE);
                cardzhemgmianRl.setVisibility(View.INVISIBLE);
                Glide.with(getActivity().getApplicationContext())
                        .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).fitCenter())
                        .load(cardzhengmianPath)
                        .into(cardzhengmian);

            }
        }else if(requestCode == REQUEST_CODE_BEIMIAN){
            //背面
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                String compressPath = selectList.get(0).getPath();
                cardbeimianPath = compressPath;
                bmImageRl.setVisibility(View.VISIBLE);
                carbeimainRl.setVisibility(View.INVISIBLE);
                Glide.with(getActivity().getApplicationContext())
                        .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).fitCenter())
                        .load(cardbeimianPath)
                        .into(cardbeimianIv);

            }
        }else if(requestCode == REQUEST_CODE_OTERH){
            //其他
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                String compressPath = selectList.get(0).getPath();
                otherPath = compressPath;
                otherImageRl.setVisibility(View.VISIBLE);
                otherRl.setVisibility(View.INVISIBLE);
                Glide.with(getActivity().getApplicationContext())
                        .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).fitCenter())
                        .load(otherPath)
                        .into(ortherIv);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending upload messages are dropped when the view is destroyed, so a late message cannot
        // call submit() on a detached fragment.
        handler.removeCallbacksAndMessages(null);
        // Uploads still in flight belong to a past round from now on, and the application request
        // is dropped, so neither reaches the detached fragment.
        uploadRound++;
        // Still null when submit has never run.
        if (applySubscription != null) {
            applySubscription.unsubscribe();
        }
    }
}
