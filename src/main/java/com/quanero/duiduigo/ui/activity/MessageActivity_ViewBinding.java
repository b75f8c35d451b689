/*
 * Wires MessageActivity to its views and undoes the wiring. The two-argument constructor binds
 * fifteen fields by id from the given root, throwing if a view is missing or, for typed fields, of
 * another type. It routes clicks from seven views (tv_titlebar_right, the stytemRl, projectRl,
 * providerRl, shopRl and taskRl rows, and backIV) to the single target.onClick, which must tell
 * them apart by id. unbind nulls every field, removes every listener and may run only once.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Each of these seven fields holds one clicked view so unbind can remove its listener:
   * view7f0801e5 is stytemRl, view7f0802d4 tv_titlebar_right, view7f080226 projectRl, view7f080284
   * providerRl, view7f080291 shopRl, view7f080059 taskRl and view7f0801e4 backIV.
   */
  private View view7f0801e5;

  private View view7f0802d4;

  private View view7f080226;

  private View view7f080284;

  private View view7f080291;

  private View view7f080059;

  private View view7f0801e4;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // With no explicit root the activity's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // The four dot views are bound as plain View with no type check, unlike the TextView and
    // LinearLayout fields below.
    target.dot_shop = Utils.findRequiredView(source, R.id.dot_shop, "field 'dot_shop'");
    target.dot_project = Utils.findRequiredView(source, R.id.dot_project, "field 'dot_project'");
    target.dot_provider = Utils.findRequiredView(source, R.id.dot_provider, "field 'dot_provider'");
    target.dot_task = Utils.findRequiredView(source, R.id.dot_task, "field 'dot_task'");
    target.task_content = Utils.findRequiredViewAsType(source, R.id.task_content, "field 'task_content'", TextView.class);
    target.task_time = Utils.findRequiredViewAsType(source, R.id.task_time, "field 'task_time'", TextView.class);
    target.shop_content = Utils.findRequiredViewAsType(source, R.id.shop_content, "field 'shop_content'", TextView.class);
    target.shop_time = Utils.findRequiredViewAsType(source, R.id.shop_time, "field 'shop_time'", TextView.class);
    target.provider_content = Utils.findRequiredViewAsType(source, R.id.provider_content, "field 'provider_content'", TextView.class);
    target.provider_time = Utils.findRequiredViewAsType(source, R.id.provider_time, "field 'provider_time'", TextView.class);
    target.project_content = Utils.findRequiredViewAsType(source, R.id.project_content, "field 'project_content'", TextView.class);
    target.project_time = Utils.findRequiredViewAsType(source, R.id.project_time, "field 'project_time'", TextView.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // tv_titlebar_right is both a field and a click source: it is found once, cast to TextView
    // with castView, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_titlebar_right, "field 'tv_titlebar_right' and method 'onClick'");
    target.tv_titlebar_right = Utils.castView(view, R.id.tv_titlebar_right, "field 'tv_titlebar_right'", TextView.class);
    view7f0802d4 = view;
    // A debouncing listener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining six views are click sources only, with no field on the target.
    view = Utils.findRequiredView(source, R.id.stytemRl, "method 'onClick'");
    view7f0801e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.projectRl, "method 'onClick'");
    view7f080226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.providerRl, "method 'onClick'");
    view7f080284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopRl, "method 'onClick'");
    view7f080291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taskRl, "method 'onClick'");
    view7f080059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view7f0801e4 = view;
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
    MessageActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dot_shop = null;
    target.dot_project = null;
    target.dot_provider = null;
    target.dot_task = null;
    target.task_content = null;
    target.task_time = null;
    target.shop_content = null;
    target.shop_time = null;
    target.provider_content = null;
    target.provider_time = null;
    target.project_content = null;
    target.project_time = null;
    target.titlebarLl = null;
    target.titleTV = null;
    target.tv_titlebar_right = null;

    // Listeners are removed so the views no longer reach target through them once the binding is
    // cleared.
    view7f0802d4.setOnClickListener(null);
    view7f0802d4 = null;
    view7f0801e5.setOnClickListener(null);
    view7f0801e5 = null;
    view7f080226.setOnClickListener(null);
    view7f080226 = null;
    view7f080284.setOnClickListener(null);
    view7f080284 = null;
    view7f080291.setOnClickListener(null);
    view7f080291 = null;
    view7f080059.setOnClickListener(null);
    view7f080059 = null;
    view7f0801e4.setOnClickListener(null);
    view7f0801e4 = null;
  }
}
