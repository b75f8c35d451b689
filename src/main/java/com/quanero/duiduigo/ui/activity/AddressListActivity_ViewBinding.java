/*
 * Connects AddressListActivity's annotated view fields and its click method to the views in its
 * layout, and undoes that on unbind. The constructor looks up each required view by id, assigns it
 * into the activity's field, and routes clicks on backRL and addAddressTV to the activity's
 * onClick through debouncing listeners. A view that is missing or of the wrong type makes the
 * lookup fail with the given field or method description.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AddressListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private AddressListActivity target;

  /**
   * Kept so that unbind can detach the click listener later.
   */
  private View backRLView;

  private View addAddressTVView;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.addressSRL = Utils.findRequiredViewAsType(source, R.id.addressSRL, "field 'addressSRL'", SmartRefreshLayout.class);
    target.addressRV = Utils.findRequiredViewAsType(source, R.id.addressRV, "field 'addressRV'", SwipeMenuRecyclerView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.backRL, "method 'onClick'");
    backRLView = view;
    // The debouncing listener ignores a click that follows another one too quickly, such as a
    // double tap on back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addAddressTV, "method 'onClick'");
    addAddressTVView = view;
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
    AddressListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.addressSRL = null;
    target.addressRV = null;
    target.emptyRl = null;
    target.titlebarLl = null;

    // Clearing the listeners drops the views' references to the activity.
    backRLView.setOnClickListener(null);
    backRLView = null;
    addAddressTVView.setOnClickListener(null);
    addAddressTVView = null;
  }
}
