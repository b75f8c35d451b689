/*
 * Binds a DemandDetailActivity's views and click handling to the activity. The constructor looks
 * up each required view under a root view by resource id, casts it to the expected type and stores
 * it in the activity's field. For seven clickable views it also attaches a debounced listener that
 * forwards to the activity's single onClick, and keeps its own reference to each of those views.
 * unbind reverses this: it nulls every activity field, then detaches the seven listeners.
 * Construct the binding only after the activity's layout is in place, because every lookup is
 * required; call unbind at most once.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.views.FlowLayout;

public class DemandDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null value marks the binding as already released, which makes a second
   * unbind call throw.
   */
  private DemandDetailActivity target;

  /**
   * These seven fields hold the clickable views so unbind can still detach their listeners after
   * it has nulled the matching activity fields.
   */
  private View view2131296355;

  private View view2131297480;

  private View view2131297928;

  private View view2131296982;

  private View view2131296281;

  private View view2131297060;

  private View view2131297037;

  @UiThread
  public DemandDetailActivity_ViewBinding(DemandDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity window,
    // including the content set from the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandDetailActivity_ViewBinding(final DemandDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message when the id is absent from the source or
    // the view is not of the given class, so a layout change that drops or retypes a view fails
    // here at bind time.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    // Clickable views are found and cast in separate steps, so the same View instance is stored in
    // the activity field and also kept in the local field for unbind.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    view2131296355 = view;
    // Each anonymous listener captures the final target, so the activity stays reachable from the
    // view until unbind removes the listener. The debouncing base class drops clicks that arrive
    // in quick succession before handing one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same onClick, so that method must tell them apart by
        // the clicked view, for example by its id.
        target.onClick(p0);
      }
    });
    target.lookTv = Utils.findRequiredViewAsType(source, R.id.lookTv, "field 'lookTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.orderNumTv, "field 'orderNumTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    // This field is cast to FlowLayout rather than TextView, so the activity's field must be
    // declared with a type that a FlowLayout can be assigned to.
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", FlowLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareIv, "field 'shareIv' and method 'onClick'");
    target.shareIv = Utils.castView(view, R.id.shareIv, "field 'shareIv'", ImageView.class);
    view2131297480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    target.yajinTv = Utils.findRequiredViewAsType(source, R.id.yajinTv, "field 'yajinTv'", TextView.class);
    target.reqDescTv = Utils.findRequiredViewAsType(source, R.id.reqDescTv, "field 'reqDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zixunTv, "field 'zixunTv' and method 'onClick'");
    target.zixunTv = Utils.castView(view, R.id.zixunTv, "field 'zixunTv'", TextView.class);
    view2131297928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liuyanTv, "field 'liuyanTv' and method 'onClick'");
    target.liuyanTv = Utils.castView(view, R.id.liuyanTv, "field 'liuyanTv'", TextView.class);
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zhifuTv = Utils.findRequiredViewAsType(source, R.id.zhifuTv, "field 'zhifuTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.acceptTv, "field 'acceptTv' and method 'onClick'");
    target.acceptTv = Utils.castView(view, R.id.acceptTv, "field 'acceptTv'", TextView.class);
    view2131296281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name payLL and the id payLl differ in letter case. A rename on either side must
    // keep this pairing.
    target.payLL = Utils.findRequiredViewAsType(source, R.id.payLl, "field 'payLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lookxieyiTv, "field 'lookxieyiTv' and method 'onClick'");
    target.lookxieyiTv = Utils.castView(view, R.id.lookxieyiTv, "field 'lookxieyiTv'", TextView.class);
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field imageRlv is filled from the id imageListRlv, not from an id of the same name.
    target.imageRlv = Utils.findRequiredViewAsType(source, R.id.imageListRlv, "field 'imageRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llcollect, "field 'llcollect' and method 'onClick'");
    target.llcollect = Utils.castView(view, R.id.llcollect, "field 'llcollect'", LinearLayout.class);
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fabu = Utils.findRequiredViewAsType(source, R.id.fabu, "field 'fabu'", TextView.class);
    target.shijian = Utils.findRequiredViewAsType(source, R.id.shijian, "field 'shijian'", TextView.class);
    target.heshi = Utils.findRequiredViewAsType(source, R.id.heshi, "field 'heshi'", TextView.class);
    target.shijian1 = Utils.findRequiredViewAsType(source, R.id.shijian1, "field 'shijian1'", TextView.class);
    target.jiedan = Utils.findRequiredViewAsType(source, R.id.jiedan, "field 'jiedan'", TextView.class);
    target.shijian2 = Utils.findRequiredViewAsType(source, R.id.shijian2, "field 'shijian2'", TextView.class);
    target.fuwu = Utils.findRequiredViewAsType(source, R.id.fuwu, "field 'fuwu'", TextView.class);
    target.shijian3 = Utils.findRequiredViewAsType(source, R.id.shijian3, "field 'shijian3'", TextView.class);
    target.yanshou = Utils.findRequiredViewAsType(source, R.id.yanshou, "field 'yanshou'", TextView.class);
    target.shijian4 = Utils.findRequiredViewAsType(source, R.id.shijian4, "field 'shijian4'", TextView.class);
    // Bound as a plain ImageView, so the activity treats it as an image and not as a progress
    // widget.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ImageView.class);
    target.moneyTv1 = Utils.findRequiredViewAsType(source, R.id.moneyTv1, "field 'moneyTv1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the activity's fields can still
    // be reached below even though the binding is already marked as released.
    DemandDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the field resets means a repeated call fails at the check above
    // instead of running the resets again.
    this.target = null;

    target.line = null;
    target.backIV = null;
    target.lookTv = null;
    target.orderNumTv = null;
    target.nameTv = null;
    target.descTv = null;
    target.moneyTv = null;
    target.cityTv = null;
    target.shareIv = null;
    target.startTimeTv = null;
    target.yajinTv = null;
    target.reqDescTv = null;
    target.zixunTv = null;
    target.liuyanTv = null;
    target.zhifuTv = null;
    target.acceptTv = null;
    target.payLL = null;
    target.lookxieyiTv = null;
    target.imageRlv = null;
    target.llcollect = null;
    target.fabu = null;
    target.shijian = null;
    target.heshi = null;
    target.shijian1 = null;
    target.jiedan = null;
    target.shijian2 = null;
    target.fuwu = null;
    target.shijian3 = null;
    target.yanshou = null;
    target.shijian4 = null;
    target.progressbar = null;
    target.moneyTv1 = null;

    // Removing each listener drops the reference from the view to the listener, and through it to
    // the activity. Nulling the stored view afterwards releases the binding's own hold on that
    // view.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131297480.setOnClickListener(null);
    view2131297480 = null;
    view2131297928.setOnClickListener(null);
    view2131297928 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296281.setOnClickListener(null);
    view2131296281 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
  }
}
