/*
 * Wires the fragment's bound fields to views under the given root and forwards clicks on nine of
 * them to the fragment's onClick, while unbind undoes both. Plain fields are looked up by id and
 * type; clickable ones are found, cast, kept in a view field and given a
 * DebouncingOnClickListener. unbind nulls every bound field on the fragment, removes each listener
 * it set, and may run only once per binding.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class ApplyProviderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private ApplyProviderFragment target;

  /**
   * Each of these fields keeps one view that got a click listener, so unbind can remove that
   * listener again.
   */
  private View view2131296457;

  private View view2131296435;

  private View view2131296450;

  private View view2131297181;

  private View view2131297671;

  private View view2131296427;

  private View view2131297931;

  private View view2131296386;

  private View view2131297183;

  /**
   * The findRequired lookups fail when source has no view with the id or it has the wrong type;
   * the quoted text names the field and method for that error.
   */
  @UiThread
  public ApplyProviderFragment_ViewBinding(final ApplyProviderFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found first, then cast to the field's type and stored for
    // unbind.
    View view;
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.bussinessEt = Utils.findRequiredViewAsType(source, R.id.bussinessEt, "field 'bussinessEt'", EditText.class);
    target.chargePersonEt = Utils.findRequiredViewAsType(source, R.id.chargePersonEt, "field 'chargePersonEt'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.businessRl = Utils.findRequiredViewAsType(source, R.id.businessRl, "field 'businessRl'", RelativeLayout.class);
    target.businessIv = Utils.findRequiredViewAsType(source, R.id.businessIv, "field 'businessIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cardzhemgmianRl, "field 'cardzhemgmianRl' and method 'onClick'");
    target.cardzhemgmianRl = Utils.castView(view, R.id.cardzhemgmianRl, "field 'cardzhemgmianRl'", RelativeLayout.class);
    view2131296457 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a quick
    // double tap, for example on the apply button, reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bussnessHintRl, "field 'bussnessHintRl' and method 'onClick'");
    target.bussnessHintRl = Utils.castView(view, R.id.bussnessHintRl, "field 'bussnessHintRl'", RelativeLayout.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cardzhengmian = Utils.findRequiredViewAsType(source, R.id.cardzhengmian, "field 'cardzhengmian'", ImageView.class);
    target.cardbeimianIv = Utils.findRequiredViewAsType(source, R.id.cardbeimianIv, "field 'cardbeimianIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.carbeimainRl, "field 'carbeimainRl' and method 'onClick'");
    target.carbeimainRl = Utils.castView(view, R.id.carbeimainRl, "field 'carbeimainRl'", RelativeLayout.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherRl, "field 'otherRl' and method 'onClick'");
    target.otherRl = Utils.castView(view, R.id.otherRl, "field 'otherRl'", RelativeLayout.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ortherIv = Utils.findRequiredViewAsType(source, R.id.ortherIv, "field 'ortherIv'", ImageView.class);
    // The apply button is bound as an ImageView, so the layout's tv_apply view must be an
    // ImageView for the cast to pass.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", ImageView.class);
    view2131297671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.busdelIv, "field 'busdelIv' and method 'onClick'");
    target.busdelIv = Utils.castView(view, R.id.busdelIv, "field 'busdelIv'", ImageView.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.busImageRl = Utils.findRequiredViewAsType(source, R.id.busImageRl, "field 'busImageRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.zmdelIv, "field 'zmdelIv' and method 'onClick'");
    target.zmdelIv = Utils.castView(view, R.id.zmdelIv, "field 'zmdelIv'", ImageView.class);
    view2131297931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zmImageRl = Utils.findRequiredViewAsType(source, R.id.zmImageRl, "field 'zmImageRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bmdelIv, "field 'bmdelIv' and method 'onClick'");
    target.bmdelIv = Utils.castView(view, R.id.bmdelIv, "field 'bmdelIv'", ImageView.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bmImageRl = Utils.findRequiredViewAsType(source, R.id.bmImageRl, "field 'bmImageRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.otherdelIv, "field 'otherdelIv' and method 'onClick'");
    target.otherdelIv = Utils.castView(view, R.id.otherdelIv, "field 'otherdelIv'", ImageView.class);
    view2131297183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.otherImageRl = Utils.findRequiredViewAsType(source, R.id.otherImageRl, "field 'otherImageRl'", RelativeLayout.class);
  }

  /**
   * Call once only: a second call throws, since target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyProviderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above stops any repeat even if a later
    // step fails.
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after its view hierarchy is gone.
    target.nameEt = null;
    target.bussinessEt = null;
    target.chargePersonEt = null;
    target.mobileEt = null;
    target.tvHint = null;
    target.businessRl = null;
    target.businessIv = null;
    target.cardzhemgmianRl = null;
    target.bussnessHintRl = null;
    target.cardzhengmian = null;
    target.cardbeimianIv = null;
    target.carbeimainRl = null;
    target.otherRl = null;
    target.ortherIv = null;
    target.tvApply = null;
    target.busdelIv = null;
    target.busImageRl = null;
    target.zmdelIv = null;
    target.zmImageRl = null;
    target.bmdelIv = null;
    target.bmImageRl = null;
    target.otherdelIv = null;
    target.otherImageRl = null;

    // Removing the listeners lets go of the anonymous listeners, each of which holds the fragment,
    // from the views.
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131297671.setOnClickListener(null);
    view2131297671 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131297931.setOnClickListener(null);
    view2131297931 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131297183.setOnClickListener(null);
    view2131297183 = null;
  }
}
