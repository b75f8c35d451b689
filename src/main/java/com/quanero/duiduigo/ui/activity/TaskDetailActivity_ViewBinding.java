/*
 * Binds TaskDetailActivity's title, task text fields, message image and three lists into its
 * fields, and sends clicks on the message image and the back image to the activity's onClick.
 * Lookups throw if any id is missing or a view's type differs, so the layout must contain all of
 * them. unbind nulls the fields, detaches both listeners and throws if it is called a second time.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, where null marks the bindings as cleared.
   */
  private TaskDetailActivity target;

  private View imgMsgView;

  /**
   * The back image has no field in the activity, so this is the only reference kept to it, and it
   * is used to detach the listener.
   */
  private View backIVView;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // The decor view makes the whole window the search root, including the title bar that holds
    // backIV.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.Nametask = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'Nametask'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.Createtime = Utils.findRequiredViewAsType(source, R.id.time_create, "field 'Createtime'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.Endtime = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'Endtime'", TextView.class);
    // The message image is both a field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'Msgimg' and method 'onClick'");
    target.Msgimg = Utils.castView(view, R.id.img_msg, "field 'Msgimg'", ImageView.class);
    imgMsgView = view;
    // Repeat clicks are debounced, and onClick tells the two views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.recyclecopy = Utils.findRequiredViewAsType(source, R.id.recyclecopy, "field 'recyclecopy'", RecyclerView.class);
    target.recycleComment = Utils.findRequiredViewAsType(source, R.id.recycleComment, "field 'recycleComment'", RecyclerView.class);
    // Only a listener is bound here, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVView = view;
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
    TaskDetailActivity target = this.target;
    // Guards against a double unbind: the second call finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.Nametask = null;
    target.name = null;
    target.Createtime = null;
    target.content = null;
    target.Endtime = null;
    target.Msgimg = null;
    target.recycle = null;
    target.recyclecopy = null;
    target.recycleComment = null;

    // Both listeners are removed so the views stop holding the activity through the anonymous
    // listeners.
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
