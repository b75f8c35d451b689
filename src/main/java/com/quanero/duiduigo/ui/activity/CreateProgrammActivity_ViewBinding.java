/*
 * Binds CreateProgrammActivity's annotated fields to views found under a root view and sends
 * clicks on four of them to the activity's onClick. The constructor looks up each required view by
 * id and casts it to the field's type. It keeps the four clickable views so unbind can detach
 * their listeners later. unbind clears the target reference before anything else, so a second call
 * throws instead of running twice.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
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

public class CreateProgrammActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private CreateProgrammActivity target;

  /**
   * The clickable views are kept separately because unbind must remove their listeners after the
   * activity's fields have been nulled.
   */
  private View backIVClickView;

  private View startTimeTvClickView;

  private View endTimeTvClickView;

  private View publishBtnClickView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  @UiThread
  public CreateProgrammActivity_ViewBinding(CreateProgrammActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if the id is absent from the layout; the description string
   * names the field and method in that error.
   */
  @UiThread
  public CreateProgrammActivity_ViewBinding(final CreateProgrammActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    // A view with both a field and a click binding is found once and then cast, so the field and
    // the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVClickView = view;
    // DebouncingOnClickListener ignores a further click until its re-enable task posted to the
    // main thread has run, so a rapid second tap does not reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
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
    target.titleCv = Utils.findRequiredViewAsType(source, R.id.titleCv, "field 'titleCv'", CardView.class);
    target.proNameTv = Utils.findRequiredViewAsType(source, R.id.proNameTv, "field 'proNameTv'", EditText.class);
    target.beizhuEt = Utils.findRequiredViewAsType(source, R.id.beizhuEt, "field 'beizhuEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.startTimeTv, "field 'startTimeTv' and method 'onClick'");
    target.startTimeTv = Utils.castView(view, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    startTimeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeTv, "field 'endTimeTv' and method 'onClick'");
    target.endTimeTv = Utils.castView(view, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
    endTimeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishBtn, "field 'publishBtn' and method 'onClick'");
    target.publishBtn = Utils.castView(view, R.id.publishBtn, "field 'publishBtn'", TextView.class);
    publishBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // jiangeEt is bound last; the order of these calls does not matter, since each lookup stands
    // on its own.
    target.jiangeEt = Utils.findRequiredViewAsType(source, R.id.jiangeEt, "field 'jiangeEt'", EditText.class);
  }

  /**
   * Must run on the UI thread, usually when the activity is torn down, and at most once per
   * binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateProgrammActivity target = this.target;
    // Reads and clears target first, so any later call fails here before touching views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree.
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
    target.titleCv = null;
    target.proNameTv = null;
    target.beizhuEt = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.publishBtn = null;
    target.jiangeEt = null;

    // Listeners are removed as well as the references, so the views no longer call back into the
    // activity after unbind.
    backIVClickView.setOnClickListener(null);
    backIVClickView = null;
    startTimeTvClickView.setOnClickListener(null);
    startTimeTvClickView = null;
    endTimeTvClickView.setOnClickListener(null);
    endTimeTvClickView = null;
    publishBtnClickView.setOnClickListener(null);
    publishBtnClickView = null;
  }
}
