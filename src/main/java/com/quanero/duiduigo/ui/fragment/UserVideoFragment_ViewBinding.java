/*
 * Binds the three views of the fragment layout into the fragment's fields by id when it is
 * created, and sets those fields back to null on unbind.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserVideoFragment_ViewBinding implements Unbinder {
  private UserVideoFragment target;

  @UiThread
  public UserVideoFragment_ViewBinding(UserVideoFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the view tree or the view is not of the given
    // class; the quoted name appears in that error.
    target.cateRlv = Utils.findRequiredViewAsType(source, R.id.cateRlv, "field 'cateRlv'", RecyclerView.class);
    target.videoSRL = Utils.findRequiredViewAsType(source, R.id.videoSRL, "field 'videoSRL'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVideoFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cateRlv = null;
    target.videoSRL = null;
    target.emptyRl = null;
  }
}
