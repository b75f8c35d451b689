/*
 * Connects ChooseProPersonActivity's annotated fields and its click handler to the views under a
 * given root. The constructor finds each required view by id, casts it to the field's type and
 * assigns it. For the six clickable ids it also installs a DebouncingOnClickListener that forwards
 * to target.onClick, and it keeps those views in its own fields. unbind clears every field on the
 * target and every listener, and works once: a second call throws IllegalStateException.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class ChooseProPersonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ChooseProPersonActivity target;

  /**
   * Each of these fields holds a view with a click listener and exists only so unbind can remove
   * that listener.
   */
  private View view2131296317;

  private View view2131296355;

  private View view2131297144;

  private View view2131297436;

  private View view2131297055;

  private View view2131296736;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole activity
   * window.
   */
  @UiThread
  public ChooseProPersonActivity_ViewBinding(ChooseProPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseProPersonActivity_ViewBinding(final ChooseProPersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent under source; the description string names the
    // field and method affected in that failure message.
    view = Utils.findRequiredView(source, R.id.addTv, "field 'addTv' and method 'onClick'");
    target.addTv = Utils.castView(view, R.id.addTv, "field 'addTv'", TextView.class);
    view2131296317 = view;
    // Debounced, so rapid repeated taps do not reach onClick several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nextTV, "field 'nextTV' and method 'onClick'");
    target.nextTV = Utils.castView(view, R.id.nextTV, "field 'nextTV'", TextView.class);
    view2131297144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
    target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.personRlv = Utils.findRequiredViewAsType(source, R.id.personRlv, "field 'personRlv'", RecyclerView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onClick'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", TextView.class);
    view2131297436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", TextView.class);
    target.lookSpeedIv = Utils.findRequiredViewAsType(source, R.id.lookSpeedIv, "field 'lookSpeedIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lookHtIv, "field 'lookHtIv' and method 'onClick'");
    target.lookHtIv = Utils.castView(view, R.id.lookHtIv, "field 'lookHtIv'", ImageView.class);
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fromContactBtn has no field on the activity, only the click method, so this stored view is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.fromContactBtn, "method 'onClick'");
    view2131296736 = view;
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
    // Reading and then nulling target first makes a second unbind throw instead of clearing the
    // fields twice.
    ChooseProPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the activity holding no views after unbind.
    target.addTv = null;
    target.statusBar = null;
    target.backIV = null;
    target.backTV = null;
    target.backRL = null;
    target.nextIV = null;
    target.nextTV = null;
    target.SenextTV = null;
    target.nextRL = null;
    target.titleIV = null;
    target.titleTV = null;
    target.secondTitleTv = null;
    target.titleRL = null;
    target.ivSearch = null;
    target.titleSearchET = null;
    target.searchTV = null;
    target.titleSearchDeleteIV = null;
    target.titleSearchLL = null;
    target.titleDividerView = null;
    target.titlebarLl = null;
    target.personRlv = null;
    target.phoneEt = null;
    target.searchTv = null;
    target.nameEt = null;
    target.lookSpeedIv = null;
    target.lookHtIv = null;

    // Removing the listeners stops the views from reaching back to the activity through the
    // captured target.
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131297144.setOnClickListener(null);
    view2131297144 = null;
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
  }
}
