/*
 * Wires the views of an AgencyActivity to its fields and its click handling, and tears that wiring
 * down again. The constructor looks up each view by id under a root view, checks its type where a
 * class is given, and stores it in the activity's field. Nine of these views get a debouncing
 * click listener that forwards to the activity's single onClick method, which tells them apart by
 * the clicked view. Those nine views are also kept in this object's own fields. That lets unbind,
 * which may run only once per binding, detach every listener after it has nulled the activity's
 * view fields.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class AgencyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is also how a second
   * unbind call is detected.
   */
  private AgencyActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, because the last five have no
   * field on the activity and unbind still needs each one to remove its listener.
   */
  private View backIVClickView;
  private View dailishangClickView;
  private View rLShanghuClickView;
  private View editAreaClickView;
  private View rlAgentCardClickView;
  private View rlAgentCodeClickView;
  private View rlTuanduiClickView;
  private View shangyeClickView;
  private View rlagentupClickView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's window hierarchy; call it only after the content view is set, or the required
   * lookups fail.
   */
  @UiThread
  public AgencyActivity_ViewBinding(AgencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it; those listeners keep the
   * activity reachable until unbind removes them.
   */
  @UiThread
  public AgencyActivity_ViewBinding(final AgencyActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for every view that needs both a field and a listener, or only a
    // listener.
    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field when the id is
    // absent under source; the AsType and castView calls also fail when the view is not of the
    // given class, so a layout mismatch shows up here rather than as a later NullPointerException.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.shadowView = Utils.findRequiredViewAsType(source, R.id.shadowView, "field 'shadowView'", ImageView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // its uncast reference kept for unbinding.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable runnable has run,
    // so a fast double tap reaches onClick once; doClick receives the tapped view so the activity
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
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
    target.ll_yes = Utils.findRequiredViewAsType(source, R.id.ll_yes, "field 'll_yes'", LinearLayout.class);
    target.ll_no = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'll_no'", LinearLayout.class);
    // titleDividerView and lineView, like statusBar, are taken as plain View, so no type check is
    // made for them.
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dailishang, "field 'dailishang' and method 'onClick'");
    target.dailishang = Utils.castView(view, R.id.dailishang, "field 'dailishang'", TextView.class);
    dailishangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // CircleImageView comes from the hdodenhof library, so the layout must declare that class at
    // headerIv for the type check to pass.
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.headerIv, "field 'headerIv'", CircleImageView.class);
    target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
    target.tvCompanyMonthSumAmount = Utils.findRequiredViewAsType(source, R.id.tv_company_month_sum_amount, "field 'tvCompanyMonthSumAmount'", TextView.class);
    target.frozenAmount = Utils.findRequiredViewAsType(source, R.id.frozen_amount, "field 'frozenAmount'", TextView.class);
    target.tvCompanyHistorySumAmount = Utils.findRequiredViewAsType(source, R.id.tv_company_history_sum_amount, "field 'tvCompanyHistorySumAmount'", TextView.class);
    target.frozenQbAmount = Utils.findRequiredViewAsType(source, R.id.frozen_qb_amount, "field 'frozenQbAmount'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.agentMonthSumAmount = Utils.findRequiredViewAsType(source, R.id.agent_month_sum_amount, "field 'agentMonthSumAmount'", TextView.class);
    target.frozenAmt = Utils.findRequiredViewAsType(source, R.id.frozen_amt, "field 'frozenAmt'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tvAgentHistorySumAmount = Utils.findRequiredViewAsType(source, R.id.tv_agent_history_sum_amount, "field 'tvAgentHistorySumAmount'", TextView.class);
    target.tvAgentLevel = Utils.findRequiredViewAsType(source, R.id.tv_agent_level, "field 'tvAgentLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rL_shanghu, "field 'rLShanghu' and method 'onClick'");
    target.rLShanghu = Utils.castView(view, R.id.rL_shanghu, "field 'rLShanghu'", RelativeLayout.class);
    rLShanghuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editArea, "field 'editArea' and method 'onClick'");
    target.editArea = Utils.castView(view, R.id.editArea, "field 'editArea'", RelativeLayout.class);
    editAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here on the ids are click targets only: no activity field is set, and each view is kept
    // solely in its ClickView field.
    view = Utils.findRequiredView(source, R.id.rl_agentCard, "method 'onClick'");
    rlAgentCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agentCode, "method 'onClick'");
    rlAgentCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tuandui, "method 'onClick'");
    rlTuanduiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangye, "method 'onClick'");
    shangyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlagentup, "method 'onClick'");
    rlagentupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Call at most once; a second call throws IllegalStateException because target has already been
   * nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgencyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call throws instead of running the
    // teardown twice.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; activity code that
    // reads these fields afterwards sees null.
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
    target.ll_yes = null;
    target.ll_no = null;
    target.titleDividerView = null;
    target.lineView = null;
    target.titlebarLl = null;
    target.dailishang = null;
    target.headerIv = null;
    target.tvTitlebarRight = null;
    target.tvCompanyMonthSumAmount = null;
    target.frozenAmount = null;
    target.tvCompanyHistorySumAmount = null;
    target.frozenQbAmount = null;
    target.ll1 = null;
    target.agentMonthSumAmount = null;
    target.frozenAmt = null;
    target.tv_name = null;
    target.tvAgentHistorySumAmount = null;
    target.tvAgentLevel = null;
    target.rLShanghu = null;
    target.editArea = null;

    // Each click view is non-null here because the constructor either assigns all nine or throws;
    // removing the listener releases the anonymous listener and, with it, the activity it
    // captured.
    backIVClickView.setOnClickListener(null);
    backIVClickView = null;
    dailishangClickView.setOnClickListener(null);
    dailishangClickView = null;
    rLShanghuClickView.setOnClickListener(null);
    rLShanghuClickView = null;
    editAreaClickView.setOnClickListener(null);
    editAreaClickView = null;
    rlAgentCardClickView.setOnClickListener(null);
    rlAgentCardClickView = null;
    rlAgentCodeClickView.setOnClickListener(null);
    rlAgentCodeClickView = null;
    rlTuanduiClickView.setOnClickListener(null);
    rlTuanduiClickView = null;
    shangyeClickView.setOnClickListener(null);
    shangyeClickView = null;
    rlagentupClickView.setOnClickListener(null);
    rlagentupClickView = null;
  }
}
