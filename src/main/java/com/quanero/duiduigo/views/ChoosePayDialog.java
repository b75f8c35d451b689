/*
 * Bottom sheet with two payment buttons and a close button. bindView wires each payment button to
 * call its optional callback and then dismiss; close only dismisses.
 */
package com.quanero.duiduigo.views;

import android.view.View;
import android.widget.TextView;

import com.quanero.duiduigo.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class ChoosePayDialog extends BaseBottomDialog {


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_choose_pay;
    }

    @Override
    public void bindView(View v) {
        TextView closeTv = v.findViewById(R.id.closeTv);
        closeTv.setOnClickListener((view)->dismiss());
        // Callbacks are read at click time, so the setters may be called any time before the tap.
        // A null callback makes the tap only close the sheet.
        v.findViewById(R.id.AliPayTv).setOnClickListener((view)->{
            if (onAliPayBtnClickListener!=null){
                onAliPayBtnClickListener.onAliPayBtnClick();
            }
            dismiss();
        });
        v.findViewById(R.id.WxPayTv).setOnClickListener(view -> {
            if (onWxPayBtnClickListener!=null){
                onWxPayBtnClickListener.onWxPayBtnClick();
            }
            dismiss();
        });
    }

    /**
     * Each setter keeps one listener and replaces any earlier one.
     */
    private OnWxPayBtnClickListener onWxPayBtnClickListener;
    private OnAliPayBtnClickListener onAliPayBtnClickListener;

    public interface OnWxPayBtnClickListener{
        void onWxPayBtnClick();
    }
    public void setOnWxPayBtnClickListener(OnWxPayBtnClickListener onWxPayBtnClickListener) {
        this.onWxPayBtnClickListener = onWxPayBtnClickListener;
    }

    public interface OnAliPayBtnClickListener{
        void onAliPayBtnClick();
    }
    public void setOnAliPayBtnClickListener(OnAliPayBtnClickListener onAliPayBtnClickListener) {
        this.onAliPayBtnClickListener = onAliPayBtnClickListener;
    }
}
