/*
 * Connects UserInfoActivity's annotated fields and its six click targets to views found by id in
 * the activity layout. Each click target gets a listener that forwards to the activity's onClick,
 * which switches on the view id. Those views are held so unbind can remove every listener and null
 * every field. Binding must finish before the activity uses its views, and unbind may be called
 * only once.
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

import com.ralvonia.ui.widget.CircleImageView;
import com.quanero.duiduigo.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View rlLogoutView;

  private View backIvView;

  private View rlHeadView;

  private View rlNameView;

  private View rlMobileView;

  private View rlPrivacyView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description when an id is absent or has
    // the wrong class. The layout and these fields must therefore stay in step.
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'headerIv'", CircleImageView.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'usernameTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mobileTv'", TextView.class);
    // rl_logout is both a bound field and a click target. It is looked up once, cast to TextView
    // for the field, and kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rl_logout' and method 'onClick'");
    target.rl_logout = Utils.castView(view, R.id.rl_logout, "field 'rl_logout'", TextView.class);
    rlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining five click targets have no field, so only their view references are kept, for
    // removing their listeners.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onClick'");
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mobile, "method 'onClick'");
    rlMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onClick'");
    rlPrivacyView = view;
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
    UserInfoActivity target = this.target;
    // target is cleared first, so a second call fails fast with the exception above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerIv = null;
    target.titlebarLl = null;
    target.titleTv = null;
    target.usernameTv = null;
    target.mobileTv = null;
    target.rl_logout = null;

    // Removing each listener breaks the link from the view to its callback, which refers to the
    // activity.
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlMobileView.setOnClickListener(null);
    rlMobileView = null;
    rlPrivacyView.setOnClickListener(null);
    rlPrivacyView = null;
  }
}
