/*
 * Binds EditNickNameActivity's title, save button, nickname field and title bar layout. The save
 * and back views forward their clicks to onClick. unbind clears the four fields and both
 * listeners, and a second call throws.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class EditNickNameActivity_ViewBinding implements Unbinder {
  private EditNickNameActivity target;

  private View view2131297144;

  private View view2131296355;

  @UiThread
  public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
    // Searches from the decor view, so the ids may sit anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNickNameActivity_ViewBinding(final EditNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextTV, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.nextTV, "field 'nextTv'", TextView.class);
    view2131297144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nicknameEt = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'nicknameEt'", EditText.class);
    // titlebarLl is required as well, because initViews sets its background.
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    // Back has only a handler, so the view is held just so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296355 = view;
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
    EditNickNameActivity target = this.target;
    // Once target is null the binding counts as cleared, and a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.nextTv = null;
    target.nicknameEt = null;
    target.titlebarLl = null;

    view2131297144.setOnClickListener(null);
    view2131297144 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
