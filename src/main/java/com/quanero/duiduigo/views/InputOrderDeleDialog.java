package com.quanero.duiduigo.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvonia.ui.window.BaseDialog;
import com.quanero.duiduigo.R;

/**
 * Tells the user that no payment password is set yet: "去设置" closes the dialog and calls
 * setNum1, "取消" closes it and calls setNum.
 */
public abstract class InputOrderDeleDialog extends BaseDialog {

    public InputOrderDeleDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.contentTv)).setText("您还未设置支付密码，是否前往设置？");
        TextView okBT = findViewById(R.id.okBT);
        okBT.setText("去设置");
        // Cancel calls setNum and confirm setNum1, as in InputDeleDialog.
        findViewById(R.id.cancelBT).setOnClickListener(view -> {
            dismiss();
            setNum();
        });
        okBT.setOnClickListener(view -> {
            dismiss();
            setNum1();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_dele;
    }

    protected abstract void setNum();

    protected abstract void setNum1();
}
