package com.ralvonia.ui.window;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Asks the user to confirm the given message: "确定" closes the dialog and runs deleteItem,
 * "取消" only closes it.
 */
public abstract class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Activity activity, String message) {
        super(activity);
        setMessage(message);
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            dismiss();
            // Inside the lambda, this is the ConfirmDialog, not the listener's dialog argument.
            // deleteItem runs after the dialog is already dismissed.
            deleteItem(this);
        });
    }

    public abstract void deleteItem(Dialog dialog);
}
