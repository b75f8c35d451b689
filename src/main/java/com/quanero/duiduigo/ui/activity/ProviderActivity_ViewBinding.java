/*
 * Wires ProviderActivity's annotated fields to the views in its layout and routes clicks on four
 * of them to its onClick method. The constructor looks up each required view by id and casts it to
 * the field's type. For the clickable views it also keeps a reference so unbind can remove the
 * listener later. unbind clears the target's fields and those listeners, and it may succeed only
 * once.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class ProviderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind is called; null afterwards marks the binding as cleared.
   */
  private ProviderActivity target;

  /**
   * Kept only so that unbind can detach this click listener.
   */
  private View backIVView;

  private View nextTVView;

  private View tvQiyeView;

  private View tvGerenView;

  /**
   * Binds against the activity's decor view, so the content layout must already be set when this
   * runs.
   */
  @UiThread
  public ProviderActivity_ViewBinding(ProviderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProviderActivity_ViewBinding(final ProviderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleTV and the remaining views below have no click handler, so only the field is assigned.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextTV, "field 'nextTV' and method 'onClick'");
    target.nextTV = Utils.castView(view, R.id.nextTV, "field 'nextTV'", TextView.class);
    nextTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qiye, "field 'tv_qiye' and method 'onClick'");
    target.tv_qiye = Utils.castView(view, R.id.tv_qiye, "field 'tv_qiye'", TextView.class);
    tvQiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_geren, "field 'tv_geren' and method 'onClick'");
    target.tv_geren = Utils.castView(view, R.id.tv_geren, "field 'tv_geren'", TextView.class);
    tvGerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.ll_personal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'll_personal'", LinearLayout.class);
    target.ll_enterprise = Utils.findRequiredViewAsType(source, R.id.ll_enterprise, "field 'll_enterprise'", LinearLayout.class);
  }

  /**
   * target is nulled on the first call, so a second call throws IllegalStateException instead of
   * clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProviderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIV = null;
    target.titleTV = null;
    target.nextTV = null;
    target.tv_qiye = null;
    target.tv_geren = null;
    target.name = null;
    target.name1 = null;
    target.titlebarLl = null;
    target.ll_personal = null;
    target.ll_enterprise = null;

    // Removing the listeners stops the anonymous classes, which capture target, from calling
    // onClick after unbinding.
    backIVView.setOnClickListener(null);
    backIVView = null;
    nextTVView.setOnClickListener(null);
    nextTVView = null;
    tvQiyeView.setOnClickListener(null);
    tvQiyeView = null;
    tvGerenView.setOnClickListener(null);
    tvGerenView = null;
  }
}
