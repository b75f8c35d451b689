/*
 * A subclass decides what agreeing or refusing does. The dialog itself only closes and forwards
 * the choice.
 */
package com.quanero.duiduigo.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.quanero.duiduigo.R;
import com.ralvonia.ui.window.BaseDialog;

/**
 * 隐私政策弹窗: shown on first launch; its two buttons hand the choice to argee() or notArgee().
 */
public abstract class PrivacyDialog extends BaseDialog {

    protected PrivacyDialog(@NonNull Context context) {
        super(context);
        // Not cancelable, so neither the back key nor a touch outside can close it, and the user
        // must press one of the two buttons.
        setCancelable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        findViewById(R.id.agreeBtn).setOnClickListener(v -> {
            dismiss();
            argee();
        });
        findViewById(R.id.disagreeBtn).setOnClickListener(v -> {
            dismiss();
            notArgee();
        });
    }

    protected abstract void argee();

    protected abstract void notArgee();
}
