/*
 * Binds the views of EnterpriseMoveActivity's layout into its fields and routes clicks on thirteen
 * views to its onClick method. The constructor looks up each id under a source view, casts it to
 * the field's declared type and assigns it. For each clickable view it also keeps the view in a
 * private field and attaches a debouncing listener. unbind reverses this: it clears every activity
 * field, detaches every listener and forgets the target, so it may run only once per binding.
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

public class EnterpriseMoveActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  private EnterpriseMoveActivity target;

  /**
   * Clickable views are kept here instead of being read back from the activity. Three of them
   * (tv_comment, tv_merchants_in_agreement, ll_select_city) have no activity field, and unbind
   * needs every one of them to remove its listener.
   */
  private View backIVClickView;
  private View tvTitlebarRightClickView;
  private View llCheckboxClickView;
  private View llWucheboxClickView;
  private View rlCateClickView;
  private View rlCategoodsClickView;
  private View businessRClickView;
  private View zmdelIvClickView;
  private View bmdelIvClickView;
  private View businessClickView;
  private View tvCommentClickView;
  private View tvMerchantsInAgreementClickView;
  private View llSelectCityClickView;

  @UiThread
  public EnterpriseMoveActivity_ViewBinding(EnterpriseMoveActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up in the whole
    // window content. Call this only after the activity's content view has been set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseMoveActivity_ViewBinding(final EnterpriseMoveActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the raw View so the same instance can be cast into
    // the activity field, saved for unbind and given a listener.
    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.shadowView = Utils.findRequiredViewAsType(source, R.id.shadowView, "field 'shadowView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVClickView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs on the
    // main thread, so a fast double tap reaches onClick once. The same onClick receives every
    // bound view and must tell them apart by id.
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
    // Same three steps as backIV: find once, cast into the field, then keep the view for unbind
    // and attach the listener. A new clickable view needs all three plus matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight' and method 'onClick'");
    target.tvTitlebarRight = Utils.castView(view, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
    tvTitlebarRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.et_shangbiao = Utils.findRequiredViewAsType(source, R.id.et_shangbiao, "field 'et_shangbiao'", EditText.class);
    target.bussinessEt = Utils.findRequiredViewAsType(source, R.id.bussinessEt, "field 'bussinessEt'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.chargePersonEt = Utils.findRequiredViewAsType(source, R.id.chargePersonEt, "field 'chargePersonEt'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", EditText.class);
    // ll_checkbox and ll_wuchebox are cast to LinearLayout, so the layout must use a LinearLayout
    // or a subclass under these ids, matching the activity's field types.
    view = Utils.findRequiredView(source, R.id.ll_checkbox, "field 'll_checkbox' and method 'onClick'");
    target.ll_checkbox = Utils.castView(view, R.id.ll_checkbox, "field 'll_checkbox'", LinearLayout.class);
    llCheckboxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_shangbiao = Utils.findRequiredViewAsType(source, R.id.ll_shangbiao, "field 'll_shangbiao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wuchebox, "field 'll_wuchebox' and method 'onClick'");
    target.ll_wuchebox = Utils.castView(view, R.id.ll_wuchebox, "field 'll_wuchebox'", LinearLayout.class);
    llWucheboxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cate, "field 'rl_cate' and method 'onClick'");
    target.rl_cate = Utils.castView(view, R.id.rl_cate, "field 'rl_cate'", RelativeLayout.class);
    rlCateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_categoods, "field 'rl_categoods' and method 'onClick'");
    target.rl_categoods = Utils.castView(view, R.id.rl_categoods, "field 'rl_categoods'", RelativeLayout.class);
    rlCategoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_leixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tv_leixing'", TextView.class);
    target.peilei = Utils.findRequiredViewAsType(source, R.id.peilei, "field 'peilei'", TextView.class);
    target.iv_checkbox1 = Utils.findRequiredViewAsType(source, R.id.iv_checkbox1, "field 'iv_checkbox1'", ImageView.class);
    target.wushangbiao = Utils.findRequiredViewAsType(source, R.id.wushangbiao, "field 'wushangbiao'", ImageView.class);
    // businessR and business are separate ids with separate listeners, but both call the same
    // onClick, so the activity can tell them apart only by view id.
    view = Utils.findRequiredView(source, R.id.businessR, "field 'businessR' and method 'onClick'");
    target.businessR = Utils.castView(view, R.id.businessR, "field 'businessR'", RelativeLayout.class);
    businessRClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // zmdelIv and bmdelIv are clickable ImageViews. The neighbouring cardzhengmian, cardbeimianIv,
    // zmImageRl and bmImageRl are bound as fields only and get no click listener here.
    view = Utils.findRequiredView(source, R.id.zmdelIv, "field 'zmdelIv' and method 'onClick'");
    target.zmdelIv = Utils.castView(view, R.id.zmdelIv, "field 'zmdelIv'", ImageView.class);
    zmdelIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zmImageRl = Utils.findRequiredViewAsType(source, R.id.zmImageRl, "field 'zmImageRl'", RelativeLayout.class);
    target.cardzhengmian = Utils.findRequiredViewAsType(source, R.id.cardzhengmian, "field 'cardzhengmian'", ImageView.class);
    target.cardbeimianIv = Utils.findRequiredViewAsType(source, R.id.cardbeimianIv, "field 'cardbeimianIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bmdelIv, "field 'bmdelIv' and method 'onClick'");
    target.bmdelIv = Utils.castView(view, R.id.bmdelIv, "field 'bmdelIv'", ImageView.class);
    bmdelIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bmImageRl = Utils.findRequiredViewAsType(source, R.id.bmImageRl, "field 'bmImageRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.business, "field 'business' and method 'onClick'");
    target.business = Utils.castView(view, R.id.business, "field 'business'", RelativeLayout.class);
    businessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.areaTv, "field 'areaTv'", TextView.class);
    target.addressET = Utils.findRequiredViewAsType(source, R.id.addressET, "field 'addressET'", EditText.class);
    // From here on, views are bound for clicks only: the description string names just the method
    // and nothing is assigned on the activity. The private field is the only reference unbind
    // later uses.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    tvCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_merchants_in_agreement, "method 'onClick'");
    tvMerchantsInAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_city, "method 'onClick'");
    llSelectCityClickView = view;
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
    // The target is read into a local and the field is nulled first, so a second call finds null
    // and throws IllegalStateException instead of clearing an activity twice.
    EnterpriseMoveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree, so any use of
    // these fields after unbind sees null rather than a detached view.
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
    target.nameEt = null;
    target.et_shangbiao = null;
    target.bussinessEt = null;
    target.et_code = null;
    target.chargePersonEt = null;
    target.mobileEt = null;
    target.ll_checkbox = null;
    target.ll_shangbiao = null;
    target.ll_wuchebox = null;
    target.rl_cate = null;
    target.rl_categoods = null;
    target.tv_leixing = null;
    target.peilei = null;
    target.iv_checkbox1 = null;
    target.wushangbiao = null;
    target.businessR = null;
    target.zmdelIv = null;
    target.zmImageRl = null;
    target.cardzhengmian = null;
    target.cardbeimianIv = null;
    target.bmdelIv = null;
    target.bmImageRl = null;
    target.business = null;
    target.areaTv = null;
    target.addressET = null;

    // Listeners are removed so no view keeps holding an anonymous listener that captures the
    // activity, and then the saved views are released. All thirteen private fields are non-null
    // here because the constructor assigned each of them.
    backIVClickView.setOnClickListener(null);
    backIVClickView = null;
    tvTitlebarRightClickView.setOnClickListener(null);
    tvTitlebarRightClickView = null;
    llCheckboxClickView.setOnClickListener(null);
    llCheckboxClickView = null;
    llWucheboxClickView.setOnClickListener(null);
    llWucheboxClickView = null;
    rlCateClickView.setOnClickListener(null);
    rlCateClickView = null;
    rlCategoodsClickView.setOnClickListener(null);
    rlCategoodsClickView = null;
    businessRClickView.setOnClickListener(null);
    businessRClickView = null;
    zmdelIvClickView.setOnClickListener(null);
    zmdelIvClickView = null;
    bmdelIvClickView.setOnClickListener(null);
    bmdelIvClickView = null;
    businessClickView.setOnClickListener(null);
    businessClickView = null;
    tvCommentClickView.setOnClickListener(null);
    tvCommentClickView = null;
    tvMerchantsInAgreementClickView.setOnClickListener(null);
    tvMerchantsInAgreementClickView = null;
    llSelectCityClickView.setOnClickListener(null);
    llSelectCityClickView = null;
  }
}
