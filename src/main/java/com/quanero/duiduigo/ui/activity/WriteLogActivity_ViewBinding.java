/*
 * Wires WriteLogActivity's views and click handling for ButterKnife. The constructor looks up each
 * required view by id, assigns it to the activity's package-visible fields, and routes clicks on
 * back, add-receiver and submit to the activity's single onClick. The description strings name the
 * field or method in the error raised when an id is missing. unbind() reverses all of this.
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

public class WriteLogActivity_ViewBinding implements Unbinder {
  private WriteLogActivity target;

  private View backIVView;
  private View addImgView;
  private View btnSummitView;

  @UiThread
  public WriteLogActivity_ViewBinding(WriteLogActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteLogActivity_ViewBinding(final WriteLogActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // passing the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageListRlv = Utils.findRequiredViewAsType(source, R.id.imageListRlv, "field 'imageListRlv'", RecyclerView.class);
    target.Workfinishedit = Utils.findRequiredViewAsType(source, R.id.edit_workfinish, "field 'Workfinishedit'", EditText.class);
    target.UnfinisheditWork = Utils.findRequiredViewAsType(source, R.id.edit_work_unfinish, "field 'UnfinisheditWork'", EditText.class);
    target.TalkeditWork = Utils.findRequiredViewAsType(source, R.id.edit_work_talk, "field 'TalkeditWork'", EditText.class);
    target.Addedit = Utils.findRequiredViewAsType(source, R.id.edit_add, "field 'Addedit'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'tv_address'", TextView.class);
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
    // The submit button has no field, only a click handler, so just its listener is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.btn_summit, "method 'onClick'");
    btnSummitView = view;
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
    WriteLogActivity target = this.target;
    // Clearing target first makes a second unbind() call fail instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.backIV = null;
    target.imageListRlv = null;
    target.Workfinishedit = null;
    target.UnfinisheditWork = null;
    target.TalkeditWork = null;
    target.Addedit = null;
    target.tv_address = null;
    target.headerRlv = null;
    target.Addimg = null;

    // Removing the listeners stops them from holding the activity through the click handlers.
    backIVView.setOnClickListener(null);
    backIVView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    btnSummitView.setOnClickListener(null);
    btnSummitView = null;
  }
}
