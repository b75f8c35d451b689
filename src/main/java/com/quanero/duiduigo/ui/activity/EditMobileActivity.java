/*
 * Screen where the user types a mobile number, asks for a verification code for it, and then
 * submits the number and code to bind them. Clicks on back, save and get-code all go through
 * onClick. After a successful bind it fetches the user's card info again and stores it in the
 * session. The uid read from the launching intent is the target of that fetch.
 */
package com.quanero.duiduigo.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.network.core.ApiClient;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EditMobileActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titileTv;
    @BindView(R.id.nextTV)
    TextView nextTv;
    @BindView(R.id.et_mobile)
    EditText mobileEt;
    @BindView(R.id.et_code)
    EditText codeEt;
    @BindView(R.id.tv_get_code)
    TextView getCodeTv;
    /**
     * Target id for the card-info fetch after binding; comes from the "uid" extra and is 0 when
     * the caller did not put one.
     */
    private int uid;

    public enum EditType implements Serializable{
        TYPE_EDIT,
        TYPE_BIND
    }

    /**
     * Mode chosen by the caller through the "type" serializable extra.
     */
    private EditType type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_mobile;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titileTv.setText("个人信息");
        nextTv.setText("保存");
        // The caller must supply an EditType under "type", since the cast expects that enum and
        // the switch below needs a non-null value.
        type = (EditType) getIntent().getSerializableExtra("type");
        uid = getIntent().getIntExtra("uid", 0);

        switch (type) {
            case TYPE_EDIT:
                break;

            case TYPE_BIND:
                break;
        }
    }


    @OnClick({R.id.backIV,R.id.nextTV,R.id.tv_get_code})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.backIV:
                finish();
                break;

            case R.id.nextTV:
                editMobile();
                break;

            case R.id.tv_get_code:
                getCode();
                break;
        }
    }


    /**
     * Sends the typed number with a fixed type of 1 to the sms endpoint. An empty number stops
     * with a toast before any request is made. Server code 1 means the code was sent, any other
     * code shows the server's message, and an error in the stream shows the generic send-failed
     * string.
     */
    private void getCode(){
        String mobile = mobileEt.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ShowMessage.showToast(this,getResources().getString(R.string.input_mobile));
            return;
        }
        Map<String, Object> map =  new HashMap<>();
        map.put("mobile",mobile);
        map.put("type",1);
        ApiClient.getApi().sms(map)
                .subscribe(response -> {
                    // A null response produces no toast at all.
                    if (response != null) {
                        if (response.getCode() == 1) {
                            ShowMessage.showToast(this, getString(R.string.send_code_success));
                        } else {
                            ShowMessage.showToast(this, response.getMsg());
                        }
                    }
                }, throwable -> {
                    ShowMessage.showToast(this, getString(R.string.send_code_failed));
                });
    }


    /**
     * The number is checked before the code, so only the first empty field is reported. A
     * bindmobile code of 1 counts as success and starts getUserInfo(uid); any other code shows the
     * server's message text.
     */
    private void editMobile() {
        String mobile = mobileEt.getText().toString();
        String code = codeEt.getText().toString();

        if(TextUtils.isEmpty(mobile)){
            ShowMessage.showToast(this,"请输入手机号");
            return;
        }
        if(TextUtils.isEmpty(code)){
            ShowMessage.showToast(this,"请输入验证码");
            return;
        }

        Map<String,Object> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("code",code);

        ApiClient.getApi().bindmobile(map)
                .subscribe(response -> {
                    int backCode = response.getCode();
                    String info = response.getMsg();
                    if(backCode == 1){
                        ShowMessage.showToast(this,"绑定成功");
                        getUserInfo(uid);
                    }else{
                        ShowMessage.showToast(this,info);
                    }

                }, throwable -> {
                    ShowMessage.showToast(this,"绑定失败");
                });
    }

    /**
     * Asks cardinfo for id_target, unwraps the reply with ApiClient::map, and replaces the
     * session's user info so it reflects the new binding. Errors are only printed to the log, and
     * the user sees nothing.
     */
    private void getUserInfo(int id_target) {
        Map<String, Object> map = new HashMap<>();
        map.put("target", id_target);
        ApiClient.getApi().cardinfo(map)
                .map(ApiClient::map)
                .subscribe(info -> {
                    mSession.setUserInfo(info);
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }
}
