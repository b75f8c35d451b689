/*
 * Binds the views and click handlers declared by the annotations in PersonalActivity and releases
 * them again. The constructor looks up each required view by id and assigns it to the activity's
 * field. For the four clickable ids it attaches a debouncing listener that forwards to onClick,
 * and it keeps each of those views in a numbered field. unbind() nulls the activity's fields and
 * detaches those listeners, and it may run only once.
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

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  private View view2131296432;

  private View view2131297372;

  private View view2131296388;

  private View view2131296355;

  /**
   * Uses the window's decor view as the root, so every bound id must be present in the activity's
   * content.
   */
  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: an id that is missing or has the wrong type makes this constructor
   * throw, naming the field or method in the message.
   */
  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.tv_businessname = Utils.findRequiredViewAsType(source, R.id.tv_businessname, "field 'tv_businessname'", EditText.class);
    target.et_sfzno = Utils.findRequiredViewAsType(source, R.id.et_sfzno, "field 'et_sfzno'", EditText.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    // The view is looked up first as a plain View so the same reference can both be cast into the
    // field and receive the click listener.
    view = Utils.findRequiredView(source, R.id.businessR, "field 'businessR' and method 'onClick'");
    target.businessR = Utils.castView(view, R.id.businessR, "field 'businessR'", RelativeLayout.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing base class drops rapid repeat taps before they reach onClick.
        target.onClick(p0);
      }
    });
    target.busImageRl = Utils.findRequiredViewAsType(source, R.id.bmImageR, "field 'busImageRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_btn, "field 'rl_btn' and method 'onClick'");
    target.rl_btn = Utils.castView(view, R.id.rl_btn, "field 'rl_btn'", RelativeLayout.class);
    view2131297372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.businessIv = Utils.findRequiredViewAsType(source, R.id.cardbeimianIv1, "field 'businessIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bmdelIvv, "field 'bmdelIvv' and method 'onClick'");
    target.bmdelIvv = Utils.castView(view, R.id.bmdelIvv, "field 'bmdelIvv'", ImageView.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // backIV has a click handler but no field, so it is kept only in the numbered field for later
    // detaching.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and detaches all four click listeners so the views no longer
   * forward to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // A second unbind() finds target already null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tv_btn = null;
    target.tv_businessname = null;
    target.et_sfzno = null;
    target.titlebarLl = null;
    target.businessR = null;
    target.busImageRl = null;
    target.rl_btn = null;
    target.businessIv = null;
    target.bmdelIvv = null;

    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
