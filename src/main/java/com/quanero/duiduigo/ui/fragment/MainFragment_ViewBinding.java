/*
 * Binds the views of a MainFragment's layout into its fields, wires four of them to the fragment's
 * single onClick handler, and undoes both in unbind. The constructor looks up each view by
 * resource id under the source view and casts it to the field's type. A missing id or a wrong type
 * fails there, and the message names the field. The four clickable views are also kept in this
 * object's own fields so that unbind can remove their listeners after clearing the fragment's
 * fields. The constructor runs once on the UI thread, and unbind can succeed only once after it.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.zhouwei.mzbanner.MZBannerView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private MainFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the back view. The three other
   * view fields below do the same job for their own clickable views.
   */
  private View view2131296359;

  private View view2131296275;

  private View view2131297390;

  private View view2131296932;

  /**
   * target is final so the anonymous listeners can capture it. Those listeners keep the fragment
   * reachable even after unbind nulls this.target, which is why unbind must also remove them.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    // Clickable views are fetched as plain Views first, so the same instance can be cast into the
    // field and also stored to receive the listener. The description names both bindings, so a
    // failure message points at the field and at the method.
    view = Utils.findRequiredView(source, R.id.backTV, "field 'mBackTv' and method 'onClick'");
    target.mBackTv = Utils.castView(view, R.id.backTV, "field 'mBackTv'", TextView.class);
    view2131296359 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, then forwards to the shared onClick. That handler must tell the four views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchHintTv = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'mSearchHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.SenextTV, "field 'seNextTv' and method 'onClick'");
    target.seNextTv = Utils.castView(view, R.id.SenextTV, "field 'seNextTv'", TextView.class);
    view2131296275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.contentLL = Utils.findRequiredViewAsType(source, R.id.contentLL, "field 'contentLL'", LinearLayout.class);
    target.ads_banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'ads_banner'", MZBannerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RecyclerView.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
    target.cateVp = Utils.findRequiredViewAsType(source, R.id.cateVp, "field 'cateVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onClick'");
    target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    view2131297390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.iv_4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv_4'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The field named seekBar is bound to the id slide_indicator_point, and the type check is
    // against SeekBar.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.slide_indicator_point, "field 'seekBar'", SeekBar.class);
    target.ll_activity1 = Utils.findRequiredViewAsType(source, R.id.ll_activity1, "field 'll_activity1'", LinearLayout.class);
    target.ll_activity2 = Utils.findRequiredViewAsType(source, R.id.ll_activity2, "field 'll_activity2'", LinearLayout.class);
    // The last of the four clickable views. If its id does not resolve to an ImageView, castView
    // throws.
    view = Utils.findRequiredView(source, R.id.iv_stick_btn, "field 'mStickBtn' and method 'onClick'");
    target.mStickBtn = Utils.castView(view, R.id.iv_stick_btn, "field 'mStickBtn'", ImageView.class);
    view2131296932 = view;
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
    // Reading target into a local and nulling the field first makes a repeated unbind throw
    // instead of writing into a fragment that was already released.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the old view hierarchy be collected while the fragment
    // object itself lives on.
    target.mallSRL = null;
    target.mBackTv = null;
    target.mSearchHintTv = null;
    target.seNextTv = null;
    target.appBarLayout = null;
    target.ivSearch = null;
    target.contentLL = null;
    target.ads_banner = null;
    target.rl = null;
    target.dotsIndicator = null;
    target.cateVp = null;
    target.rl_search = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;
    target.tv_name = null;
    target.tv_name1 = null;
    target.tv_title = null;
    target.tv_title1 = null;
    target.titlebarLl = null;
    target.mRecyclerView = null;
    target.seekBar = null;
    target.ll_activity1 = null;
    target.ll_activity2 = null;
    target.mStickBtn = null;

    // Listeners are removed after the fields are cleared. Without this step, the views would keep
    // holding anonymous listeners that capture the fragment.
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296275.setOnClickListener(null);
    view2131296275 = null;
    view2131297390.setOnClickListener(null);
    view2131297390 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
  }
}
