/*
 * Binds five views of a ShopMainFragment from its layout by id and routes taps on the lines view
 * to the fragment's OnClick. That view is kept in a field so unbind can detach its listener, then
 * clear every bound field and drop the fragment.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopMainFragment_ViewBinding implements Unbinder {
  private ShopMainFragment target;

  /**
   * Holds the clicked view so unbind can remove its listener.
   */
  private View view2131296978;

  @UiThread
  public ShopMainFragment_ViewBinding(final ShopMainFragment target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lines, "method 'OnClick'");
    view2131296978 = view;
    // The debouncing listener drops a tap that comes right after another, so OnClick is not called
    // twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMainFragment target = this.target;
    // A second unbind finds the target already gone and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.webview = null;
    target.mallSRL = null;
    target.emptyRl = null;
    target.tv_title = null;

    // Detaches the listener, so a later tap cannot reach the fragment after unbind.
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
  }
}
