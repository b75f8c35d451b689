/*
 * Binds DutyActivity's views for ButterKnife. The constructor looks up each annotated view in the
 * source view, stores it in the activity's field, and attaches a debouncing click listener that
 * calls target.onClick for the four clickable ids. unbind reverses this by nulling the fields and
 * removing the listeners.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

/**
 * Holds the clickable views so their listeners can be removed in unbind.
 */
public class DutyActivity_ViewBinding implements Unbinder {
  private DutyActivity target;

  private View backIVView;

  private View addImgView;

  private View btnSummitView;

  private View addLookView;

  @UiThread
  public DutyActivity_ViewBinding(DutyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DutyActivity_ViewBinding(final DutyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that message.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run once after
    // the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageListRlv = Utils.findRequiredViewAsType(source, R.id.imageListRlv, "field 'imageListRlv'", RecyclerView.class);
    target.recycle_look = Utils.findRequiredViewAsType(source, R.id.recycle_look, "field 'recycle_look'", RecyclerView.class);
    target.edit_thing = Utils.findRequiredViewAsType(source, R.id.edit_thing, "field 'edit_thing'", EditText.class);
    target.edit_result = Utils.findRequiredViewAsType(source, R.id.edit_result, "field 'edit_result'", EditText.class);
    target.Addedit = Utils.findRequiredViewAsType(source, R.id.edit_add, "field 'Addedit'", EditText.class);
    target.Addressimg = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'Addressimg'", TextView.class);
    target.headerRlv = Utils.findRequiredViewAsType(source, R.id.headerRlv, "field 'headerRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'Addimg' and method 'onClick'");
    target.Addimg = Utils.castView(view, R.id.img_add, "field 'Addimg'", ImageView.class);
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_summit and img_addlook are bound for clicks only and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_summit, "method 'onClick'");
    btnSummitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_addlook, "method 'onClick'");
    addLookView = view;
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
    DutyActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.backIV = null;
    target.imageListRlv = null;
    target.recycle_look = null;
    target.edit_thing = null;
    target.edit_result = null;
    target.Addedit = null;
    target.Addressimg = null;
    target.headerRlv = null;
    target.Addimg = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous classes.
    backIVView.setOnClickListener(null);
    backIVView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    btnSummitView.setOnClickListener(null);
    btnSummitView = null;
    addLookView.setOnClickListener(null);
    addLookView = null;
  }
}
