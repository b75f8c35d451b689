/*
 * Fills the shared confirm layout with a notice fixed at construction and relabels its cancel
 * button. Subclasses supply the two callbacks, and each callback runs after the dialog is
 * dismissed.
 */
package com.quanero.duiduigo.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvonia.ui.window.BaseDialog;
import com.quanero.duiduigo.R;

/**
 * Tells the user that the submission succeeded: "确定" closes the dialog and calls setNum,
 * "关闭" closes it and calls setNum1.
 */
public abstract class InputDeleDialogSuccens1 extends BaseDialog {

    private final String message;

    public InputDeleDialogSuccens1(@NonNull Context context) {
        this(context, "申请已提交，请耐心等待审核");
    }

    /**
     * Package-private so that subclasses in this package can show another notice in the same
     * dialog, as InputDeleDialogSuccens2 does.
     */
    InputDeleDialogSuccens1(@NonNull Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.contentTv)).setText(message);
        TextView cancelBT = findViewById(R.id.cancelBT);
        cancelBT.setText("关闭");
        findViewById(R.id.okBT).setOnClickListener(view -> {
            dismiss();
            setNum();
        });
        cancelBT.setOnClickListener(view -> {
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
