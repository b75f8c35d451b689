/*
 * Connects the views of the PayForActivity layout to the activity's fields and sends clicks on six
 * of those views to the activity's single onClick method. The two-argument constructor looks up
 * each view by resource id under a root view and casts it to its field's type, failing rather than
 * leaving a field null. The private click fields keep each clickable view, so unbind can later
 * clear every field and detach every listener. Call unbind once, after construction; a second call
 * throws.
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

public class PayForActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null means the bindings were already cleared.
   */
  private PayForActivity target;

  /**
   * Views that get a click listener are kept here because unbind nulls the activity's fields, and
   * ll_prompt_btn has no activity field at all; these are the only way to reach them when removing
   * listeners.
   */
  private View backIVClick;
  private View tvApplyClick;
  private View rlMoneyClick;
  private View rlWxClick;
  private View rlAlipayClick;
  private View llPromptBtnClick;

  /**
   * The activity's content view must already be set, or the required lookups below fail.
   */
  @UiThread
  public PayForActivity_ViewBinding(PayForActivity activity) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched by id; target receives both the views and the click
   * callbacks.
   */
  @UiThread
  public PayForActivity_ViewBinding(final PayForActivity target, View source) {
    this.target = target;

    // Reused for each view that is both stored in a field and given a listener, so one lookup
    // serves both.
    View view;
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // statusBar, titleDividerView and lineView are stored as plain View with no cast, so any view
    // type is accepted for those ids.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.shadowView = Utils.findRequiredViewAsType(source, R.id.shadowView, "field 'shadowView'", ImageView.class);
    // The description names both the field and the method, and it appears in the error if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    // castView checks that the found view is an ImageView, and it reports a mismatch using the
    // field description.
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVClick = view;
    // DebouncingOnClickListener filters rapid repeated taps, so one burst of taps on the back view
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same target.onClick(v), so the activity must tell the views
        // apart by the id of v.
        target.onClick(v);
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
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.tvCountSkuNum = Utils.findRequiredViewAsType(source, R.id.tv_count_sku_num, "field 'tvCountSkuNum'", TextView.class);
    target.tvRmbAmount = Utils.findRequiredViewAsType(source, R.id.tv_rmb_amount, "field 'tvRmbAmount'", TextView.class);
    target.tvServiceAmount = Utils.findRequiredViewAsType(source, R.id.tv_service_amount, "field 'tvServiceAmount'", TextView.class);
    target.qweqw = Utils.findRequiredViewAsType(source, R.id.qweqw, "field 'qweqw'", TextView.class);
    target.imgview = Utils.findRequiredViewAsType(source, R.id.imgview, "field 'imgview'", ImageView.class);
    target.qweqw1 = Utils.findRequiredViewAsType(source, R.id.qweqw1, "field 'qweqw1'", TextView.class);
    target.tvUsableQb = Utils.findRequiredViewAsType(source, R.id.tv_usable_qb, "field 'tvUsableQb'", TextView.class);
    // tvMoney is cast to ImageView, so the layout element with id tv_money must be an image view.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", ImageView.class);
    target.tvUsableRmb = Utils.findRequiredViewAsType(source, R.id.tv_usable_rmb, "field 'tvUsableRmb'", TextView.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", ImageView.class);
    target.zhifubao = Utils.findRequiredViewAsType(source, R.id.zhifubao, "field 'zhifubao'", ImageView.class);
    // tv_apply is both stored as a TextView and wired to onClick, like backIV above.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_qb and tv_rmb keep their underscored names as fields on the activity.
    target.tv_qb = Utils.findRequiredViewAsType(source, R.id.tv_qb, "field 'tv_qb'", TextView.class);
    target.tv_rmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tv_rmb'", TextView.class);
    // The three payment rows rl_money, rl_wx and rl_alipay each forward their clicks to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.rl_money, "field 'rlMoney' and method 'onClick'");
    target.rlMoney = Utils.castView(view, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    rlMoneyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onClick'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    rlWxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onClick'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivMoney, ivWx and imAlipay are bound without listeners; only their parent rows take clicks.
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.imAlipay = Utils.findRequiredViewAsType(source, R.id.im_alipay, "field 'imAlipay'", ImageView.class);
    // Only a listener is attached here and no activity field is set, so llPromptBtnClick holds the
    // only reference.
    view = Utils.findRequiredView(source, R.id.ll_prompt_btn, "method 'onClick'");
    llPromptBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that this.target can be cleared first while the activity's fields are
    // still reachable.
    PayForActivity target = this.target;
    // Catches a second unbind; without it the field assignments below would throw a
    // NullPointerException on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the activity sees null, so it must not touch views
    // after unbinding.
    target.titlebarLl = null;
    target.titleTV = null;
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
    target.secondTitleTv = null;
    target.titleRL = null;
    target.ivSearch = null;
    target.titleSearchET = null;
    target.searchTV = null;
    target.titleSearchDeleteIV = null;
    target.titleSearchLL = null;
    target.titleDividerView = null;
    target.lineView = null;
    target.tvCountSkuNum = null;
    target.tvRmbAmount = null;
    target.tvServiceAmount = null;
    target.qweqw = null;
    target.imgview = null;
    target.qweqw1 = null;
    target.tvUsableQb = null;
    target.tvMoney = null;
    target.tvUsableRmb = null;
    target.weixin = null;
    target.zhifubao = null;
    target.tvApply = null;
    target.tv_qb = null;
    target.tv_rmb = null;
    target.rlMoney = null;
    target.rlWx = null;
    target.rlAlipay = null;
    target.ivMoney = null;
    target.ivWx = null;
    target.imAlipay = null;

    // Each anonymous listener captures target, so removing it stops the views from holding the
    // activity through their listeners.
    backIVClick.setOnClickListener(null);
    backIVClick = null;
    tvApplyClick.setOnClickListener(null);
    tvApplyClick = null;
    rlMoneyClick.setOnClickListener(null);
    rlMoneyClick = null;
    rlWxClick.setOnClickListener(null);
    rlWxClick = null;
    rlAlipayClick.setOnClickListener(null);
    rlAlipayClick = null;
    llPromptBtnClick.setOnClickListener(null);
    llPromptBtnClick = null;
  }
}
