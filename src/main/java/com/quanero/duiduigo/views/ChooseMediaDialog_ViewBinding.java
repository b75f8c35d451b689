/*
 * Binds the three annotated TextView fields of ChooseMediaDialog to views found under a given
 * root, and clears them again on unbind.
 */
package com.quanero.duiduigo.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class ChooseMediaDialog_ViewBinding implements Unbinder {
    private ChooseMediaDialog target;

    @UiThread
    public ChooseMediaDialog_ViewBinding(ChooseMediaDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The
        // string names the field in that error.
        target.takePhotoTv = Utils.findRequiredViewAsType(source, R.id.takePhotoTv, "field 'takePhotoTv'", TextView.class);
        target.takeVideoTv = Utils.findRequiredViewAsType(source, R.id.takeVideoTv, "field 'takeVideoTv'", TextView.class);
        target.closeTv = Utils.findRequiredViewAsType(source, R.id.closeTv, "field 'closeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseMediaDialog target = this.target;
        // Clearing target first makes unbind one-shot: a second call finds null and throws rather
        // than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.takePhotoTv = null;
        target.takeVideoTv = null;
        target.closeTv = null;
    }
}
