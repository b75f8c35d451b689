/*
 * Connects ShopActivity's annotated fields to views in its layout and routes clicks on the follow,
 * unfollow and back views to OnClick. The one-argument constructor searches from the window's
 * decor view. Every lookup is required, so a missing view id fails during binding with a message
 * that names the field. unbind clears the same fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  /**
   * The three clickable views are kept so that unbind can remove the listeners it set on them.
   */
  private View unattionTVView;

  private View attionedTVView;

  private View backIvView;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pagerIndicator, "field 'pagerIndicator'", MagicIndicator.class);
    target.lineRl = Utils.findRequiredViewAsType(source, R.id.lineRl, "field 'lineRl'", RelativeLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'contentVp'", ViewPager.class);
    target.shop_logo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shop_logo'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.attionNum = Utils.findRequiredViewAsType(source, R.id.attionNum, "field 'attionNum'", TextView.class);
    target.company_des = Utils.findRequiredViewAsType(source, R.id.company_des, "field 'company_des'", RelativeLayout.class);
    // One lookup serves both the unattionTV field and its click listener, and castView checks that
    // the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.unattionTV, "field 'unattionTV' and method 'OnClick'");
    target.unattionTV = Utils.castView(view, R.id.unattionTV, "field 'unattionTV'", ImageView.class);
    unattionTVView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // send two follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.attionedTV, "field 'attionedTV' and method 'OnClick'");
    target.attionedTV = Utils.castView(view, R.id.attionedTV, "field 'attionedTV'", ImageView.class);
    attionedTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // backIv has no field in the activity; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.backIv, "method 'OnClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // Clearing target first makes unbind work once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerIndicator = null;
    target.lineRl = null;
    target.contentVp = null;
    target.shop_logo = null;
    target.nameTv = null;
    target.addressTv = null;
    target.attionNum = null;
    target.company_des = null;
    target.unattionTV = null;
    target.attionedTV = null;
    target.image = null;

    // Removing the listeners drops their references to the activity.
    unattionTVView.setOnClickListener(null);
    unattionTVView = null;
    attionedTVView.setOnClickListener(null);
    attionedTVView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
