/*
 * Binds CategoryFragment's six view fields and routes clicks on the two tab text views to its
 * onClick. The two clickable views are kept so unbind can detach their listeners. The listeners
 * are ButterKnife DebouncingOnClickListener instances, which ignore a click that arrives too soon
 * after another. unbind clears every field and listener and refuses to run a second time.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvonia.ui.widget.banner.AdsLooper;
import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View requireTVView;
  private View serviceTVView;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View because it serves both as the bound field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.requireTV, "field 'requireTV' and method 'onClick'");
    target.requireTV = Utils.castView(view, R.id.requireTV, "field 'requireTV'", TextView.class);
    requireTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both tabs call the same onClick, which switches on the view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceTV, "field 'serviceTV' and method 'onClick'");
    target.serviceTV = Utils.castView(view, R.id.serviceTV, "field 'serviceTV'", TextView.class);
    serviceTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.categorySRL = Utils.findRequiredViewAsType(source, R.id.categorySRL, "field 'categorySRL'", SmartRefreshLayout.class);
    target.categoryAdsLooper = Utils.findRequiredViewAsType(source, R.id.categoryAdsLooper, "field 'categoryAdsLooper'", AdsLooper.class);
    target.goodsRV = Utils.findRequiredViewAsType(source, R.id.goodsRV, "field 'goodsRV'", RecyclerView.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.bannerImage, "field 'bannerImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.requireTV = null;
    target.serviceTV = null;
    target.categorySRL = null;
    target.categoryAdsLooper = null;
    target.goodsRV = null;
    target.bannerImage = null;

    // Detaching the listeners drops their references to the fragment held through target.
    requireTVView.setOnClickListener(null);
    requireTVView = null;
    serviceTVView.setOnClickListener(null);
    serviceTVView = null;
  }
}
