/*
 * A dialog with a message, two text buttons and a close icon, each routed to an abstract callback
 * the subclass implements. Only the close icon dismisses the dialog; the other two leave closing
 * to the subclass.
 */
package com.quanero.duiduigo.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvonia.ui.window.BaseDialog;
import com.quanero.duiduigo.R;

public abstract class TwoBtnFatDialog extends BaseDialog {


    @BindView(R.id.btn_look)
    Button btn_look;
    @BindView(R.id.text1)
    TextView contentTv;
    @BindView(R.id.confirmBtn)
    Button confirmBtn;
    @BindView(R.id.closeIv)
    ImageView closeIv;
    private String content;
    private String btnleftContent;
    private String btnrightContent;

    /**
     * btnleftContent goes on confirmBtn and btnrightContent on btn_look.
     */
    public TwoBtnFatDialog(@NonNull Context context, String content, String btnleftContent, String btnrightContent) {
        super(context);
        this.content = content;
        this.btnleftContent = btnleftContent;
        this.btnrightContent = btnrightContent;
    }

    /**
     * Sets no texts, so initViews passes null to all three views and they show empty.
     */
    public TwoBtnFatDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        contentTv.setText(content);
        btn_look.setText(btnrightContent);
        confirmBtn.setText(btnleftContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_apply;
    }

    @OnClick({R.id.closeIv, R.id.confirmBtn, R.id.btn_look})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeIv:
                // onClose runs before dismiss, while the dialog is still showing.
                onClose();
                dismiss();
                break;
            case R.id.confirmBtn:
                // Neither this nor onGo dismisses, so the dialog stays open unless the callback
                // closes it.
                onLeft();
                break;
            case R.id.btn_look:
                onGo();
                break;
        }


    }

    protected abstract void onClose();

    protected abstract void onGo();

    protected abstract void onLeft();
}
