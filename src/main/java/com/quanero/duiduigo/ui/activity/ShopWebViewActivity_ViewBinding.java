/*
 * Binds ShopWebViewActivity to its layout with Butter Knife. The constructor fills the activity's
 * view fields by id and routes backTV and backIV clicks through debounced listeners to onClick.
 * The two click views are also held here so unbind can remove their listeners. unbind clears the
 * fields once and throws if called again.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class ShopWebViewActivity_ViewBinding implements Unbinder {
  private ShopWebViewActivity target;

  private View backTV;

  private View backIV;

  @UiThread
  public ShopWebViewActivity_ViewBinding(ShopWebViewActivity target) {
    // Uses the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopWebViewActivity_ViewBinding(final ShopWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // backTV is found once and used for both the backTv field and its click listener.
    view = Utils.findRequiredView(source, R.id.backTV, "field 'backTv' and method 'onClick'");
    target.backTv = Utils.castView(view, R.id.backTV, "field 'backTv'", TextView.class);
    backTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    // backIV is needed only for its click; the activity has no field for it, but a layout without
    // it makes this lookup throw.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIV = view;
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
    ShopWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.webView = null;
    target.backTv = null;
    target.nextIV = null;
    target.titlebarLl = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity.
    backTV.setOnClickListener(null);
    backTV = null;
    backIV.setOnClickListener(null);
    backIV = null;
  }
}
