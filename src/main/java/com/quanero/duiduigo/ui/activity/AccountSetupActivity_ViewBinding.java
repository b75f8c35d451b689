/*
 * Binds AccountSetupActivity to its layout. The constructor looks up every id under a source view,
 * stores it in the activity field of the same name and attaches debouncing listeners to backIV,
 * rl_wangji and rl_modifies, which all call target.onClick. Those three views are kept so unbind
 * can detach their listeners. unbind nulls every field it set and may run once: it clears target
 * first, and a second call throws IllegalStateException.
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

public class AccountSetupActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null marks the bindings as cleared.
   */
  private AccountSetupActivity target;

  /**
   * The three views that got listeners, held only so unbind can remove those listeners again.
   */
  private View backIVView;
  private View rlWangjiView;
  private View rlModifiesView;

  @UiThread
  public AccountSetupActivity_ViewBinding(AccountSetupActivity target) {
    // With no source given, ids are searched under the window's decor view, so any view in the
    // activity's whole window can match.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSetupActivity_ViewBinding(final AccountSetupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field in that
    // exception's message.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.shadowView = Utils.findRequiredViewAsType(source, R.id.shadowView, "field 'shadowView'", ImageView.class);
    // One lookup serves both the field and the click binding, so the error text names both.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws with this text if it is not.
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // ButterKnife's debouncing listener ignores further clicks on bound views until the current
    // one has been handled on the main thread, so a fast double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so each anonymous listener holds a reference
        // to the activity.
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
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    // rl_wangji is both a field and a click source, handled like backIV.
    view = Utils.findRequiredView(source, R.id.rl_wangji, "field 'rl_wangji' and method 'onClick'");
    target.rl_wangji = Utils.castView(view, R.id.rl_wangji, "field 'rl_wangji'", RelativeLayout.class);
    rlWangjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_modifies is bound only for its click, so no field is set and no cast is done.
    view = Utils.findRequiredView(source, R.id.rl_modifies, "method 'onClick'");
    rlModifiesView = view;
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
    AccountSetupActivity target = this.target;
    // Calling unbind twice reaches here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets views be released even if the activity object outlives its window.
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
    target.rl_wangji = null;

    // Removing the listeners drops their captured reference to the activity.
    backIVView.setOnClickListener(null);
    backIVView = null;
    rlWangjiView.setOnClickListener(null);
    rlWangjiView = null;
    rlModifiesView.setOnClickListener(null);
    rlModifiesView = null;
  }
}
