/*
 * Screen for changing the nickname. On save it checks that the text is not empty and sends it to
 * updateInfo with type 1 and the session's current avatar. On success it hides the keyboard and
 * hands the new name back to the caller as a result. initViews styles the title bar and the save
 * button.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.Utils;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.UserInfo;
import com.quanero.duiduigo.network.core.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class EditNickNameActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.nextTV)
    TextView nextTv;
    @BindView(R.id.et_nickname)
    EditText nicknameEt;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_nick_name;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTv.setText("个人信息");
        nextTv.setText("保存");
        // This call replaces the title set two lines above, so the bar shows this text.
        titleTv.setText("设置");
        StatusBarUtil.setTranslucentForImageView(this,0,null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        nextTv.setTextColor(getResources().getColor(R.color.white));
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the button text is 15sp.
        nextTv.setTextSize(2,15);
        // Removes all compound drawables from the save button, leaving only its text.
        nextTv.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        nextTv.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.backIV,R.id.nextTV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;

            case R.id.nextTV:
                editNickName();
                break;
        }
    }


    private void editNickName() {

        String nickname = nicknameEt.getText().toString();
        if(TextUtils.isEmpty(nickname)){
            ShowMessage.showToast(this,"请输入昵称");
            return;
        }

        UserInfo info = mSession.getUserInfo();
        Map<String,Object> param = new HashMap<>();
        param.put("content", nickname);
        param.put("type", 1);
        // The avatar is added only when the session holds user info; otherwise the request carries
        // just content and type.
        if (info != null) {
            param.put("avatar", info.getAvatar());
        }

        ApiClient.getApi().updateInfo(param)
                .subscribe(response -> {

                    int code = response.getCode();
                    // The server's message is shown whatever the code.
                    ShowMessage.showToast(this,response.getMsg());
                    // On this endpoint 0 means success, while the mobile screen treats 1 as
                    // success.
                    if (code == 0) {

                        Utils.hideKeyBoard(this);

                        Intent intent = new Intent();
                        intent.putExtra("name",nickname);
                        // The caller receives result code 0x02 (2), with the new nickname under
                        // the "name" extra.
                        setResult(0x02,intent);
                        finish();
                    }
                }, throwable -> {
                    ShowMessage.showToast(this,"修改失败");
                });
    }
}
