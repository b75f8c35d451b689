/*
 * Connects the activity's annotated fields and its click handler to views. The constructor looks
 * up each required view by id under the given root, casts it to the field's type, and routes taps
 * on the four clickable views through debouncing listeners to the activity's single onClick.
 * unbind reverses this once by nulling the fields and removing the listeners, and a second call
 * throws.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class addPersonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private addPersonActivity target;

  /**
   * Kept so that unbind can remove the type arrow's listener.
   */
  private View view2131296840;

  /**
   * Submit button, kept for removing its listener in unbind.
   */
  private View view2131296423;

  /**
   * Phone-book icon, kept for removing its listener in unbind.
   */
  private View view2131296850;

  /**
   * Back view, kept for removing its listener in unbind.
   */
  private View view2131296355;

  @UiThread
  public addPersonActivity_ViewBinding(addPersonActivity target) {
    // Uses the window's decor view as root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public addPersonActivity_ViewBinding(final addPersonActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.Nameedit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'Nameedit'", EditText.class);
    target.Phoneedit = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'Phoneedit'", EditText.class);
    target.Positionedit = Utils.findRequiredViewAsType(source, R.id.edit_position, "field 'Positionedit'", EditText.class);
    target.Busnessedit = Utils.findRequiredViewAsType(source, R.id.edit_busness, "field 'Busnessedit'", EditText.class);
    // The description string names the field and method for the error findRequiredView raises when
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.img_botpull, "field 'Botpullimg' and method 'onClick'");
    target.Botpullimg = Utils.castView(view, R.id.img_botpull, "field 'Botpullimg'", ImageView.class);
    view2131296840 = view;
    // Taps pass through the debouncing listener to onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.Typeedit = Utils.findRequiredViewAsType(source, R.id.edit_type, "field 'Typeedit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_summit, "field 'Summitbtn' and method 'onClick'");
    target.Summitbtn = Utils.castView(view, R.id.btn_summit, "field 'Summitbtn'", ImageView.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_phone_book, "field 'BookimgPhone' and method 'onClick'");
    target.BookimgPhone = Utils.castView(view, R.id.img_phone_book, "field 'BookimgPhone'", ImageView.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    // The back view gets only a listener, no field.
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
   * Clears the target first, so a second call finds null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    addPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.Nameedit = null;
    target.Phoneedit = null;
    target.Positionedit = null;
    target.Busnessedit = null;
    target.Botpullimg = null;
    target.Typeedit = null;
    target.Summitbtn = null;
    target.BookimgPhone = null;
    target.line = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
