/*
 * Binds the fragment's two view fields from the inflated layout and clears them again. The
 * constructor looks up each id as a required view of the stated type, throwing with the quoted
 * field name when one is missing or of another type; unbind nulls both fields and clears its
 * target first, so a second call throws.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingleVideoDetailFragment_ViewBinding implements Unbinder {
  private SingleVideoDetailFragment target;

  @UiThread
  public SingleVideoDetailFragment_ViewBinding(SingleVideoDetailFragment target, View source) {
    this.target = target;

    target.videoListRlv = Utils.findRequiredViewAsType(source, R.id.videoListRlv, "field 'videoListRlv'", RecyclerView.class);
    target.videoSRL = Utils.findRequiredViewAsType(source, R.id.videoSRL, "field 'videoSRL'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleVideoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoListRlv = null;
    target.videoSRL = null;
  }
}
