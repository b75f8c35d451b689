/*
 * Binds PartmentDetailActivity's @BindView fields to views under a source view and routes clicks
 * on four views to its onClick, then undoes this in unbind. The constructor looks up each id,
 * casting it to the field's type. For back, contact, message and address it also keeps the view
 * and installs a DebouncingOnClickListener that forwards to target.onClick. unbind clears the
 * target reference, every field and the four listeners, and may run only once.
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

import com.ralvonia.ui.widget.banner.AdsLooper;
import com.quanero.duiduigo.R;

public class PartmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its already-cleared marker.
   */
  private PartmentDetailActivity target;

  /**
   * The four click views are kept only so unbind can remove their listeners; addressView has no
   * matching field on the activity.
   */
  private View backView;

  private View contactView;

  private View messageView;

  private View addressView;

  @UiThread
  public PartmentDetailActivity_ViewBinding(PartmentDetailActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity has set
    // its content view or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartmentDetailActivity_ViewBinding(final PartmentDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the message names the field,
    // such as "field 'statusBar'".
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    // The description names both the field and onClick because this one view is stored and also
    // wired for clicks.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // re-enabled on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup with a cast to the given class and throws if the
    // view has another type.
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
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", AdsLooper.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.ownerTv = Utils.findRequiredViewAsType(source, R.id.ownerTv, "field 'ownerTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.inTimeTv = Utils.findRequiredViewAsType(source, R.id.inTimeTv, "field 'inTimeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.moreMoneyTv = Utils.findRequiredViewAsType(source, R.id.moreMoneyTv, "field 'moreMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contactBtn, "field 'contactBtn' and method 'onClick'");
    target.contactBtn = Utils.castView(view, R.id.contactBtn, "field 'contactBtn'", TextView.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageBtn, "field 'messageBtn' and method 'onClick'");
    target.messageBtn = Utils.castView(view, R.id.messageBtn, "field 'messageBtn'", TextView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // addressLl is looked up only for its click listener; the activity keeps no field for it, so
    // only addressView holds it.
    view = Utils.findRequiredView(source, R.id.addressLl, "method 'onClick'");
    addressView = view;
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
    PartmentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the guard above instead of clearing fields
    // again.
    this.target = null;

    // Nulling each field drops the activity's references to the old view hierarchy, so stale views
    // cannot be reached through these fields after unbinding.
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
    target.banner = null;
    target.nameTv = null;
    target.ownerTv = null;
    target.priceTv = null;
    target.descTv = null;
    target.inTimeTv = null;
    target.addressTv = null;
    target.moreMoneyTv = null;
    target.contactBtn = null;
    target.messageBtn = null;

    // Removing the listeners stops these views from calling onClick on a target that has been
    // unbound.
    backView.setOnClickListener(null);
    backView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
