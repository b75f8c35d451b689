/*
 * Collects an enterprise onboarding application: company name, legal-person name, phone, email, an
 * optional trademark and invite code, two category picks loaded from the server, a region picked
 * from a bundled JSON tree, and up to two photos. The submit button runs sument, which checks the
 * text fields in order, counts the chosen photos and, once an OSS key is obtained, starts one
 * upload per photo at the same time. Each upload, whether it succeeds or fails, posts
 * MESSAGE_UPLOAD_CONTINUE to the main-thread handler, which updates the progress text and calls
 * submit after the last one. submit reads the widgets plus the OSS URLs, picked ids and region
 * fields that the pickers and uploads filled in, and posts them all through applyForSP.
 */
package com.quanero.duiduigo.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.Utils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.AddressBean;
import com.quanero.duiduigo.model.BaseConfig;
import com.quanero.duiduigo.model.GoodsType;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.utils.OSSClientUtil;
import com.quanero.duiduigo.utils.OssAccessIdRefreshUtil;
import com.quanero.duiduigo.utils.PhotoSelectUtils;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.utils.RandomUtil;
import com.quanero.duiduigo.views.AreaPickerView;
import com.quanero.duiduigo.views.Dialog;
import com.quanero.duiduigo.views.InputDeleDialogSuccens1;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class EnterpriseMoveActivity extends BaseActivity {

    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.shadowView)
    ImageView shadowView;
    @BindView(R.id.nextIv1)
    ImageView nextIv1;
    @BindView(R.id.backIV1)
    ImageView backIV1;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.lineView)
    View lineView;
    //公司名称
    @BindView(R.id.nameEt)
    EditText nameEt;
    //法人的姓名
    @BindView(R.id.bussinessEt)
    EditText bussinessEt;
    //电话号码
    @BindView(R.id.chargePersonEt)
    EditText chargePersonEt;
    //电子邮件的
    @BindView(R.id.mobileEt)
    EditText mobileEt;
    //商标
    @BindView(R.id.et_shangbiao)
    EditText et_shangbiao;
    @BindView(R.id.ll_shangbiao)
    LinearLayout ll_shangbiao;
    //邀请编码
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.ll_checkbox)
    LinearLayout ll_checkbox;
    @BindView(R.id.iv_checkbox1)
    ImageView iv_checkbox1;
    @BindView(R.id.ll_wuchebox)
    LinearLayout ll_wuchebox;
    @BindView(R.id.wushangbiao)
    ImageView wushangbiao;
    @BindView(R.id.rl_categoods)
    RelativeLayout rl_categoods;
    @BindView(R.id.peilei)
    TextView peilei;
    /**
     * Trademark choice, sent as is_brand: 1 when the has-trademark box is chosen (the default) and
     * 2 after ll_wuchebox is tapped. Each click case flips it only when it holds the other value,
     * so tapping an already chosen box again does nothing.
     */
    private int type = 1;
    private int id;
    private int id1;
    /**
     * Chooses which list show() opens. With 1 it opens goodsCate and the pick fills peilei and id.
     * With 2 it opens companytype and the pick fills tv_leixing and id1. Only the rl_categoods
     * click sets it to 2, and show's onNext sets it back to 1.
     */
    private int cate = 1;

    //服务类型的
    @BindView(R.id.tv_leixing)
    TextView tv_leixing;
    @BindView(R.id.rl_cate)
    RelativeLayout rl_cate;
    // 点击后会弹出服务类型
    private List<GoodsType.GoodsCateBean> goodsCate = new ArrayList<>();
    /**
     * Both lists are cleared at the start of every show() call. Then only the list that matches
     * cate is refilled from the response and handed to Dialog.
     */
    private List<GoodsType.CompanyTypeBean> companytype = new ArrayList<>();

    /**
     * Starts this form with a plain Intent that carries no extras.
     */
    public static void startApplyProviderActivity(Context context) {
        Intent intent = new Intent(context, EnterpriseMoveActivity.class);

        context.startActivity(intent);
    }

    @Override

    protected void initViews(Bundle savedInstanceState) {
        // The title bar is set up first, then region.json is parsed and areaPickerView is built.
        // The picker must exist before the ll_select_city click calls setSelect and show on it.
        initTitleBar();
        addAddress();
    }

    @Override

    protected int getLayoutId() { return R.layout.activity_enterprisemove; }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate returns, so the @BindView fields hold their
        // views only from that point on.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initTitleBar() {

        // Makes the status bar translucent with alpha 0 so the title bar background shows beneath
        // it. The right-hand title text becomes the "我的小店" entry, which onClick sends to
        // LittleShopActivity.
        StatusBarUtil.setTranslucentForImageView(EnterpriseMoveActivity.this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTV.setText("企业入驻");
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarRight.setText("我的小店");
        tvTitlebarRight.setTextColor(getResources().getColor(R.color.white));

    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so handleMessage and submit run on the UI thread even though the upload callbacks
     * post from other threads. uploadCount counts finished uploads, and the progress text names
     * the next one. With two photos, sument shows 1/2; the first message makes uploadCount 1 and
     * shows 2/2; the second makes it 2, and submit runs.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        // 每张图片上传结束后计数，全部结束后提交
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_UPLOAD_CONTINUE) {
                uploadCount++;
                if (uploadCount < needUploadCount) {
                  ProgressUtils.show(mContext, "正在上传：" + (uploadCount + 1) + "/" + needUploadCount);
                } else {
                  submit();
                }
            }
        }};

    /**
     * ButterKnife routes the listed ids here. businessR picks the photo kept in cardzhengmianPath,
     * which is later sent as bus_license; business picks cardbeimianPath, sent as other_data. Each
     * delete icon clears its path and shows its picker again, so sument no longer counts that
     * photo.
     */
    @OnClick({R.id.backIV, R.id.bmdelIv, R.id.business, R.id.tv_titlebar_right, R.id.ll_checkbox, R.id.ll_wuchebox, R.id.rl_categoods, R.id.rl_cate, R.id.zmdelIv, R.id.tv_comment, R.id.tv_merchants_in_agreement, R.id.ll_select_city, R.id.businessR})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.tv_titlebar_right:
                startActivity(new Intent(EnterpriseMoveActivity.this, LittleShopActivity.class));
                break;
            case R.id.tv_comment:
                sument();
                break;
            case R.id.businessR:
                PhotoSelectUtils.choosePhotos(mContext, 1, REQUEST_CODE_ZHENGMIAN);
                break;
            case R.id.zmdelIv:
                zmImageRl.setVisibility(View.GONE);
                businessR.setVisibility(View.VISIBLE);
                cardzhengmianPath = null;
                break;
            case R.id.business:
                PhotoSelectUtils.choosePhotos(mContext, 1, REQUEST_CODE_BEIMIAN);
                break;
            case R.id.bmdelIv:
                bmImageRl.setVisibility(View.GONE);
                business.setVisibility(View.VISIBLE);
                cardbeimianPath = null;
                break;
            case R.id.ll_select_city://所在区域
                Utils.hideKeyBoard(this);
                // areaIndexes keeps the last picker result so that reopening the picker preselects
                // it. It stays null until the first pick.
                areaPickerView.setSelect(areaIndexes);
                areaPickerView.show();
                break;
            // Choosing no trademark makes the field uneditable through isEdit(false) and then
            // clears it, so submit leaves brand out. Choosing the trademark again makes it
            // editable but leaves it empty.
            case R.id.ll_wuchebox: // 选择无商标
                if (type == 1) {
                    type = 2;
                    wushangbiao.setImageResource(R.mipmap.icon_select);
                    iv_checkbox1.setImageResource(R.mipmap.icon_unchecked);
                    isEdit(false, et_shangbiao);//商标不可编辑
                    et_shangbiao.setText("");
                }
                break;
            case R.id.ll_checkbox: //选择有商标
                if (type == 2) {
                    type = 1;
                    iv_checkbox1.setImageResource(R.mipmap.icon_select);
                    wushangbiao.setImageResource(R.mipmap.icon_unchecked);
                    isEdit(true, et_shangbiao);
                }
                break;
            // cate is left as it is, normally 1, so this tap opens the goods-category list, whose
            // pick fills peilei and service_id.
            case R.id.rl_cate:
                // 企业类型例如：商违，农资，等操作
                show(rl_cate);
                break;
            case R.id.rl_categoods:
                //服务类型
                cate = 2;
                show(rl_categoods);
                break;
            case R.id.tv_merchants_in_agreement:
                //入驻协议
                BaseConfig baseConfig = mSession.getBaseConfig();
                // The BaseConfig cached in the session is used when present. Otherwise it is
                // fetched, stored in the session for later taps, and the agreement page opens from
                // the fresh copy.
                if (baseConfig != null) {
                    WebViewActivity.showH5(mContext, baseConfig.getShopAgreement());
                } else {
                    ApiClient.
                            getApi().
                            baseConfig().
                            subscribe(new Subscriber<BaseResponse<BaseConfig>>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(BaseResponse<BaseConfig> baseConfigBaseResponse) {
                                    BaseConfig data = baseConfigBaseResponse.getData();
                                    mSession.
                                            setBaseConfig(data);
                                    WebViewActivity.showH5(mContext, data.getShopAgreement());
                                }
                            });
                }
                break;
        }
    }

    /**
     * Reads zhengmianOssUrl and beimianOssUrl directly, so it must run only after every upload has
     * reported back. A photo that was never chosen, or whose upload failed, leaves its URL null.
     * The upload progress dialog is dismissed on every reply and on error. On code 0 a success
     * dialog opens, and its setNum closes the activity.
     */
    public void submit() {
        // 图片上传结束后提交申请
        Map<String, Object> map = new HashMap<>();
        map.put("company_name", nameEt.getText().toString());
        map.put("name", bussinessEt.getText().toString());
        map.put("mobile", chargePersonEt.getText().toString());
        map.put("email", mobileEt.getText().toString());
        map.put("service_name", peilei.getText().toString());
        // service_name and service_id come from the goods-category dialog (the cate == 1 branch),
        // and type comes from the company-type dialog (the cate == 2 branch). Each id stays 0
        // until its dialog has been picked.
        map.put("service_id", id);
        map.put("type", id1);
        //邀请编码
        if (!et_code.getText().toString().equals("请输入代理商邀请编码（选填）")){
            map.put("code", et_code.getText().toString());
        }
        Log.e("cvxcvx", "submit: "+et_code.getText().toString() );
        // A blank trademark is not added as brand even when type is 1, because the trimmed text
        // must be non-empty.
        map.put("is_brand", type);

        if (!TextUtils.isEmpty(et_shangbiao.getText().toString().trim())) {
            map.put("brand", et_shangbiao.getText().toString());
        }
        map.put("bus_license",zhengmianOssUrl);
        map.put("other_data", beimianOssUrl);
        map.put("address",addressET.getText().toString().trim());
        // The area callback sets mProvince and mCity together. area is added only after a
        // three-level pick, because a two-level pick sets mDistrict to null.
        map.put("province", mProvince);
        map.put("city", mCity);
        if (mDistrict != null) {
            map.put("area", mDistrict);
        }
        Log.e("zxczczxczxc", "submit: "+zhengmianOssUrl+"         "+beimianOssUrl );
        ApiClient
                .getApi()
                .applyForSP(map)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("ApplyPersonFragment", "" + e.getMessage());
                        ProgressUtils.dismiss();
                    }
                    @Override
                    public void onNext(final BaseResponse<String> response) {
                        if (response.getCode() == 0) {
                           ProgressUtils.dismiss();
                            InputDeleDialogSuccens1 cancelDialog = new InputDeleDialogSuccens1(EnterpriseMoveActivity.this.mContext) {
                                @Override
                                protected void setNum1() {
                                }
                                @Override
                                protected void setNum() {
                                    finish();}};
                            cancelDialog.show();
                            ShowMessage.showToast(mContext,response.getMsg());
                        } else {
                            ProgressUtils.dismiss();
                            ShowMessage.showToast(mContext, response.getMsg());
                        }
                    }
                });
    }

    //判断
    private void sument() {
        String name = nameEt.getText().toString();
        String contactPerson = addressET.getText().toString().trim();
        String contactPhone = areaTv.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ShowMessage.showToast(mContext, "请输入您的公司名称");
            return;
        }
        if (TextUtils.isEmpty(bussinessEt.getText().toString())) {
            ShowMessage.showToast(mContext, "请输入法人名称");
            return;
        }
        if (TextUtils.isEmpty(chargePersonEt.getText().toString())) {
            ShowMessage.showToast(mContext, "请输入电话号码");
            return;
        }
        if (TextUtils.isEmpty(mobileEt.getText().toString())) {
            ShowMessage.showToast(mContext, "请输入电子邮件");
            return;
        }
        if (TextUtils.isEmpty(contactPhone)) { //所在区域
            ShowMessage.showToast(mContext, "请输入所在区域");
            return;
        }
        if (TextUtils.isEmpty(contactPerson)) {//详细地址
            ShowMessage.showToast(mContext, "请输入详细地址");
           return;}
        // The counters reset on every attempt so a retry starts from zero. Each chosen photo adds
        // one, giving 0 to 2. The URLs are cleared so that links from an earlier attempt are not
        // sent again.
        needUploadCount = 0;
        uploadCount = 0;
        if (!TextUtils.isEmpty(cardzhengmianPath)){
            needUploadCount++;
        }
        if (!TextUtils.isEmpty(cardbeimianPath)){
            needUploadCount++;
        }
        zhengmianOssUrl = null;
        beimianOssUrl = null;
        OssAccessIdRefreshUtil.getsInstance(mContext).getOssKey(new OssAccessIdRefreshUtil.OnKeyGotListener() {
            @Override
            public void onOssKeyGot() {
                // With no photos, submit runs at once and no progress dialog is shown. Otherwise
                // both uploads start one after the other and run at the same time. The order they
                // finish in does not matter, because the handler only counts messages.
                if (needUploadCount == 0) {
                    submit();
                    return;
                }
                ProgressUtils.show(mContext, "正在上传：1/" + needUploadCount);
                if (cardbeimianPath != null) {
                    uploadImage(REQUEST_CODE_BEIMIAN, cardbeimianPath);
                }
                if (!TextUtils.isEmpty(cardzhengmianPath)){
                    uploadImage(REQUEST_CODE_ZHENGMIAN, cardzhengmianPath);
                }
            }
        });
    }

    /**
     * Fetches goodsType on every call, so each tap shows the server's current list. A non-zero
     * code shows the server message instead of a dialog, and a failed request shows the exception
     * text.
     */
    public void show(View view) {
        goodsCate.clear();
        companytype.clear();
        //查询商品分类
        //类型
        ApiClient.getApi().goodsType()
                .subscribe(new Subscriber<BaseResponse<GoodsType>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowMessage.showToast(mContext, e.toString());
                    }

                    @Override
                    public void onNext(final BaseResponse<GoodsType> goodsTypeBaseResponse) {
                        if (goodsTypeBaseResponse.getCode() == 0) {
                            if (cate == 1) {
                                //类型
                                goodsCate.addAll(goodsTypeBaseResponse.getData().getGoodsCate());
                                Dialog wxPayDialog = new Dialog(mContext, goodsCate);
                                wxPayDialog.setOnWxPayBtnClickListener(new Dialog.OnWxPayBtnClickListener() {
                                    @Override
                                    public void onWxPayBtnClick(List<GoodsType.GoodsCateBean> goodsCate, int position) {
                                        // The position indexes the list the dialog passes back.
                                        // The title fills peilei in black, and the id is kept for
                                        // service_id.
                                        peilei.setText("" + goodsCate.get(position).getTitle());
                                        peilei.setTextColor(getResources().getColor(R.color.black));
                                        id = goodsCate.get(position).getId();
                                    }

                                    @Override
                                    public void onWxPayBtnClick1(List<GoodsType.CompanyTypeBean> companytype, int position) {

                                    }
                                });
                                wxPayDialog.show(getSupportFragmentManager());
                            } else {
                                //服务
                                companytype.addAll(goodsTypeBaseResponse.getData().getCompanyType());
                                Dialog wxPayDialog = new Dialog(mContext, companytype, cate);
                                wxPayDialog.setOnWxPayBtnClickListener(new Dialog.OnWxPayBtnClickListener() {
                                    @Override
                                    public void onWxPayBtnClick(List<GoodsType.GoodsCateBean> goodsCate, int position) {
                                    }

                                    @Override
                                    public void onWxPayBtnClick1(List<GoodsType.CompanyTypeBean> companytype, int position) {
                                        // The company-type pick fills tv_leixing and keeps the id
                                        // in id1, which submit sends as type.
                                        tv_leixing.setText("" + companytype.get(position).getTitle());
                                        tv_leixing.setTextColor(getResources().getColor(R.color.black));
                                        id1 = companytype.get(position).getId();
                                        Log.e("zxczxczxczxcxz", "onWxPayBtnClick1: "+companytype);
                                    }
                                });

                                wxPayDialog.show(getSupportFragmentManager());
                            }

                        } else {
                            ShowMessage.showToast(mContext, goodsTypeBaseResponse.getMsg());
                        }
                        // Runs after every reply, including non-zero codes, so the next rl_cate
                        // tap gets the goods-category list.
                        cate = 1;
                    }
                });
    }

    /**
     * These request codes also tag uploads. In uploadImage, ZHENGMIAN stores the URL in
     * zhengmianOssUrl and BEIMIAN stores it in beimianOssUrl.
     */
    public static final int REQUEST_CODE_BUSINESS = 1;
    public static final int REQUEST_CODE_ZHENGMIAN = 2;
    public static final int REQUEST_CODE_BEIMIAN = 3;

    @BindView(R.id.businessR)
    RelativeLayout businessR;
    @BindView(R.id.cardzhengmian)
    ImageView cardzhengmian;
    @BindView(R.id.business)
    RelativeLayout business;
    @BindView(R.id.cardbeimianIv)
    ImageView cardbeimianIv;
    @BindView(R.id.zmImageRl)
    RelativeLayout zmImageRl;
    @BindView(R.id.zmdelIv)
    ImageView zmdelIv;
    @BindView(R.id.bmImageRl)
    RelativeLayout bmImageRl;
    @BindView(R.id.bmdelIv)
    ImageView bmdelIv;

    /**
     * Local paths of the chosen photos. null means no photo is chosen, which is what the delete
     * icons set.
     */
    private String cardzhengmianPath;
    private String cardbeimianPath;
    /**
     * OSS URLs written by the upload callbacks and read by submit. sument resets them to null
     * before each attempt.
     */
    private String beimianOssUrl;
    private String zhengmianOssUrl;
    /**
     * needUploadCount and uploadCount are shared by sument, which sets them, and the handler,
     * which advances uploadCount and compares the two.
     */
    private int needUploadCount;
    private int uploadCount;
    private static final int MESSAGE_UPLOAD_CONTINUE = 1;

    /**
     * The bucket and the user id are read from the session on the calling thread before the worker
     * starts. The object key is "user/resource/photo/", the uid, "/", the current millis and
     * RandomUtil.getRandomEight(), ending in a fixed ".png" whatever the picked file's format.
     */
    private void uploadImage(final int code, final String filePath) {
        final String ossBucket = mSession.getOssAuth().getBucket();
        final String ossObjectKey = "user/resource/photo/" + mSession.getUserLogin().getUid()
                + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";

        // The thread only builds the request and hands it to asyncPutObject. Its callbacks change
        // no views and reach the UI only through handler.
        new Thread() {
            public void run() {
                PutObjectRequest put = new PutObjectRequest(ossBucket, ossObjectKey,
                        filePath); // 目标数据名,文件的本地地址
                final OSSClient ossClient = OSSClientUtil.getOSSClient(mContext.getApplicationContext());
                ossClient.asyncPutObject(put,
                        new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                // presignPublicObjectURL builds the public URL for the uploaded
                                // key. The switch on code then picks which form field receives it.
                                String url = ossClient.presignPublicObjectURL(ossBucket,
                                        ossObjectKey);
                                Message msg = Message.obtain();
                                msg.what = MESSAGE_UPLOAD_CONTINUE;
                                switch (code) {
                                    case REQUEST_CODE_BEIMIAN:
                                        beimianOssUrl = url;// 设置反面图片路径
                                        break;
                                    case REQUEST_CODE_ZHENGMIAN:
                                        zhengmianOssUrl = url;// 设置正面图片路径
                                        break;
                                }
                                msg.obj = url;
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onFailure(PutObjectRequest request,
                                                  ClientException clientException, ServiceException serviceException) {
                                // A failure still posts the continue message so the count reaches
                                // needUploadCount and submit runs. That photo's URL stays null
                                // from the reset in sument.
                                handler.sendEmptyMessage(MESSAGE_UPLOAD_CONTINUE);
                            }
                        });
            }
        }.start();
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked. Only the first selected item is used, and a null or empty
        // list leaves the current photo and path unchanged.
        if (requestCode == REQUEST_CODE_ZHENGMIAN) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    cardzhengmianPath = selectList.get(0).getPath();
                    zmImageRl.setVisibility(View.VISIBLE);
                    // The picker button is set INVISIBLE, not GONE. The matching delete icon makes
                    // it VISIBLE again.
                    businessR.setVisibility(View.INVISIBLE);
                    Glide.with(mContext.getApplicationContext())
                            .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).fitCenter())
                            .load(cardzhengmianPath).into(cardzhengmian);
                }
            } else if (requestCode == REQUEST_CODE_BEIMIAN) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    cardbeimianPath = selectList.get(0).getPath();

                    bmImageRl.setVisibility(View.VISIBLE);
                    business.setVisibility(View.INVISIBLE);
                    Glide.with(mContext.getApplicationContext())
                            .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).fitCenter())
                            .load(cardbeimianPath).into(cardbeimianIv);
                }
            }
    }

    @BindView(R.id.areaTv)
    TextView areaTv;
    private String mProvince;
    private String mDistrict;
    private String mCity;
    @BindView(R.id.addressET)
    EditText addressET;

    /**
     * A province list in which each entry's children are cities and each city's children are
     * districts. The picker's indexes address into this tree.
     */
    private List<AddressBean> addressBeans;
    private AreaPickerView areaPickerView;
    private int[] areaIndexes;

    private void addAddress() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<AddressBean>>() {
        }.getType();
        addressBeans = gson.fromJson(getCityJson(), type);
        areaPickerView = new AreaPickerView(mContext, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... ints) {
                // With ints {2, 0, 5}, areaTv shows three labels joined by "-": province 2, that
                // province's city 0, and that city's district 5. The same labels go to mProvince,
                // mCity and mDistrict.
                areaIndexes = ints;
                // The picker may return three indexes (province, city, district) or two. With two,
                // mDistrict is cleared.
                if (ints.length == 3) {
                    areaTv.setText(addressBeans.get(ints[0]).getLabel() + "-" + addressBeans.get(ints[0]).getChildren().get(ints[1]).getLabel() + "-" + addressBeans.get(ints[0]).getChildren().get(ints[1]).getChildren().get(ints[2]).getLabel());

                    mProvince = addressBeans.get(ints[0]).getLabel(); //省
                    mCity = addressBeans.get(ints[0]).getChildren().get(ints[1]).getLabel(); //市
                    mDistrict = addressBeans.get(ints[0]).getChildren().get(ints[1]).getChildren().get(ints[2]).getLabel();//区
                } else {
                    areaTv.setText(addressBeans.get(ints[0]).getLabel() + "-" + addressBeans.get(ints[0]).getChildren().get(ints[1]).getLabel());
                    mDistrict = null;

                    mProvince = addressBeans.get(ints[0]).getLabel(); //省
                    mCity = addressBeans.get(ints[0]).getChildren().get(ints[1]).getLabel(); //市
                }

            }
        });
    }

    /**
     * Lines are joined without separators, which JSON parsing tolerates. On an IOException the
     * error is only printed, and whatever was read so far, possibly nothing, is returned.
     */
    private String getCityJson() {//拿到json字段
        StringBuilder builder = new StringBuilder();
        try {
            AssetManager manager = mContext.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    manager.open("region.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Turns editing of the given field on or off by changing both its focusability and its input
     * filters.
     */
    private void isEdit(boolean isEdit, EditText editText) {
        if (isEdit) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // An InputFilter that returns null accepts the input unchanged. setFilters
                    // replaces the whole array, so this also removes the blocking filter set by
                    // the false branch.
                    return null;
                }
            };
            editText.setFilters(new InputFilter[]{filter});

        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setFilters(new InputFilter[]{
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            // An empty source means a deletion. Returning the replaced range of
                            // dest puts the removed text back, and any other input is replaced
                            // with "", so neither typing nor deleting changes the text.
                            if (source.length() < 1) {
                                return dest.subSequence(dstart, dend);
                            }
                            return "";
                        }
                    }
            });
        }
    }

}
