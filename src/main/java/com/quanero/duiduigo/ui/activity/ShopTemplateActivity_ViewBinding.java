/*
 * Connects ShopTemplateActivity to its layout with Butter Knife. The constructor looks up each
 * view by id, writes the annotated fields into the activity and attaches click listeners that
 * forward to onClick. Views that only carry a listener are kept in this object's own fields, so
 * unbind can later detach every listener and clear the activity's view fields. Construction must
 * follow setContentView, and unbind may run once.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class ShopTemplateActivity_ViewBinding implements Unbinder {
  private ShopTemplateActivity target;

  private View tvExpand;

  private View backIV;

  private View btnCustomNoselect;

  private View btnFreeSelected;

  private View btnFreeNoselect;

  private View btnCustomSelected;

  @UiThread
  public ShopTemplateActivity_ViewBinding(ShopTemplateActivity target) {
    // Searches the window's decor view, so the layout has to be set on the activity before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTemplateActivity_ViewBinding(final ShopTemplateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and names
    // the field from the text given here in its message.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.elv, "field 'expandableListView'", ExpandableListView.class);
    target.frame_custom = Utils.findRequiredViewAsType(source, R.id.frame_custom, "field 'frame_custom'", FrameLayout.class);
    target.frame_free = Utils.findRequiredViewAsType(source, R.id.frame_free, "field 'frame_free'", FrameLayout.class);
    // tv_expand is both a field and a click source, so one lookup serves both, and the quoted text
    // covers either use in the error.
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tv_expand' and method 'onClick'");
    target.tv_expand = Utils.castView(view, R.id.tv_expand, "field 'tv_expand'", TextView.class);
    // Kept only so unbind can remove this listener.
    tvExpand = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // backIV and the four tab buttons have no field in the activity; they are looked up only to
    // wire their clicks.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_custom_noselect, "method 'onClick'");
    btnCustomNoselect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_free_selected, "method 'onClick'");
    btnFreeSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_free_noselect, "method 'onClick'");
    btnFreeNoselect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_custom_selected, "method 'onClick'");
    btnCustomSelected = view;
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
    ShopTemplateActivity target = this.target;
    // A second unbind throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views after unbinding.
    target.titleTV = null;
    target.expandableListView = null;
    target.frame_custom = null;
    target.frame_free = null;
    target.tv_expand = null;

    tvExpand.setOnClickListener(null);
    tvExpand = null;
    backIV.setOnClickListener(null);
    backIV = null;
    btnCustomNoselect.setOnClickListener(null);
    btnCustomNoselect = null;
    btnFreeSelected.setOnClickListener(null);
    btnFreeSelected = null;
    btnFreeNoselect.setOnClickListener(null);
    btnFreeNoselect = null;
    btnCustomSelected.setOnClickListener(null);
    btnCustomSelected = null;
  }
}
