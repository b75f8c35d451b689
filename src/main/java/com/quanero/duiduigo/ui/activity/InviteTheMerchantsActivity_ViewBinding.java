/*
 * The constructor looks up four views in the source view and stores them in the activity's fields.
 * It fails with IllegalStateException if any id is missing or holds another view type. backIV gets
 * only a click listener, held in backIVView. unbind may run once; it nulls those four fields,
 * removes the listener and forgets the activity.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

/**
 * Binds InviteTheMerchantsActivity's views and its click handler on backIV.
 */
public class InviteTheMerchantsActivity_ViewBinding implements Unbinder {
  private InviteTheMerchantsActivity target;

  private View backIVView;

  @UiThread
  public InviteTheMerchantsActivity_ViewBinding(InviteTheMerchantsActivity target) {
    // The decor view holds the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteTheMerchantsActivity_ViewBinding(final InviteTheMerchantsActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.inviteTL = Utils.findRequiredViewAsType(source, R.id.inviteTL, "field 'inviteTL'", TabLayout.class);
    target.inviteVP = Utils.findRequiredViewAsType(source, R.id.inviteVP, "field 'inviteVP'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVView = view;
    // Debounced, so a quick double tap on back calls onClick, and so finish, once.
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
    InviteTheMerchantsActivity target = this.target;
    // A second call throws since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.titlebarLl = null;
    target.inviteTL = null;
    target.inviteVP = null;

    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
