package com.quanero.duiduigo.views;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The same notice after identity documents are submitted: "确定" calls setNum, "关闭" setNum1.
 */
public abstract class InputDeleDialogSuccens2 extends InputDeleDialogSuccens1 {

    public InputDeleDialogSuccens2(@NonNull Context context) {
        // Same layout and buttons as the parent; only the message differs.
        super(context, "认证资料已提交，请耐心等待审核");
    }
}
