package com.quanero.duiduigo.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ralvonia.ui.window.BaseDialog;
import com.quanero.duiduigo.R;

/**
 * A message with one button: the button calls onGo, the close icon calls onClose and dismisses.
 * Shares the two-button dialog's layout, with its left button hidden.
 */
public abstract class OneBtnFatDialog extends BaseDialog {
    private String content;
    private String btnContent;

    public OneBtnFatDialog(@NonNull Context context, String content, String btnContent) {
        super(context);
        this.content = content;
        this.btnContent = btnContent;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.text1)).setText(content);
        // Hides the shared layout's left button, leaving btn_look as the one button.
        findViewById(R.id.confirmBtn).setVisibility(View.GONE);
        TextView btn_look = findViewById(R.id.btn_look);
        btn_look.setText(btnContent);
        // This button does not dismiss; onGo decides whether the dialog closes.
        btn_look.setOnClickListener(view -> onGo());
        findViewById(R.id.closeIv).setOnClickListener(view -> {
            // Unlike the other dialogs here, the callback runs before dismiss.
            onClose();
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_apply;
    }

    protected abstract void onGo();

    protected abstract void onClose();
}
