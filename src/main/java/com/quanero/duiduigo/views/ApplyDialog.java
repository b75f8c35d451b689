/*
 * A dialog built from the dialog_apply layout with three clickable views, bound by
 * ApplyDialog_ViewBinding. Each view notifies an optional close listener and dismisses the dialog,
 * and the look button then also opens ShopTemplateActivity.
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
import com.quanero.duiduigo.ui.activity.ShopTemplateActivity;

public class ApplyDialog extends BaseDialog {
    /**
     * Optional: only the two-argument constructor sets it, so the other constructors leave it null
     * and clicks just dismiss.
     */
    private OnCloseListener listener;

    /**
     * Left empty because the view fields are assigned by ApplyDialog_ViewBinding.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    public ApplyDialog(@NonNull Context context) {
        super(context);
    }

    public ApplyDialog(@NonNull Context context, OnCloseListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Package-private rather than private, so ApplyDialog_ViewBinding in the same package can
     * assign these fields.
     */
    @BindView(R.id.confirmBtn)
    TextView confirmBtn;
    @BindView(R.id.closeIv)
    ImageView closeIv;
    @BindView(R.id.btn_look)
    Button lookBtn;

    public ApplyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @OnClick({R.id.confirmBtn, R.id.closeIv, R.id.btn_look})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeIv:
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
                break;
            case R.id.confirmBtn:
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
                break;
            // Runs the same close steps as the other buttons, then opens ShopTemplateActivity with
            // the dialog's context.
            case R.id.btn_look:
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
                ShopTemplateActivity.startShopTemplateActivity(getContext());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_apply;
    }


    /**
     * Callback fired on each button click, before the dialog dismisses.
     */
    public interface OnCloseListener {
         void onClose();
    }

}
