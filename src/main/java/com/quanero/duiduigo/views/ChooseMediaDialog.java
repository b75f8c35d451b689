/*
 * Bottom sheet offering to take a photo, record a video or close. The base dialog inflates
 * getLayoutRes and passes the root view to bindView, where each button gets its click handler. The
 * photo and video buttons call their optional callback and then dismiss; close only dismisses.
 */
package com.quanero.duiduigo.views;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.quanero.duiduigo.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class ChooseMediaDialog extends BaseBottomDialog {
    /**
     * These annotated fields are filled only by ChooseMediaDialog_ViewBinding. bindView looks up
     * the same ids itself and does not read these fields.
     */
    @BindView(R.id.takePhotoTv)
    TextView takePhotoTv;
    @BindView(R.id.takeVideoTv)
    TextView takeVideoTv;
    @BindView(R.id.closeTv)
    TextView closeTv;
     Unbinder unbinder;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_choose_media;
    }

    @Override
    public void bindView(View v) {
        TextView closeTv = v.findViewById(R.id.closeTv);
        closeTv.setOnClickListener((view)->dismiss());
        v.findViewById(R.id.takePhotoTv).setOnClickListener((view)->{
            if(onPhotoBtnClickListener!=null){
                onPhotoBtnClickListener.onPhotoBtnClickListener();
            }
            dismiss();
        });

        v.findViewById(R.id.takeVideoTv).setOnClickListener((view)->{
            if (onVideoBtnClickListener!=null){
                onVideoBtnClickListener.onVideoBtnClick();
            }
            dismiss();
        });
    }

    /**
     * Both callbacks may stay null, and a tap then only dismisses. bindView reads these fields at
     * click time, so the setters work any time before the tap.
     */
    private OnVideoBtnClickListener onVideoBtnClickListener;
    private OnPhotoBtnClickListener onPhotoBtnClickListener;


    public void setOnVideoBtnClickListener(OnVideoBtnClickListener onVideoBtnClickListener) {
        this.onVideoBtnClickListener = onVideoBtnClickListener;
    }

    public interface OnPhotoBtnClickListener{
        void onPhotoBtnClickListener();
    }
    public void setOnPhotoBtnClickListener(OnPhotoBtnClickListener onPhotoBtnClickListener) {
        this.onPhotoBtnClickListener = onPhotoBtnClickListener;
    }

    public interface OnVideoBtnClickListener{
        void onVideoBtnClick();
    }

}
