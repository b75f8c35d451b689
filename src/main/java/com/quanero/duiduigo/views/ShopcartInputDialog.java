/*
 * A dialog that asks for a product quantity and passes it to setNum, which the subclass
 * implements. The cancel button and the OK button both reach onClick through the bindings.
 */
package com.quanero.duiduigo.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.ralvonia.ui.window.BaseDialog;
import com.quanero.duiduigo.R;

public abstract class ShopcartInputDialog extends BaseDialog {


    public ShopcartInputDialog(@NonNull Context context) {
        super(context);
    }

    @BindView(R.id.inputET)
    EditText inputET;

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shopcart_input;
    }

    @OnClick({R.id.cancelBT, R.id.okBT})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelBT:
                dismiss();
                break;
            case R.id.okBT:
                // Trimmed first, so " 12 " becomes "12" and parses to 12.
                String num = inputET.getText().toString().trim();
                // Empty input shows a toast and keeps the dialog open.
                if (TextUtils.isEmpty(num)) {
                    ShowMessage.showToast(mContext, "请输入商品数量");
                    return;
                }
                int parsedNum;
                try {
                    // Non-numeric text such as "abc" or a value past int range such as
                    // "99999999999" throws here; a sign is accepted, so "-3" passes as -3.
                    parsedNum = Integer.parseInt(num);
                } catch (NumberFormatException e) {
                    ShowMessage.showToast(mContext, "请输入商品数量");
                    return;
                }
                // The dialog is dismissed before setNum runs, so setNum sees it already closed.
                dismiss();
                setNum(parsedNum);
                break;
        }
    }

    protected abstract void setNum(int num);
}
