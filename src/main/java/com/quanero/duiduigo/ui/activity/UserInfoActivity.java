/*
 * Shows the signed-in user's avatar, nickname and phone from the session, and lets the user change
 * them, open the agreement page or log out. An avatar change passes through several steps. The
 * photo picker result arrives in onActivityResult, then an OSS key refresh runs. The image is then
 * uploaded from a background thread. The resulting URL is posted to a main-thread Handler, which
 * shows the image and reports the URL to the server through updateInfo. A nickname edit comes back
 * as an activity result, while a phone edit opens a separate screen.
 */
package com.quanero.duiduigo.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.jaeger.library.StatusBarUtil;
import com.ralvonia.ui.widget.CircleImageView;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.UserInfo;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.utils.OSSClientUtil;
import com.quanero.duiduigo.utils.OssAccessIdRefreshUtil;
import com.quanero.duiduigo.utils.PhotoSelectUtils;
import com.quanero.duiduigo.utils.RandomUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 个人信息页
 * 修改头像上传服务器
 */
public class UserInfoActivity extends BaseActivity {

    private static final int REQUEST_CODE_EDITNAME = 1;
    public static final int RESULT_CODE_EDITNAME = 2;
    private static final int REQUEST_CODE_HEAD = 3;
    /**
     * These are the what codes that the upload callbacks post to hander. They reuse the values 1
     * and 2 from the request codes, but messages and requests are matched separately, so the
     * values never clash.
     */
    private static final int MESSAGE_UPLOAD_SUCCESS = 1;
    private static final int MESSAGE_UPLOAD_FAILED = 2;

