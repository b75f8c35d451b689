/*
 * Looks up every view that AllCategoryActivity reads from its layout, stores each one in the
 * activity's matching field, and clears those fields again in unbind. The two-argument constructor
 * does all the lookups against a given root view. The one-argument constructor passes the window's
 * decor view as that root. backRL and titleRL are the only views given click listeners; both
 * forward to the activity's onClick, and both views are kept here so unbind can detach those
 * listeners. unbind may be called once; after that the activity's bound fields are null.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class AllCategoryActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private AllCategoryActivity target;

  /**
   * The backRL view that received a click listener, kept so unbind can remove that listener.
   */
  private View view2131296358;

  /**
   * The titleRL view that received a click listener, kept for the same reason as the field above.
   */
  private View view2131297625;

  @UiThread
  public AllCategoryActivity_ViewBinding(AllCategoryActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCategoryActivity_ViewBinding(final AllCategoryActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is not found under source, and the AsType form also
    // throws if the view is of another class; the quoted text names the field in that error.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backIV = Utils.findRequiredViewAsType(source, R.id.backIV, "field 'backIV'", ImageView.class);
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    // Lookup and cast are done in separate steps here because the same View also needs a click
    // listener and must be stored in a field for unbind.
    view = Utils.findRequiredView(source, R.id.backRL, "field 'backRL' and method 'onClick'");
    target.backRL = Utils.castView(view, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    view2131296358 = view;
    // The debouncing listener ignores a repeat click until the first one has been handled; both
    // bound click views call the same target.onClick, so that method has to tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
    target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
    target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleRL, "field 'titleRL' and method 'onClick'");
    target.titleRL = Utils.castView(view, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    view2131297625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.selectRequirementRV = Utils.findRequiredViewAsType(source, R.id.selectRequirementRV, "field 'selectRequirementRV'", RecyclerView.class);
    target.cateRlv = Utils.findRequiredViewAsType(source, R.id.cateRlv, "field 'cateRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCategoryActivity target = this.target;
    // Reads the target into a local and clears the field first, so a second call hits this check
    // while the resets below still work on the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.selectRequirementRV = null;
    target.cateRlv = null;

    // The listeners are removed as well as the fields, so these views no longer keep a reference
    // to this binding and, through it, to the activity.
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131297625.setOnClickListener(null);
    view2131297625 = null;
  }
}
