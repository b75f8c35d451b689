/*
 * Wires ProgrammManageActivity to its layout. The constructor looks up every annotated view by id,
 * stores it in the activity's field, and hooks the five clickable views to the activity's onClick;
 * unbind later reverses all of it. The target and the clickable views are kept in fields so that
 * unbind can reach them. Binding must happen after the activity's content view exists, because
 * every lookup is required and a missing id fails at once instead of leaving a null field.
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

public class ProgrammManageActivity_ViewBinding implements Unbinder {
  private ProgrammManageActivity target;

  private View backIVClickView;

  private View proNameTvClickView;

  private View closeIvClickView;

  private View uncloseIvClickView;

  private View publishBtnClickView;

  @UiThread
  public ProgrammManageActivity_ViewBinding(ProgrammManageActivity target) {
    // With no explicit root, views are searched in the window's decor view, which contains the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgrammManageActivity_ViewBinding(final ProgrammManageActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and, where present, the method; it is only used in the error
    // raised when the id is not found in source.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    // castView checks that the found view really is an ImageView before the assignment, so a
    // layout that uses another widget for this id fails here rather than with a cast error later.
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    // Kept so unbind can remove this listener.
    backIVClickView = view;
    // Each listener forwards the clicked view to the activity's single onClick, which tells the
    // views apart by id. The debouncing base class drops further clicks on any debounced view
    // until a runnable it posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one call.
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.proNameTv, "field 'proNameTv' and method 'onClick'");
    target.proNameTv = Utils.castView(view, R.id.proNameTv, "field 'proNameTv'", TextView.class);
    proNameTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeIv, "field 'closeIv' and method 'onClick'");
    target.closeIv = Utils.castView(view, R.id.closeIv, "field 'closeIv'", ImageView.class);
    closeIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uncloseIv, "field 'uncloseIv' and method 'onClick'");
    target.uncloseIv = Utils.castView(view, R.id.uncloseIv, "field 'uncloseIv'", ImageView.class);
    uncloseIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commetEt = Utils.findRequiredViewAsType(source, R.id.commetEt, "field 'commetEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.publishBtn, "field 'publishBtn' and method 'onClick'");
    target.publishBtn = Utils.castView(view, R.id.publishBtn, "field 'publishBtn'", TextView.class);
    publishBtnClickView = view;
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
    ProgrammManageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing; the target field is cleared first
    // so this check holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding views after unbinding; any later use of
    // these fields sees null.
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
    target.proNameTv = null;
    target.closeIv = null;
    target.uncloseIv = null;
    target.commetEt = null;
    target.publishBtn = null;

    // Listeners are removed from the stored views as well, since each anonymous listener holds the
    // target activity.
    backIVClickView.setOnClickListener(null);
    backIVClickView = null;
    proNameTvClickView.setOnClickListener(null);
    proNameTvClickView = null;
    closeIvClickView.setOnClickListener(null);
    closeIvClickView = null;
    uncloseIvClickView.setOnClickListener(null);
    uncloseIvClickView = null;
    publishBtnClickView.setOnClickListener(null);
    publishBtnClickView = null;
  }
}
