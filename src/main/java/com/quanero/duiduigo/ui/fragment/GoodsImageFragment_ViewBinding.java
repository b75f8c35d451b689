/*
 * Connects GoodsImageFragment's bannerIv field to its view in the layout and clears it on unbind.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class GoodsImageFragment_ViewBinding implements Unbinder {
  private GoodsImageFragment target;

  @UiThread
  public GoodsImageFragment_ViewBinding(GoodsImageFragment target, View source) {
    this.target = target;

    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.bannerIv, "field 'bannerIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsImageFragment target = this.target;
    // Unbinding twice throws because target was nulled the first time; nulling bannerIv means the
    // fragment stops holding the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerIv = null;
  }
}
