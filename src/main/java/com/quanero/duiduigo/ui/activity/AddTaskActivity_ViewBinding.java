/*
 * Connects the AddTaskActivity layout's views to the activity's fields and sends taps on seven of
 * them to its single onClick method, following Butter Knife's generated-binding pattern. The
 * constructor looks up each id under the source view and casts it to the field's type. It keeps a
 * private reference to every clickable view so that unbind can detach the listeners later. unbind
 * clears the activity fields and the listeners, and it may run only once per binding.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class AddTaskActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards marks the binding as released.
   */
  private AddTaskActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners; the activity's own
   * fields are cleared separately.
   */
  private View titleTVView;
  private View backIVView;
  private View relaView;
  private View timeCallView;
  private View imgAddView;
  private View btnSummitView;
  private View imgAddlookView;

  @UiThread
  public AddTaskActivity_ViewBinding(AddTaskActivity target) {
    // Searches the whole window decor view, so the activity's content layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTaskActivity_ViewBinding(final AddTaskActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used in the exception thrown when the id is missing from the layout,
    // naming both the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.titleTV, "field 'titleTV' and method 'onClick'");
    target.titleTV = Utils.castView(view, R.id.titleTV, "field 'titleTV'", TextView.class);
    titleTVView = view;
    // The debouncing listener ignores a tap that follows another before the main thread re-enables
    // clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only as fields get no listener, so no private reference is kept for them.
    target.imageListRlv = Utils.findRequiredViewAsType(source, R.id.imageListRlv, "field 'imageListRlv'", RecyclerView.class);
    target.recycle_look = Utils.findRequiredViewAsType(source, R.id.recycle_look, "field 'recycle_look'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rela, "field 'mRelativeLayout' and method 'onClick'");
    target.mRelativeLayout = Utils.castView(view, R.id.rela, "field 'mRelativeLayout'", RelativeLayout.class);
    relaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_thing = Utils.findRequiredViewAsType(source, R.id.edit_thing, "field 'edit_thing'", EditText.class);
    // tv_message and tv_app are cast to RadioButton, so the layout must declare these ids with
    // that type or the cast throws.
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.time_call, "field 'time_call' and method 'onClick'");
    target.time_call = Utils.castView(view, R.id.time_call, "field 'time_call'", RelativeLayout.class);
    timeCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_app = Utils.findRequiredViewAsType(source, R.id.tv_app, "field 'tv_app'", RadioButton.class);
    target.text_time_call = Utils.findRequiredViewAsType(source, R.id.text_time_call, "field 'text_time_call'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.headerRlv = Utils.findRequiredViewAsType(source, R.id.headerRlv, "field 'headerRlv'", RecyclerView.class);
    // img_add, btn_summit and img_addlook have no field on the activity; the private reference is
    // the only handle unbind has to them.
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onClick'");
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_summit, "method 'onClick'");
    btnSummitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_addlook, "method 'onClick'");
    imgAddlookView = view;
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
    AddTaskActivity target = this.target;
    // Calling unbind a second time fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the activity holds no
    // views after the binding ends.
    target.titleTV = null;
    target.backIV = null;
    target.imageListRlv = null;
    target.recycle_look = null;
    target.mRelativeLayout = null;
    target.edit_thing = null;
    target.tv_message = null;
    target.time_call = null;
    target.tv_app = null;
    target.text_time_call = null;
    target.time = null;
    target.headerRlv = null;

    // Removing each listener stops the views from calling back into an activity that is no longer
    // bound.
    titleTVView.setOnClickListener(null);
    titleTVView = null;
    backIVView.setOnClickListener(null);
    backIVView = null;
    relaView.setOnClickListener(null);
    relaView = null;
    timeCallView.setOnClickListener(null);
    timeCallView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    btnSummitView.setOnClickListener(null);
    btnSummitView = null;
    imgAddlookView.setOnClickListener(null);
    imgAddlookView = null;
  }
}
