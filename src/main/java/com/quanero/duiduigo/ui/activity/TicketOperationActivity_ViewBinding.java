/*
 * Connects TicketOperationActivity's annotated fields to views in its layout and routes clicks on
 * the save text and the back icon to the activity's onClick. The constructor looks up each view by
 * id and fails if one is missing or has the wrong type. It keeps the two clicked views so unbind
 * can detach their listeners, then drops every reference.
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

public class TicketOperationActivity_ViewBinding implements Unbinder {
  private TicketOperationActivity target;

  private View nextTvView;

  private View backIvView;

  @UiThread
  public TicketOperationActivity_ViewBinding(TicketOperationActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketOperationActivity_ViewBinding(final TicketOperationActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextTV, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.nextTV, "field 'nextTv'", TextView.class);
    nextTvView = view;
    // The debouncing wrapper collapses rapid repeat taps. This limits duplicate saves from a burst
    // of clicks on the save text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyEt = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'companyEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'addressEt'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mobileEt'", EditText.class);
    target.backNameEt = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'backNameEt'", EditText.class);
    target.backNumEt = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'backNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIvView = view;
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
    TicketOperationActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.nextTv = null;
    target.companyEt = null;
    target.codeEt = null;
    target.addressEt = null;
    target.mobileEt = null;
    target.backNameEt = null;
    target.backNumEt = null;

    // Removing the listeners means the views no longer hold the anonymous callbacks, which refer
    // to the activity.
    nextTvView.setOnClickListener(null);
    nextTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
