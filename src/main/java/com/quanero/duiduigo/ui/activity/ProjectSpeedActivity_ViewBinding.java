/*
 * Links ProjectSpeedActivity's bound fields to views found under a root view and sends clicks on
 * backIV, nextIV and addSpeedTv to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that root. Each lookup throws when the id is missing or the view has the
 * wrong type, with the description string naming the field or method. unbind clears every field
 * and the three click listeners and may be called only once.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProjectSpeedActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which lets a second unbind call be detected.
   */
  private ProjectSpeedActivity target;

  /**
   * Kept only so unbind can remove their listeners. addSpeedTv has no field in the activity, so
   * addSpeedTvView is its only reference here.
   */
  private View backIVView;
  private View nextIVView;
  private View addSpeedTvView;

  @UiThread
  public ProjectSpeedActivity_ViewBinding(ProjectSpeedActivity target) {
    // Looking views up from the decor view requires the activity's layout to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSpeedActivity_ViewBinding(final ProjectSpeedActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    // backIV is both a bound field and a click source, so it is found once, cast to ImageView, and
    // given its listener.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // The DebouncingOnClickListener passes the clicked view on, so the activity's onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.nextIV, "field 'nextIV' and method 'onClick'");
    target.nextIV = Utils.castView(view, R.id.nextIV, "field 'nextIV'", ImageView.class);
    nextIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.projectIv = Utils.findRequiredViewAsType(source, R.id.projectIv, "field 'projectIv'", CircleImageView.class);
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.projectNameTv, "field 'projectNameTv'", TextView.class);
    target.providerNameTV = Utils.findRequiredViewAsType(source, R.id.providerNameTV, "field 'providerNameTV'", TextView.class);
    target.projectSpeedRlv = Utils.findRequiredViewAsType(source, R.id.projectSpeedRlv, "field 'projectSpeedRlv'", RecyclerView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.proNumTv = Utils.findRequiredViewAsType(source, R.id.proNumTv, "field 'proNumTv'", TextView.class);
    target.proidTv = Utils.findRequiredViewAsType(source, R.id.proidTv, "field 'proidTv'", TextView.class);
    target.contentSLV = Utils.findRequiredViewAsType(source, R.id.contentSLV, "field 'contentSLV'", NestedScrollView.class);
    // addSpeedTv is bound only for its click, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.addSpeedTv, "method 'onClick'");
    addSpeedTvView = view;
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
    ProjectSpeedActivity target = this.target;
    // A second call throws IllegalStateException, because target was already set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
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
    target.projectIv = null;
    target.projectNameTv = null;
    target.providerNameTV = null;
    target.projectSpeedRlv = null;
    target.statusTv = null;
    target.proNumTv = null;
    target.proidTv = null;
    target.contentSLV = null;

    // Removes the listeners so the views no longer hold callbacks that reach the activity.
    backIVView.setOnClickListener(null);
    backIVView = null;
    nextIVView.setOnClickListener(null);
    nextIVView = null;
    addSpeedTvView.setOnClickListener(null);
    addSpeedTvView = null;
  }
}
