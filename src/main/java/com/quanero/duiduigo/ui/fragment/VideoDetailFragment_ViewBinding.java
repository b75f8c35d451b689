/*
 * Binds the two views of a VideoDetailFragment from an inflated layout and later clears them. The
 * constructor fills the fragment's fields from the source view. unbind nulls those fields and the
 * stored target, so it can run only once per binding.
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

public class VideoDetailFragment_ViewBinding implements Unbinder {
  private VideoDetailFragment target;

  @UiThread
  public VideoDetailFragment_ViewBinding(VideoDetailFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong class throws, with the quoted field name in the
    // message.
    target.videoListRlv = Utils.findRequiredViewAsType(source, R.id.videoListRlv, "field 'videoListRlv'", RecyclerView.class);
    target.videoSRL = Utils.findRequiredViewAsType(source, R.id.videoSRL, "field 'videoSRL'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoListRlv = null;
    target.videoSRL = null;
  }
}
