/*
 * Connects GoodsVideoFragment to its layout. The constructor finds the VideoView, the cover
 * ImageView and the play ImageView by id in the source view, checks their types, and assigns them
 * to the fragment. unbind clears those three fields and the target.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class GoodsVideoFragment_ViewBinding implements Unbinder {
  private GoodsVideoFragment target;

  @UiThread
  public GoodsVideoFragment_ViewBinding(GoodsVideoFragment target, View source) {
    this.target = target;

    target.videView = Utils.findRequiredViewAsType(source, R.id.videView, "field 'videView'", VideoView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsVideoFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videView = null;
    target.coverIv = null;
    target.imgPlay = null;
  }
}
