/*
 * ButterKnife binding for CompanyDesFragment. The constructor looks up each annotated view in the
 * inflated layout and stores it on the fragment. For the two license images and the contact view,
 * it also attaches a debouncing click listener that forwards to OnClick. The three view fields
 * keep those clicked views so unbind can detach their listeners. unbind clears the target and
 * every field it set, and it can run only once.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class CompanyDesFragment_ViewBinding implements Unbinder {
  private CompanyDesFragment target;

  /**
   * Kept only so unbind can remove the listener from the bus_license view; the next two view
   * fields do the same for food_bus_license and tv_contact.
   */
  private View view2131296426;

  private View view2131296730;

  private View view2131297693;

  @UiThread
  public CompanyDesFragment_ViewBinding(final CompanyDesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the layout lacks the ID or
    // the view has another type, so a layout mismatch surfaces at bind time.
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.main_product = Utils.findRequiredViewAsType(source, R.id.main_product, "field 'main_product'", TextView.class);
    target.main_product1 = Utils.findRequiredViewAsType(source, R.id.main_product1, "field 'main_product1'", TextView.class);
    target.ren_book = Utils.findRequiredViewAsType(source, R.id.ren_book, "field 'ren_book'", TextView.class);
    // One lookup serves both the field and the click listener, which is why the view is fetched
    // untyped and then cast.
    view = Utils.findRequiredView(source, R.id.bus_license, "field 'bus_license' and method 'OnClick'");
    target.bus_license = Utils.castView(view, R.id.bus_license, "field 'bus_license'", ImageView.class);
    view2131296426 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the previous one has been
    // handled, so a quick double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_bus_license, "field 'food_bus_license' and method 'OnClick'");
    target.food_bus_license = Utils.castView(view, R.id.food_bus_license, "field 'food_bus_license'", ImageView.class);
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_contact has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'OnClick'");
    view2131297693 = view;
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
    CompanyDesFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company_name = null;
    target.address = null;
    target.main_product = null;
    target.main_product1 = null;
    target.ren_book = null;
    target.bus_license = null;
    target.food_bus_license = null;

    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131297693.setOnClickListener(null);
    view2131297693 = null;
  }
}