    @BindView(R.id.iv_header)
    CircleImageView headerIv;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.tv_username)
    TextView usernameTv;
    @BindView(R.id.tv_mobile)
    TextView mobileTv;
    @BindView(R.id.rl_logout)
    TextView rl_logout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTv.setText("个人信息");
        // May be null when no profile is cached; the text and image views then keep their layout
        // defaults.
        UserInfo mUserInfo = mSession.getUserInfo();
        titleTv.setText("设置");
        // Makes the status bar fully translucent, so the title bar's image background shows
        // beneath it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        if (mUserInfo != null) {
            String avatar = mUserInfo.getAvatar();
            String nickName = mUserInfo.getNick_name();
            // Falls back to the phone number when the nickname is empty, so the name row shows
            // something for users without a nickname.
            if (TextUtils.isEmpty(nickName)) {
                nickName = mUserInfo.getMobile();
            }
            String mobile = mUserInfo.getMobile();
            // The placeholder icon shows while the avatar loads.
            Glide.with(this)
                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_head))
                    .load(avatar)
                    .into(headerIv);
            usernameTv.setText(nickName);
            mobileTv.setText(mobile);
        }
    }

    @OnClick({R.id.rl_head, R.id.rl_name, R.id.rl_privacy, R.id.rl_logout, R.id.rl_mobile, R.id.backIV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.rl_head:
                PhotoSelectUtils.choosePhotos(this, 1, 3);
                break;
            case R.id.rl_name:
                Intent intentEdit = new Intent(this, EditNickNameActivity.class);
                // Started for a result, so the new nickname returned under "name" can be shown
                // without reloading the session.
                startActivityForResult(intentEdit, REQUEST_CODE_EDITNAME);
                break;
            case R.id.rl_mobile:
                // The session stores uid as a string, and it is passed here as an int extra.
                // Integer.parseInt throws NumberFormatException on non-numeric text.
                startActivity(new Intent(this, EditMobileActivity.class).putExtra("type", EditMobileActivity.EditType.TYPE_EDIT)
                        .putExtra("uid", Integer.parseInt(mSession.getUserLogin().getUid())));
                break;
            case R.id.rl_privacy:
                // Without a loaded base config, the privacy row does nothing.
                if (mSession.getBaseConfig() != null) {
                    WebViewActivity.showH5(this, mSession.getBaseConfig().getRegAgreement());
                }
                break;
            case R.id.rl_logout:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("退出登录");
                // Logout runs only after the user confirms in the dialog.
                builder.setPositiveButton("确定", (dialogInterface, i) -> {
                    ApiClient.getApi().logout().subscribe(new Subscriber<BaseResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("error", e.toString());
                        }

                        @Override
                        public void onNext(BaseResponse<String> response) {
                            // This handler treats code 0 as success. Login, profile and address
                            // data are cleared from the session only when the server confirms.
                            // Otherwise the server message is shown and the user stays signed in.
                            // Network errors are only logged.
                            if (response.getCode() == 0) {
                                mSession.setUserLogin(null);
                                mSession.setUserInfo(null);
                                mSession.setDefaultAddress(null);
                                mSession.setAddressList(null);
                                ShowMessage.showToast(UserInfoActivity.this, "已退出登录");
                                finish();
                            } else {
                                ShowMessage.showToast(UserInfoActivity.this, response.getMsg());
                            }
                        }
                    });
                });
                builder.setNegativeButton("取消", null);
                builder.setMessage("确定要退出吗？");
                AlertDialog dialog = builder.create();
                dialog.show();
                // AlertDialog creates its buttons only during show(), so the colors are set after
                // the dialog is displayed.
                Button nButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                nButton.setTextColor(Color.BLUE);
                Button pButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                pButton.setTextColor(Color.BLACK);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no data intent comes back, as on cancel, both branches return without changes.
        if (requestCode == REQUEST_CODE_HEAD) {
            if (data == null) {
                return;
            }
            final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used.
            if (selectList != null && selectList.size() > 0) {
                final LocalMedia media = selectList.get(0);
                final String assetpath = media.getPath();
                // The upload runs inside the getOssKey callback, so the loading indicator appears
                // and the upload starts only once that callback fires. The upload reads the bucket
                // from the session's OSS auth.
                OssAccessIdRefreshUtil.getsInstance(getApplicationContext()).getOssKey(() -> {
                    showLoading();
                    uploadHeaderImage(assetpath);
                });
            }
        } else if (requestCode == REQUEST_CODE_EDITNAME) {
            if (data == null) {
                return;
            }
            String nick_name = data.getStringExtra("name");
            usernameTv.setText(nick_name);

        }
    }

    /**
     * Builds the object key from the user's uid, the current time in milliseconds and
     * RandomUtil.getRandomEight(), giving user/resource/photo/<uid>/<millis><random>.png. Both
     * upload outcomes are posted to hander, so UI work happens on the main thread whatever thread
     * the callbacks run on.
     */
    private void uploadHeaderImage(final String assetpath) {
        final String bucket = mSession.getOssAuth().getBucket();
        final String objectKey = "user/resource/photo/" + mSession.getUserLogin().getUid() + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";
        new Thread() {
            public void run() {
                PutObjectRequest put = new PutObjectRequest(bucket, objectKey, assetpath);
                OSSClient ossClient = OSSClientUtil.getOSSClient(getApplicationContext());
                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The URL is built from the bucket and key, not read from the upload
                        // result.
                        String url = ossClient.presignPublicObjectURL(bucket, objectKey);
                        Message msg = Message.obtain();
                        msg.what = MESSAGE_UPLOAD_SUCCESS;
                        msg.obj = url;
                        hander.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        hander.sendEmptyMessage(MESSAGE_UPLOAD_FAILED);
                    }
                });
            }

        }.start();
    }

    /**
     * Created in a field initializer while the activity is built on the main thread. A no-argument
     * Handler binds to that thread's looper, so handleMessage may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler hander = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_UPLOAD_SUCCESS:
                    String url = (String) msg.obj;
                    // A finishing activity skips the image load, but the URL is still reported and
                    // loading is still dismissed.
                    if (!UserInfoActivity.this.isFinishing()) {
                        Glide.with(UserInfoActivity.this)
                                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_head))
                                .load(url)
                                .into(headerIv);
                    }
                    // The server update happens only after a successful upload; on failure the
                    // profile on the server is left unchanged.
                    editHeaderImage(url);
                    dismissLoading();
                    break;
                case MESSAGE_UPLOAD_FAILED:
                    if (!UserInfoActivity.this.isFinishing()) {
                        ShowMessage.showToast(UserInfoActivity.this, "上传失败");
                    }
                    dismissLoading();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued upload results, so no queued message is handled after destruction.
        hander.removeMessages(MESSAGE_UPLOAD_FAILED);
        hander.removeMessages(MESSAGE_UPLOAD_SUCCESS);
        hander.removeCallbacksAndMessages(null);
    }

    /**
     * Sends the image URL with type 2 to updateInfo. The call is skipped when no profile is
     * cached. Errors are ignored, and the server message is toasted unless the activity is
     * finishing.
     */
    private void editHeaderImage(String imagePath) {
        final UserInfo userInfo = mSession.getUserInfo();
        Map<String, Object> map = new HashMap<>();
        map.put("content", imagePath);
        map.put("type", 2);
        if (userInfo != null) {
            ApiClient.getApi().updateInfo(map)
                    .subscribe(new Subscriber<BaseResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(BaseResponse<String> response) {
                            if (UserInfoActivity.this.isFinishing()) {
                                return;
                            }
                            ShowMessage.showToast(UserInfoActivity.this, response.getMsg());
                        }
                    });
        }
    }
}
