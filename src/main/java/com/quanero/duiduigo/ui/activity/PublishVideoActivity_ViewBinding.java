/*
 * Finds the publish screen's views by id under a given root view, stores them in the activity's
 * fields, and sends clicks on four of them (back icon, business hint row, category row, publish
 * button) to the activity's single onClick. Each lookup is required, so a missing id or a view of
 * the wrong class throws, and the quoted description in the message names the field involved.
 * unbind undoes the work: it drops the target, nulls every field it filled and detaches the four
 * listeners. Calling it a second time throws.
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

public class PublishVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared, which is how a second unbind
   * call is detected.
   */
  private PublishVideoActivity target;

  /**
   * Views that carry click listeners, kept here as well so unbind can still detach the listeners
   * after the matching target fields have been nulled.
   */
  private View backIVView;
  private View bussnessHintRlView;
  private View cateRlView;
  private View publishBtnView;

  /**
   * Searches from the window's decor view, so it only finds the ids once the activity's layout has
   * been set.
   */
  @UiThread
  public PublishVideoActivity_ViewBinding(PublishVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishVideoActivity_ViewBinding(final PublishVideoActivity target, View source) {
    this.target = target;

    // Bound as a plain View with no cast, so any view class with this id is accepted.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    View view;
    // The description names both the field and the click method, so the error for a missing id
    // points at both uses of this view.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    // castView throws if the view found for this id is not an ImageView.
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handed off, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, and the activity tells them apart by the view
        // it receives.
        target.onClick(p0);
      }
    });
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
    // Bound as a plain View, like statusBar and divider, so its class is not checked.
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.businessRl = Utils.findRequiredViewAsType(source, R.id.businessRl, "field 'businessRl'", RelativeLayout.class);
    target.businessIv = Utils.findRequiredViewAsType(source, R.id.businessIv, "field 'businessIv'", ImageView.class);
    target.busdelIv = Utils.findRequiredViewAsType(source, R.id.busdelIv, "field 'busdelIv'", ImageView.class);
    target.busImageRl = Utils.findRequiredViewAsType(source, R.id.busImageRl, "field 'busImageRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bussnessHintRl, "field 'bussnessHintRl' and method 'onClick'");
    target.bussnessHintRl = Utils.castView(view, R.id.bussnessHintRl, "field 'bussnessHintRl'", RelativeLayout.class);
    bussnessHintRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reqHintTv = Utils.findRequiredViewAsType(source, R.id.reqHintTv, "field 'reqHintTv'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.reqNameTv = Utils.findRequiredViewAsType(source, R.id.reqNameTv, "field 'reqNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cateRl, "field 'cateRl' and method 'onClick'");
    target.cateRl = Utils.castView(view, R.id.cateRl, "field 'cateRl'", RelativeLayout.class);
    cateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishBtn, "field 'publishBtn' and method 'onClick'");
    // The publish button is expected to be a TextView; any other class makes castView throw.
    target.publishBtn = Utils.castView(view, R.id.publishBtn, "field 'publishBtn'", TextView.class);
    publishBtnView = view;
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
    // Copied to a local so the field can be cleared first while the copy is still used to null the
    // activity's fields.
    PublishVideoActivity target = this.target;
    // Guards against a second unbind, because the listener views below have already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.contentEt = null;
    target.businessRl = null;
    target.businessIv = null;
    target.busdelIv = null;
    target.busImageRl = null;
    target.bussnessHintRl = null;
    target.reqHintTv = null;
    target.divider = null;
    target.reqNameTv = null;
    target.cateRl = null;
    target.publishBtn = null;

    // Listeners are removed through the saved views, and each reference is dropped afterwards so
    // this object stops holding the views.
    backIVView.setOnClickListener(null);
    backIVView = null;
    bussnessHintRlView.setOnClickListener(null);
    bussnessHintRlView = null;
    cateRlView.setOnClickListener(null);
    cateRlView = null;
    publishBtnView.setOnClickListener(null);
    publishBtnView = null;
  }
}
