/*
 * Binds EditMobileActivity's annotated fields and its onClick handler to views in a layout, and
 * undoes this on unbind. The constructor looks up each id under source and writes the view into
 * the activity's package-visible fields. It then attaches one listener to each clickable view, and
 * each listener forwards to target.onClick. unbind clears the fields and listeners and may run
 * only once.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class EditMobileActivity_ViewBinding implements Unbinder {
  private EditMobileActivity target;

  private View view2131297144;

  private View view2131297715;

  private View view2131296355;

  @UiThread
  public EditMobileActivity_ViewBinding(EditMobileActivity target) {
    // The window's decor view is used as the search root, so any id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMobileActivity_ViewBinding(final EditMobileActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or has the wrong type, and the quoted
    // description names the field in the error.
    target.titileTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titileTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextTV, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.nextTV, "field 'nextTv'", TextView.class);
    // The view is kept here so unbind can remove its listener later.
    view2131297144 = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before passing the click on
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mobileEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.tv_get_code, "field 'getCodeTv'", TextView.class);
    view2131297715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // backIV has a handler but no field, so this reference is the only place it is held.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296355 = view;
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
    EditMobileActivity target = this.target;
    // Nulling target marks the binding as spent, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titileTv = null;
    target.nextTv = null;
    target.mobileEt = null;
    target.codeEt = null;
    target.getCodeTv = null;

    view2131297144.setOnClickListener(null);
    view2131297144 = null;
    view2131297715.setOnClickListener(null);
    view2131297715 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
