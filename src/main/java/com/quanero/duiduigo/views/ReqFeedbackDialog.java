/*
 * Dialog that collects a mobile number, a name and a message. Subclasses decide where the note
 * goes by implementing submit, which runs only after the OK check has passed. The static factory
 * note supplies a submit that posts the three values to the backend's addNote call and shows the
 * server's message, or the error text, as a toast.
 */
package com.quanero.duiduigo.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;

import cn.ralvonia.api.utils.ShowMessage;

import com.ralvonia.ui.window.BaseDialog;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.network.core.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Leaves a note: "提交" hands the typed mobile, name and content to submit and closes the dialog,
 * once all three are filled in; "取消" only closes it.
 */
public abstract class ReqFeedbackDialog extends BaseDialog {

    public ReqFeedbackDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The three fields are looked up once here and captured by the OK listener, which reads
        // their text at click time.
        EditText mobileEt = findViewById(R.id.mobileEt);
        EditText nameEt = findViewById(R.id.nameEt);
        EditText contentEt = findViewById(R.id.contentEt);
        findViewById(R.id.cancelBT).setOnClickListener(view -> dismiss());
        findViewById(R.id.okBT).setOnClickListener(view -> {
            String mobile = mobileEt.getText().toString().trim();
            String name = nameEt.getText().toString().trim();
            String content = contentEt.getText().toString().trim();
            // Trimming happens first, so a field holding only spaces counts as empty and the
            // dialog stays open.
            if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(name) || TextUtils.isEmpty(content)) {
                ShowMessage.showToast(mContext, "请填写完整的留言信息");
                return;
            }
            // dismiss runs before submit, so the dialog is already closed whatever submit or its
            // request later does.
            dismiss();
            submit(mobile, name, content);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_req_feedback;
    }

    protected abstract void submit(String mobile, String name, String content);

    /** The dialog whose note goes to the backend (addNote) with no type; the answer is shown. */
    public static ReqFeedbackDialog note(Context context) {
        return new ReqFeedbackDialog(context) {
            @Override
            protected void submit(String mobile, String name, String content) {
                // The keys mobile, name and content are the request's field names, and no other
                // field, such as a type, is sent.
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", mobile);
                map.put("name", name);
                map.put("content", content);
                // Success shows the response's getMsg text and failure shows the exception
                // message, both through the context passed to note rather than the dialog's.
                ApiClient.getApi().addNote(map).subscribe(r -> ShowMessage.showToast(context, r.getMsg()), e -> ShowMessage.showToast(context, e.getMessage()));
            }
        };
    }
}
