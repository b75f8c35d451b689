/*
 * A one-button dialog that shows the given mobile text as its title and calls ok() after the
 * button closes it.
 */
package com.quanero.duiduigo.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvonia.ui.window.BaseDialog;
import com.quanero.duiduigo.R;

public abstract class SingleButtonDialog extends BaseDialog {
    String mobile;

    @BindView(R.id.titleTV)
    TextView titleTV;

    protected SingleButtonDialog(@NonNull Context context, String mobile) {
        super(context);
        this.mobile = mobile;

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Runs once the layout is bound, so titleTV is set by now.
        titleTV.setText(mobile);
    }

    @OnClick(R.id.okBT)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.okBT:
                // Dismisses first, so ok() runs with the dialog already closed.
                dismiss();
                ok();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_single_button_dialog;
    }

    protected abstract void ok();
}
