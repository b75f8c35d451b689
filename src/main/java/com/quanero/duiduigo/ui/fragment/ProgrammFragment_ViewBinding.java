/*
 * Binds ProgrammFragment's view fields from the inflated layout and routes clicks on createProTv
 * to its onClick. The constructor looks up each view by id and assigns it to the fragment. unbind
 * clears those fields and the click listener again, and it may be called only once.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProgrammFragment_ViewBinding implements Unbinder {
  private ProgrammFragment target;

  private View createProTvView;

  /**
   * Required lookups throw if an id is missing from the layout or the view has another type, so
   * the layout must keep these ids.
   */
  @UiThread
  public ProgrammFragment_ViewBinding(ProgrammFragment target, View source) {
    this.target = target;

    View view;
    target.contentRlv = Utils.findRequiredViewAsType(source, R.id.contentRlv, "field 'contentRlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", LinearLayout.class);
    target.btn_create = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'btn_create'", Button.class);
    view = Utils.findRequiredView(source, R.id.createProTv, "method 'onClick'");
    createProTvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgrammFragment target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRlv = null;
    target.refreshLayout = null;
    target.emptyRl = null;
    target.btn_create = null;

    // Removing the listener stops the view from holding a reference to the fragment.
    createProTvView.setOnClickListener(null);
    createProTvView = null;
  }
}
