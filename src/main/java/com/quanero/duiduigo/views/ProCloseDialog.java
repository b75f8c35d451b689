/*
 * Confirm dialog on the shared layout with a fixed question. The listener given at construction is
 * the only way the choice leaves the dialog.
 */
package com.quanero.duiduigo.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvonia.ui.window.BaseDialog;
import com.quanero.duiduigo.R;

/**
 * Asks whether to end the project: "确定" closes the dialog and calls the listener, "取消" only
 * closes it.
 */
public class ProCloseDialog extends BaseDialog {
    private OnConfirmListener listener;

    /**
     * The listener is called without a null check when OK is pressed, so callers must pass one.
     */
    public ProCloseDialog(@NonNull Context context, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.contentTv)).setText("确定要结束该项目吗？");
        // Cancel closes the dialog and reports nothing to the caller.
        findViewById(R.id.cancelBT).setOnClickListener(view -> dismiss());
        findViewById(R.id.okBT).setOnClickListener(view -> {
            dismiss();
            listener.onConfirm();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_dele;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
