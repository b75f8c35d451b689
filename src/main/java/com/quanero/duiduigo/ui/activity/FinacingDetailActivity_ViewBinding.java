/*
 * Assigns FinacingDetailActivity's view fields from its layout and attaches debounced listeners to
 * backIV, processLL, zixunTv and liuyanTv, all calling the activity's single onClick. Views that
 * are both a field and a click target are looked up once, cast to the field type, and also kept in
 * a view field so unbind can detach their listeners. unbind nulls every bound field, clears the
 * four listeners and rejects a second call.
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

public class FinacingDetailActivity_ViewBinding implements Unbinder {
  private FinacingDetailActivity target;

  private View view2131296355;

  private View view2131297928;

  private View view2131297258;

  private View view2131296982;

  @UiThread
  public FinacingDetailActivity_ViewBinding(FinacingDetailActivity target) {
    // Searches the decor view, so this constructor works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinacingDetailActivity_ViewBinding(final FinacingDetailActivity target, View source) {
    this.target = target;

    View view;
    // If an id is absent, findRequiredView throws and names the quoted field in its message, so a
    // layout missing any of these views fails here at bind time instead of with a later
    // NullPointerException.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    // castView throws if the view found under backIV is not an ImageView, again naming the field.
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    // Kept only so unbind can remove this listener.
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
    // Bound as a plain View, so no cast is made.
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.titleCv = Utils.findRequiredViewAsType(source, R.id.titleCv, "field 'titleCv'", CardView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.orderNumTv, "field 'orderNumTv'", TextView.class);
    target.reqIv = Utils.findRequiredViewAsType(source, R.id.reqIv, "field 'reqIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.publishTimeTv = Utils.findRequiredViewAsType(source, R.id.publishTimeTv, "field 'publishTimeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.processLL, "field 'processLL' and method 'onClick'");
    target.processLL = Utils.castView(view, R.id.processLL, "field 'processLL'", RelativeLayout.class);
    view2131297258 = view;
    // All four listeners call the same onClick, which picks the action from the tapped view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zixunTv, "field 'zixunTv' and method 'onClick'");
    target.zixunTv = Utils.castView(view, R.id.zixunTv, "field 'zixunTv'", TextView.class);
    view2131297928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // industry is always assigned here, so it stays non-null until unbind runs.
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.liuyanTv, "field 'liuyanTv' and method 'onClick'");
    target.liuyanTv = Utils.castView(view, R.id.liuyanTv, "field 'liuyanTv'", TextView.class);
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payLl = Utils.findRequiredViewAsType(source, R.id.payLl, "field 'payLl'", LinearLayout.class);
    // The tv_warn view is stored in the field named text, which initViews fills with the process
    // notice.
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinacingDetailActivity target = this.target;
    // target is cleared before the fields are, so any later call fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the detached views be garbage-collected while the activity object is
    // still referenced.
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
    target.orderNumTv = null;
    target.reqIv = null;
    target.nameTv = null;
    target.descTv = null;
    target.publishTimeTv = null;
    target.moneyTv = null;
    target.cityTv = null;
    target.processLL = null;
    target.zixunTv = null;
    target.industry = null;
    target.liuyanTv = null;
    target.payLl = null;
    target.text = null;

    // Each stored view has its listener removed before the reference is dropped, matching the four
    // listeners set in the constructor.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131297928.setOnClickListener(null);
    view2131297928 = null;
    view2131297258.setOnClickListener(null);
    view2131297258 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
  }
}
