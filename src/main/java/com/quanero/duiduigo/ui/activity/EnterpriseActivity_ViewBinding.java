/*
 * Binds the activity's view fields and click handlers. The constructor looks up each required view
 * in the layout, casts it to its field type and assigns it, then routes clicks from six views to
 * target.onClick. unbind() reverses this once, nulling the fields and detaching the listeners, and
 * throws if it is called again. The one-argument constructor binds against the window's decor
 * view.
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

public class EnterpriseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); null means the bindings are already gone.
   */
  private EnterpriseActivity target;

  /**
   * These views are kept only so that unbind() can remove their click listeners.
   */
  private View businessRView;
  private View zmdelIvView;
  private View bmdelIvView;
  private View businessView;
  private View backIVView;
  private View rlBtnView;

  @UiThread
  public EnterpriseActivity_ViewBinding(EnterpriseActivity target) {
    // Uses the whole window's view tree as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseActivity_ViewBinding(final EnterpriseActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    // findRequiredView throws, naming the field and method, when the id is missing from the
    // layout, and castView throws on a type mismatch.
    view = Utils.findRequiredView(source, R.id.businessR, "field 'businessR' and method 'onClick'");
    target.businessR = Utils.castView(view, R.id.businessR, "field 'businessR'", RelativeLayout.class);
    businessRView = view;
    // DebouncingOnClickListener drops clicks that follow another bound click in quick succession,
    // then forwards the rest to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zmdelIv, "field 'zmdelIv' and method 'onClick'");
    target.zmdelIv = Utils.castView(view, R.id.zmdelIv, "field 'zmdelIv'", ImageView.class);
    zmdelIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
    target.et_sfzhao = Utils.findRequiredViewAsType(source, R.id.et_sfzhao, "field 'et_sfzhao'", EditText.class);
    target.zmImageRl = Utils.findRequiredViewAsType(source, R.id.zmImageRl, "field 'zmImageRl'", RelativeLayout.class);
    target.cardzhengmian = Utils.findRequiredViewAsType(source, R.id.cardzhengmian, "field 'cardzhengmian'", ImageView.class);
    target.cardbeimianIv = Utils.findRequiredViewAsType(source, R.id.cardbeimianIv, "field 'cardbeimianIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bmdelIv, "field 'bmdelIv' and method 'onClick'");
    target.bmdelIv = Utils.castView(view, R.id.bmdelIv, "field 'bmdelIv'", ImageView.class);
    bmdelIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bmImageRl = Utils.findRequiredViewAsType(source, R.id.bmImageRl, "field 'bmImageRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.business, "field 'business' and method 'onClick'");
    target.business = Utils.castView(view, R.id.business, "field 'business'", RelativeLayout.class);
    businessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // backIV and rl_btn get click handlers but have no fields in the activity.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn, "method 'onClick'");
    rlBtnView = view;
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
    EnterpriseActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields of an activity that may
    // have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tv_btn = null;
    target.titlebarLl = null;
    target.businessR = null;
    target.zmdelIv = null;
    target.tv_name = null;
    target.et_sfzhao = null;
    target.zmImageRl = null;
    target.cardzhengmian = null;
    target.cardbeimianIv = null;
    target.bmdelIv = null;
    target.bmImageRl = null;
    target.business = null;

    // Detaching the listeners leaves the views without references back to the activity.
    businessRView.setOnClickListener(null);
    businessRView = null;
    zmdelIvView.setOnClickListener(null);
    zmdelIvView = null;
    bmdelIvView.setOnClickListener(null);
    bmdelIvView = null;
    businessView.setOnClickListener(null);
    businessView = null;
    backIVView.setOnClickListener(null);
    backIVView = null;
    rlBtnView.setOnClickListener(null);
    rlBtnView = null;
  }
}
