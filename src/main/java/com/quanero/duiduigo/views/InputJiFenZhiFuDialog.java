/*
 * Reuses the shared confirm layout with a fixed prompt and a relabelled confirm button. A subclass
 * decides what each choice does through setNum and setNum1.
 */
package com.quanero.duiduigo.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvonia.ui.window.BaseDialog;
import com.quanero.duiduigo.R;

/**
 * Tells the user that real-name authentication comes first: "去认证" closes the dialog and calls
 * setNum, "取消" closes it and calls setNum1.
 */
public abstract class InputJiFenZhiFuDialog extends BaseDialog {

    public InputJiFenZhiFuDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.contentTv)).setText("您还未实名认证，请先完成认证");
        TextView okBT = findViewById(R.id.okBT);
        okBT.setText("去认证");
        // Each button dismisses first and then calls back, so the callback runs with the dialog
        // already closed.
        okBT.setOnClickListener(view -> {
            dismiss();
            setNum();
        });
        findViewById(R.id.cancelBT).setOnClickListener(view -> {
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
