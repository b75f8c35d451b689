/*
 * A bottom sheet for posting a comment. When the keyboard's send action fires with text present,
 * it sends content, object_id and a type to addComment; a response code of 0 notifies the host and
 * closes the sheet, and any other code shows the server message. The host context must implement
 * OnCommentSuccessListener, checked in onAttach and released in onDetach, so a success arriving
 * after detach notifies nobody. Subclasses can change the type sent by overriding commentType.
 */
package com.quanero.duiduigo.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.DelReceiverBean;
import com.quanero.duiduigo.network.core.ApiClient;

import java.util.HashMap;

import me.shaohui.bottomdialog.BaseBottomDialog;

import rx.Subscriber;

public class TaskCommentBottomDialog extends BaseBottomDialog {

    private OnCommentSuccessListener mListener;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindView(View view) {
        // Setting ADJUST_RESIZE on both the dialog and the activity window makes the layout shrink
        // above the keyboard rather than being covered.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // getArguments() must hold a bundle; a missing object_id falls back to 0.
        int projectid = getArguments().getInt("object_id", 0);
        EditText sendEt = (EditText) view.findViewById(R.id.sendEt);
        sendEt.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String content = sendEt.getText().toString();
                // Only empty text is rejected; the content is not trimmed, so whitespace alone is
                // sent.
                if (!TextUtils.isEmpty(content)) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("content", content);
                    // Sent as a string, so object id 15 goes out as "15".
                    params.put("object_id", "" + projectid);
                    params.put("type", commentType());
                    ApiClient.getApi().addComment(params).subscribe(new Subscriber<DelReceiverBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(DelReceiverBean responseBean) {
                            Log.e("fdaf", responseBean.toString());
                            // Code 0 notifies the listener before dismissing; for example code 1
                            // with msg "x" only toasts "x".
                            if (responseBean.getCode() == 0) {
                                onCommentSuccess();
                                dismiss();
                            } else {
                                ShowMessage.showToast(getContext(), responseBean.getMsg());
                            }
                        }
                    });

                }
            }
            // Returning false leaves the editor's default handling of the action in place.
            return false;
        });
    }


    /** The comment type sent with addComment: 2, a task's comment. */
    protected int commentType() {
        return 2;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_pro_comment_bottom;
    }

    public interface OnCommentSuccessListener {
        void onCommentSuccess();
    }

    public void onCommentSuccess() {
        if (mListener != null) mListener.onCommentSuccess();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails here with a RuntimeException.
        if (context instanceof OnCommentSuccessListener) {
            mListener = (OnCommentSuccessListener) context;
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement OnCommentSuccessListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
