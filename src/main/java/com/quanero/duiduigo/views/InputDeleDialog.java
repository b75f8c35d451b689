package com.quanero.duiduigo.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvonia.ui.window.BaseDialog;
import com.quanero.duiduigo.R;

/**
 * Asks the user to confirm the given message: "确定" closes the dialog and calls setNum1,
 * "取消" closes it and calls setNum.
 */
public abstract class InputDeleDialog extends BaseDialog {
    private String content;

    public InputDeleDialog(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.contentTv)).setText(content);
        // Note the mapping: "取消" calls setNum and "确定" calls setNum1, the reverse of
        // InputDeleDialogSuccens1.
        findViewById(R.id.cancelBT).setOnClickListener(view -> {
            dismiss();
            // Runs after dismiss, so the callback sees the dialog already closed.
            setNum();
        });
        findViewById(R.id.okBT).setOnClickListener(view -> {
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
