/*
 * Connects a MineFragment to the views of its inflated layout. The constructor looks up each view
 * by resource ID under the given root, stores typed references in the fragment's fields, and
 * attaches click listeners that forward to the fragment's onClick. Views that only need a click
 * handler are kept in this object's own fields instead of the fragment's, so their listeners can
 * still be detached later. unbind reverses the work: it clears the fragment's view fields, removes
 * every listener attached here and drops the stored references. The constructor must run first,
 * and unbind may run once, because a second call throws.
 */
package com.quanero.duiduigo.ui.fragment;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. It is set in the constructor and nulled by
   * unbind, which treats a null value as the sign of a second call.
   */
  private MineFragment target;

  /**
   * Each ...View field holds a view that got a click listener here, so unbind can reach it to set
   * the listener back to null. For views also stored on the fragment this duplicates that
   * reference. From addressLlView on, the field is the only reference this binding keeps.
   */
  private View headerIvView;
  private View nameTvView;
  private View unCommendTvView;
  private View nextTVView;
  private View moreOrderTvView;
  private View unPayRlView;
  private View unPayRl1View;
  private View PayRl1View;
  private View unSendTvView;
  private View businessLlView;
  private View mineProLLView;
  private View feedBackRlView;
  private View collectLlView;
  private View focustLlView;
  private View unReceivedLlView;
  private View deliveryLlView;
  private View requeLlView;
  private View pointsLlView;
  private View unRecevRlView;
  private View mineReqLlView;
  private View yiqiangReqLlView;
  private View mineJijLlView;
  private View relevancyTv1View;
  private View relevancyTvView;
  private View mineVideoLLView;
  private View tv_pingjia1View;
  private View ll_commentView;
  private View changeUser_toProView;
  private View mCompanyLoginAddressView;
  private View addressLlView;
  private View realNameLlView;
  private View iv_capitalView;
  private View shangjiaRlView;
  private View helpLLView;
  private View finishRlView;
  private View mineRlView;
  private View moreOrderTvallView;
  private View customerLlView;
  private View InviteFriendsLlView;
  private View ll_teamView;
  private View reportLlView;
  private View mineMoneyRlView;
  private View ll_contact_serviceView;

  /**
   * Marked for the main thread, since it reads the view tree and sets listeners on views.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Stored before any lookup. If a later lookup throws, the constructor never returns, so no
    // Unbinder exists, and the fragment fields assigned so far stay set.
    this.target = target;

    // Reused for every clickable lookup. It first holds the found view, which is then cast for the
    // fragment field and also saved in the matching ...View field before the listener goes on.
    View view;
    // findRequiredView throws an IllegalStateException that quotes this text when the layout has
    // no view with this ID. A layout change that removes or renames headerIv therefore fails here
    // at bind time rather than later with a null.
    view = Utils.findRequiredView(source, R.id.headerIv, "field 'headerIv' and method 'onClick'");
    // castView checks the found view against CircleImageView and throws if it is another type. The
    // same object is kept untyped in headerIvView for unbind.
    target.headerIv = Utils.castView(view, R.id.headerIv, "field 'headerIv'", CircleImageView.class);
    headerIvView = view;
    // DebouncingOnClickListener drops a click on any debounced view that arrives before the reset
    // posted after the previous click has run, then calls doClick. Every listener in this
    // constructor forwards to the same target.onClick, passing the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the final constructor parameter captured by the anonymous class, not
        // this.target. Nulling the field in unbind therefore does not release the fragment; only
        // removing the listener from the view does.
        target.onClick(v);
      }
    });
    // nameTv and unCommendTv repeat headerIv's four steps: find, cast into the fragment field,
    // remember the view, attach the listener. A new clickable field needs all four, plus both
    // clears in unbind.
    view = Utils.findRequiredView(source, R.id.nameTv, "field 'nameTv' and method 'onClick'");
    target.nameTv = Utils.castView(view, R.id.nameTv, "field 'nameTv'", TextView.class);
    nameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unCommendTv, "field 'unCommendTv' and method 'onClick'");
    target.unCommendTv = Utils.castView(view, R.id.unCommendTv, "field 'unCommendTv'", TextView.class);
    unCommendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // statusBar and titleDividerView are taken as plain View with no cast, so any view type under
    // these IDs is accepted.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    // findRequiredViewAsType does the lookup and the type check in one call for views that need no
    // listener. These get no ...View field, because unbind only has to null the fragment field for
    // them.
    target.backIV = Utils.findRequiredViewAsType(source, R.id.backIV, "field 'backIV'", ImageView.class);
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    // nextTV is clickable, while the nearby nextIV, SenextTV, nextRL and title views are only
    // looked up.
    view = Utils.findRequiredView(source, R.id.nextTV, "field 'nextTV' and method 'onClick'");
    target.nextTV = Utils.castView(view, R.id.nextTV, "field 'nextTV'", TextView.class);
    nextTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
    target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    // The ID and field name differ here: the layout ID is iv_search, while the fragment field and
    // the error text use ivSearch.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    // The text views from here to pointsTv are read-only references with no listener. Nothing but
    // the fragment field is cleared for them in unbind.
    target.collectCountTv = Utils.findRequiredViewAsType(source, R.id.collectCountTv, "field 'collectCountTv'", TextView.class);
    target.focusCountTv = Utils.findRequiredViewAsType(source, R.id.focusCountTv, "field 'focusCountTv'", TextView.class);
    target.reqCountTv = Utils.findRequiredViewAsType(source, R.id.reqCountTv, "field 'reqCountTv'", TextView.class);
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.pointsTv, "field 'pointsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.moreOrderTv, "field 'moreOrderTv' and method 'onClick'");
    target.moreOrderTv = Utils.castView(view, R.id.moreOrderTv, "field 'moreOrderTv'", TextView.class);
    moreOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.unPayTv = Utils.findRequiredViewAsType(source, R.id.unPayTv, "field 'unPayTv'", TextView.class);
    // unPayRl, like unPayRl1, PayRl1 and unRecevRl, is cast to TextView. The layout must hold a
    // TextView or a subclass under these IDs, or castView throws.
    view = Utils.findRequiredView(source, R.id.unPayRl, "field 'unPayRl' and method 'onClick'");
    target.unPayRl = Utils.castView(view, R.id.unPayRl, "field 'unPayRl'", TextView.class);
    unPayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unPayRl1, "field 'unPayRl1' and method 'onClick'");
    target.unPayRl1 = Utils.castView(view, R.id.unPayRl1, "field 'unPayRl1'", TextView.class);
    unPayRl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.PayRl1, "field 'PayRl1' and method 'onClick'");
    target.PayRl1 = Utils.castView(view, R.id.PayRl1, "field 'PayRl1'", TextView.class);
    PayRl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.unReceivedTv = Utils.findRequiredViewAsType(source, R.id.unReceivedTv, "field 'unReceivedTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unSendTv, "field 'unSendTv' and method 'onClick'");
    target.unSendTv = Utils.castView(view, R.id.unSendTv, "field 'unSendTv'", TextView.class);
    unSendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // businessLl, mineProLL and deliveryLl are cast to LinearLayout and feedBackRl to
    // RelativeLayout. The cast type, not the name, decides what the layout element must be.
    view = Utils.findRequiredView(source, R.id.businessLl, "field 'businessLl' and method 'onClick'");
    target.businessLl = Utils.castView(view, R.id.businessLl, "field 'businessLl'", LinearLayout.class);
    businessLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineProLL, "field 'mineProLL' and method 'onClick'");
    target.mineProLL = Utils.castView(view, R.id.mineProLL, "field 'mineProLL'", LinearLayout.class);
    mineProLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deliveryLl, "field 'deliveryLl' and method 'onClick'");
    target.deliveryLl = Utils.castView(view, R.id.deliveryLl, "field 'deliveryLl'", LinearLayout.class);
    deliveryLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedBackRl, "field 'feedBackRl' and method 'onClick'");
    target.feedBackRl = Utils.castView(view, R.id.feedBackRl, "field 'feedBackRl'", RelativeLayout.class);
    feedBackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // unpayLl, unSendLL and unCommentLL are only looked up, unlike their clickable neighbours.
    // Making one clickable needs a ...View field, the listener block here and a matching clear in
    // unbind.
    target.unpayLl = Utils.findRequiredViewAsType(source, R.id.unpayLl, "field 'unpayLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.unReceivedLl, "field 'unReceivedLl' and method 'onClick'");
    target.unReceivedLl = Utils.castView(view, R.id.unReceivedLl, "field 'unReceivedLl'", LinearLayout.class);
    unReceivedLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.unSendLL = Utils.findRequiredViewAsType(source, R.id.unSendLL, "field 'unSendLL'", LinearLayout.class);
    target.unCommentLL = Utils.findRequiredViewAsType(source, R.id.unCommentLL, "field 'unCommentLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.collectLl, "field 'collectLl' and method 'onClick'");
    target.collectLl = Utils.castView(view, R.id.collectLl, "field 'collectLl'", LinearLayout.class);
    collectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.focustLl, "field 'focustLl' and method 'onClick'");
    target.focustLl = Utils.castView(view, R.id.focustLl, "field 'focustLl'", LinearLayout.class);
    focustLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.requeLl, "field 'requeLl' and method 'onClick'");
    target.requeLl = Utils.castView(view, R.id.requeLl, "field 'requeLl'", LinearLayout.class);
    requeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pointsLl, "field 'pointsLl' and method 'onClick'");
    target.pointsLl = Utils.castView(view, R.id.pointsLl, "field 'pointsLl'", LinearLayout.class);
    pointsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.vipnum = Utils.findRequiredViewAsType(source, R.id.vipnum, "field 'vipnum'", TextView.class);
    // unRecevRl sits between plain text lookups and, unlike them, receives a listener.
    view = Utils.findRequiredView(source, R.id.unRecevRl, "field 'unRecevRl' and method 'onClick'");
    target.unRecevRl = Utils.castView(view, R.id.unRecevRl, "field 'unRecevRl'", TextView.class);
    unRecevRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // vip, shanghu and falseMoneyTv are plain TextView lookups. findRequiredViewAsType still
    // throws if the layout holds another type under these IDs.
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    target.shanghu = Utils.findRequiredViewAsType(source, R.id.shanghu, "field 'shanghu'", TextView.class);
    target.falseMoneyTv = Utils.findRequiredViewAsType(source, R.id.falseMoneyTv, "field 'falseMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mineReqLl, "field 'mineReqLl' and method 'onClick'");
    target.mineReqLl = Utils.castView(view, R.id.mineReqLl, "field 'mineReqLl'", LinearLayout.class);
    mineReqLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiqiangReqLl, "field 'yiqiangReqLl' and method 'onClick'");
    target.yiqiangReqLl = Utils.castView(view, R.id.yiqiangReqLl, "field 'yiqiangReqLl'", LinearLayout.class);
    yiqiangReqLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineJijLl, "field 'mineJijLl' and method 'onClick'");
    target.mineJijLl = Utils.castView(view, R.id.mineJijLl, "field 'mineJijLl'", LinearLayout.class);
    mineJijLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // relevancyTv1 and relevancyTv are cast to LinearLayout even though their names end in Tv. The
    // layout must provide LinearLayout-compatible views for both.
    view = Utils.findRequiredView(source, R.id.relevancyTv1, "field 'relevancyTv1' and method 'onClick'");
    target.relevancyTv1 = Utils.castView(view, R.id.relevancyTv1, "field 'relevancyTv1'", LinearLayout.class);
    relevancyTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relevancyTv, "field 'relevancyTv' and method 'onClick'");
    target.relevancyTv = Utils.castView(view, R.id.relevancyTv, "field 'relevancyTv'", LinearLayout.class);
    relevancyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_Is_company = Utils.findRequiredViewAsType(source, R.id.ll_Is_company, "field 'll_Is_company'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mineVideoLL, "field 'mineVideoLL' and method 'onClick'");
    target.mineVideoLL = Utils.castView(view, R.id.mineVideoLL, "field 'mineVideoLL'", LinearLayout.class);
    mineVideoLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingjia1, "field 'tv_pingjia1' and method 'onClick'");
    target.tv_pingjia1 = Utils.castView(view, R.id.tv_pingjia1, "field 'tv_pingjia1'", TextView.class);
    tv_pingjia1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'll_comment' and method 'onClick'");
    target.ll_comment = Utils.castView(view, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    ll_commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // changeUser_toPro is cast to ImageView, so the layout must hold an ImageView or subclass
    // under this ID.
    view = Utils.findRequiredView(source, R.id.changeUser_toPro, "field 'changeUser_toPro' and method 'onClick'");
    target.changeUser_toPro = Utils.castView(view, R.id.changeUser_toPro, "field 'changeUser_toPro'", ImageView.class);
    changeUser_toProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ID and field name differ: the layout ID is ll_login_address, while the fragment field,
    // the error text and the ...View field all use mCompanyLoginAddress.
    view = Utils.findRequiredView(source, R.id.ll_login_address, "field 'mCompanyLoginAddress' and method 'onClick'");
    target.mCompanyLoginAddress = Utils.castView(view, R.id.ll_login_address, "field 'mCompanyLoginAddress'", LinearLayout.class);
    mCompanyLoginAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here each view only gets a listener. The description names the method alone, no
    // fragment field is assigned, and the ...View field is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.addressLl, "method 'onClick'");
    addressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.realNameLl, "method 'onClick'");
    realNameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_capital, "method 'onClick'");
    iv_capitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangjiaRl, "method 'onClick'");
    shangjiaRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpLL, "method 'onClick'");
    helpLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finishRl, "method 'onClick'");
    finishRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineRl, "method 'onClick'");
    mineRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // moreOrderTvall is a separate view from moreOrderTv above. Both route to the same onClick,
    // each passing its own view.
    view = Utils.findRequiredView(source, R.id.moreOrderTvall, "method 'onClick'");
    moreOrderTvallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerLl, "method 'onClick'");
    customerLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.InviteFriendsLl, "method 'onClick'");
    InviteFriendsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team, "method 'onClick'");
    ll_teamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportLl, "method 'onClick'");
    reportLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineMoneyRl, "method 'onClick'");
    mineMoneyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last lookup. If any lookup throws, every listener set before it stays attached, because
    // the constructor never completes and unbind cannot be called on this instance.
    view = Utils.findRequiredView(source, R.id.ll_contact_service, "method 'onClick'");
    ll_contact_serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared before the work below. A second call finds
    // null and throws IllegalStateException, so callers must unbind at most once.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so that a repeated call fails fast at the check above.
    this.target = null;

    // Nulling the fragment's fields keeps the fragment from holding the inflated views once the
    // binding is undone. Fragment code that reads these fields after unbind sees null.
    target.headerIv = null;
    target.nameTv = null;
    target.unCommendTv = null;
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
    target.collectCountTv = null;
    target.focusCountTv = null;
    target.reqCountTv = null;
    target.pointsTv = null;
    target.moreOrderTv = null;
    target.unPayTv = null;
    target.unPayRl = null;
    target.unPayRl1 = null;
    target.PayRl1 = null;
    target.unReceivedTv = null;
    target.unSendTv = null;
    target.businessLl = null;
    target.mineProLL = null;
    target.deliveryLl = null;
    target.feedBackRl = null;
    target.unpayLl = null;
    target.unReceivedLl = null;
    target.unSendLL = null;
    target.unCommentLL = null;
    target.collectLl = null;
    target.focustLl = null;
    target.requeLl = null;
    target.pointsLl = null;
    target.moneyTv = null;
    target.vipnum = null;
    target.unRecevRl = null;
    target.vip = null;
    target.shanghu = null;
    target.falseMoneyTv = null;
    target.mineReqLl = null;
    target.yiqiangReqLl = null;
    target.mineJijLl = null;
    target.relevancyTv1 = null;
    target.relevancyTv = null;
    target.ll_Is_company = null;
    target.mineVideoLL = null;
    target.tv_pingjia1 = null;
    target.ll_comment = null;
    target.changeUser_toPro = null;
    target.mCompanyLoginAddress = null;

    // Removing each listener breaks the link from the view to the anonymous listener that holds
    // the fragment. Nulling the field then drops this binding's own reference. Every view that got
    // a listener in the constructor is listed here, including those with no fragment field.
    headerIvView.setOnClickListener(null);
    headerIvView = null;
    nameTvView.setOnClickListener(null);
    nameTvView = null;
    unCommendTvView.setOnClickListener(null);
    unCommendTvView = null;
    nextTVView.setOnClickListener(null);
    nextTVView = null;
    moreOrderTvView.setOnClickListener(null);
    moreOrderTvView = null;
    unPayRlView.setOnClickListener(null);
    unPayRlView = null;
    unPayRl1View.setOnClickListener(null);
    unPayRl1View = null;
    PayRl1View.setOnClickListener(null);
    PayRl1View = null;
    unSendTvView.setOnClickListener(null);
    unSendTvView = null;
    businessLlView.setOnClickListener(null);
    businessLlView = null;
    mineProLLView.setOnClickListener(null);
    mineProLLView = null;
    feedBackRlView.setOnClickListener(null);
    feedBackRlView = null;
    collectLlView.setOnClickListener(null);
    collectLlView = null;
    focustLlView.setOnClickListener(null);
    focustLlView = null;
    unReceivedLlView.setOnClickListener(null);
    unReceivedLlView = null;
    deliveryLlView.setOnClickListener(null);
    deliveryLlView = null;
    requeLlView.setOnClickListener(null);
    requeLlView = null;
    pointsLlView.setOnClickListener(null);
    pointsLlView = null;
    unRecevRlView.setOnClickListener(null);
    unRecevRlView = null;
    mineReqLlView.setOnClickListener(null);
    mineReqLlView = null;
    yiqiangReqLlView.setOnClickListener(null);
    yiqiangReqLlView = null;
    mineJijLlView.setOnClickListener(null);
    mineJijLlView = null;
    relevancyTv1View.setOnClickListener(null);
    relevancyTv1View = null;
    relevancyTvView.setOnClickListener(null);
    relevancyTvView = null;
    mineVideoLLView.setOnClickListener(null);
    mineVideoLLView = null;
    tv_pingjia1View.setOnClickListener(null);
    tv_pingjia1View = null;
    ll_commentView.setOnClickListener(null);
    ll_commentView = null;
    changeUser_toProView.setOnClickListener(null);
    changeUser_toProView = null;
    mCompanyLoginAddressView.setOnClickListener(null);
    mCompanyLoginAddressView = null;
    // The listener-only views from here on are reachable only through these fields. Without this
    // clear, their listeners would keep holding the fragment.
    addressLlView.setOnClickListener(null);
    addressLlView = null;
    realNameLlView.setOnClickListener(null);
    realNameLlView = null;
    iv_capitalView.setOnClickListener(null);
    iv_capitalView = null;
    shangjiaRlView.setOnClickListener(null);
    shangjiaRlView = null;
    helpLLView.setOnClickListener(null);
    helpLLView = null;
    finishRlView.setOnClickListener(null);
    finishRlView = null;
    mineRlView.setOnClickListener(null);
    mineRlView = null;
    moreOrderTvallView.setOnClickListener(null);
    moreOrderTvallView = null;
    customerLlView.setOnClickListener(null);
    customerLlView = null;
    InviteFriendsLlView.setOnClickListener(null);
    InviteFriendsLlView = null;
    ll_teamView.setOnClickListener(null);
    ll_teamView = null;
    reportLlView.setOnClickListener(null);
    reportLlView = null;
    mineMoneyRlView.setOnClickListener(null);
    mineMoneyRlView = null;
    // This is the last listener removed. After it, the binding holds no view or fragment
    // reference.
    ll_contact_serviceView.setOnClickListener(null);
    ll_contact_serviceView = null;
  }
}
