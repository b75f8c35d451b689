/*
 * Connects a ProgrammSearchActivity to its inflated views. The constructor looks up each view by
 * id in the source hierarchy, casts it to the declared type and stores it in the matching activity
 * field. It also attaches two forwarding handlers: a debounced click on nextTV that calls the
 * activity's onClick, and an editor action on titleSearchET that calls its onEditorAction. unbind
 * undoes all of this exactly once: it nulls every field and detaches both listeners, and a second
 * call throws.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProgrammSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here marks the binding as already
   * released.
   */
  private ProgrammSearchActivity target;

  /**
   * Kept only so unbind can detach the click listener after the activity's own nextTV field has
   * been nulled.
   */
  private View nextTVView;

  /**
   * Kept only so unbind can detach the editor-action listener after the activity's titleSearchET
   * field has been nulled.
   */
  private View titleSearchETView;

  @UiThread
  public ProgrammSearchActivity_ViewBinding(ProgrammSearchActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgrammSearchActivity_ViewBinding(final ProgrammSearchActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backIV = Utils.findRequiredViewAsType(source, R.id.backIV, "field 'backIV'", ImageView.class);
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    // nextTV is fetched as a plain View first because it needs both a typed field cast and a
    // listener; the description names both so a missing id reports the field and the handler
    // together.
    view = Utils.findRequiredView(source, R.id.nextTV, "field 'nextTV' and method 'onClick'");
    target.nextTV = Utils.castView(view, R.id.nextTV, "field 'nextTV'", TextView.class);
    nextTVView = view;
    // The debouncing listener suppresses a burst of rapid repeat taps, so onClick is not run
    // several times for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
    target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // The same find-then-cast pattern is used here because titleSearchET carries both a field and
    // the onEditorAction handler.
    view = Utils.findRequiredView(source, R.id.titleSearchET, "field 'titleSearchET' and method 'onEditorAction'");
    target.titleSearchET = Utils.castView(view, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
    titleSearchETView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The activity's boolean result is passed straight through, so the activity decides
        // whether the IME action counts as consumed.
        return target.onEditorAction(textView, actionId, event);
      }
    });
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.contentRlv = Utils.findRequiredViewAsType(source, R.id.contentRlv, "field 'contentRlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgrammSearchActivity target = this.target;
    // Guards against double release; after the first unbind, target is null and any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before the fields, so the activity is no longer held even while the
    // remaining cleanup runs.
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
    target.contentRlv = null;
    target.refreshLayout = null;

    // Listeners are removed through the separately kept views because the activity fields pointing
    // at them were nulled above.
    nextTVView.setOnClickListener(null);
    nextTVView = null;
    ((TextView) titleSearchETView).setOnEditorActionListener(null);
    titleSearchETView = null;
  }
}
