/*
 * Connects the @BindView fields of a ForgetThePassword screen to views found by id under a root
 * view. It also routes taps on the back image, the get-code text and the login text to the
 * screen's onClick. Those three views are kept in fields of this class so that unbind can detach
 * their listeners after it has cleared every field it set on the screen. A binding is used once; a
 * second unbind throws.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ForgetThePassword_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, whose null check relies on it.
   */
  private ForgetThePassword target;

  /**
   * The three clickable views kept for unbind: the back image here, then the get-code text, then
   * the login text.
   */
  private View view2131296355;

  private View view2131297715;

  private View view2131297050;

  /**
   * Takes the decor view as the root, so lookups cover the whole activity window.
   */
  @UiThread
  public ForgetThePassword_ViewBinding(ForgetThePassword target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the main thread. Every lookup is required, so dropping one of these ids from the
   * layout, or changing a view to an incompatible class, makes binding throw when the screen
   * starts.
   */
  @UiThread
  public ForgetThePassword_ViewBinding(final ForgetThePassword target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.shadowView = Utils.findRequiredViewAsType(source, R.id.shadowView, "field 'shadowView'", ImageView.class);
    // The back image is both a field and a click target, so it is found once, and that same
    // instance is cast and given the listener.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    view2131296355 = view;
    // Taps close together are suppressed by DebouncingOnClickListener; doClick passes the view on
    // so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.backIV1 = Utils.findRequiredViewAsType(source, R.id.backIV1, "field 'backIV1'", ImageView.class);
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    target.nextIv1 = Utils.findRequiredViewAsType(source, R.id.nextIv1, "field 'nextIv1'", ImageView.class);
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
    target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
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
    // titleDividerView, lineView and statusBar are plain View fields, so no class check is made
    // for them.
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobileEt'", EditText.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_, "field 'll'", LinearLayout.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeEt'", EditText.class);
    // This is the view the screen disables during its code countdown; while it is disabled, taps
    // do not reach this listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.tv_get_code, "field 'getCodeTv'", TextView.class);
    view2131297715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll11 = Utils.findRequiredViewAsType(source, R.id.ll_11, "field 'll11'", LinearLayout.class);
    // The login control is a TextView but is clickable through the same onClick as the others.
    view = Utils.findRequiredView(source, R.id.loginIv, "field 'loginIv' and method 'onClick'");
    target.loginIv = Utils.castView(view, R.id.loginIv, "field 'loginIv'", TextView.class);
    view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls target first so any later call hits the IllegalStateException, then clears every screen
   * field, and detaches the listeners last.
   */
  @Override
  @CallSuper
  public void unbind() {
    ForgetThePassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.shadowView = null;
    target.backIV = null;
    target.backIV1 = null;
    target.backTV = null;
    target.backRL = null;
    target.text = null;
    target.nextIV = null;
    target.nextIv1 = null;
    target.nextTV = null;
    target.SenextTV = null;
    target.tvTitlebarRight = null;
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
    target.lineView = null;
    target.titlebarLl = null;
    target.mMobileEt = null;
    target.ll = null;
    target.mCodeEt = null;
    target.getCodeTv = null;
    target.ll11 = null;
    target.loginIv = null;

    // Each anonymous listener captures target, so detaching it through the kept view removes that
    // reference to the screen before the kept field is nulled.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131297715.setOnClickListener(null);
    view2131297715 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
  }
}
