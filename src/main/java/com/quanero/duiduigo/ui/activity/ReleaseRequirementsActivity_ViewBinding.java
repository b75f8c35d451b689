/*
 * Connects ReleaseRequirementsActivity's layout to the activity. The constructor finds four text
 * views by id and stores them in the activity's fields, then hooks a debounced click on the
 * publish button to the activity's onClick. unbind undoes both steps and may run only once.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

/**
 * Binds ReleaseRequirementsActivity's form fields and its click handler on publishBtn.
 */
public class ReleaseRequirementsActivity_ViewBinding implements Unbinder {
  private ReleaseRequirementsActivity target;

  private View publishBtnView;

  @UiThread
  public ReleaseRequirementsActivity_ViewBinding(ReleaseRequirementsActivity target) {
    // With no source given, every lookup starts at the window's decor view, so the activity's
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseRequirementsActivity_ViewBinding(final ReleaseRequirementsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field's description if the id is absent
    // or the view has another type.
    target.cateTv = Utils.findRequiredViewAsType(source, R.id.cateTv, "field 'cateTv'", TextView.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.amountEt, "field 'amountEt'", EditText.class);
    // The button has no field on the activity, so it is held here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.publishBtn, "method 'onClick'");
    publishBtnView = view;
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
    ReleaseRequirementsActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cateTv = null;
    target.titleEt = null;
    target.contentEt = null;
    target.amountEt = null;

    publishBtnView.setOnClickListener(null);
    publishBtnView = null;
  }
}
