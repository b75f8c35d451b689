/*
 * Binds an OrderDetailsActivity to its layout. The constructor finds the title-bar, address, shop,
 * amount and order views by id under a root view, checks each type and stores it in the activity.
 * Six views get debouncing listeners that forward to the activity's single onClick: the back icon,
 * the last and cancel buttons, the shop row, the delivery link, and one view found by a numeric
 * id. The binding keeps those six views so unbind can detach their listeners after nulling the
 * activity's fields. unbind may run only once.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;

    /**
     * The binding holds these listener views itself; view7f09031eView is the only one with no
     * matching field on the activity.
     */
    private View lastBtnView;
    private View cacelBtnView;
    private View lookDeliveryTvView;
    private View backIVView;
    private View shopRlView;
    private View view7f09031eView;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // The decor view is the root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView comes first and castView second, so the same view becomes both the
        // field and the listener target; a wrong class throws IllegalStateException naming the
        // field.
        view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
        target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
        backIVView = view;
        // Every listener here calls the same target.onClick with the clicked view, so that method
        // must branch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
        target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
        target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
        target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
        target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
        target.titleDividerView = Utils.findRequiredViewAsType(source, R.id.titleDividerView, "field 'titleDividerView'", View.class);
        target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
        // Plain lookups are independent of each other; only the shared local view has to be
        // reassigned right before each listener that uses it.
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
        target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lastBtn, "field 'lastBtn' and method 'onClick'");
        target.lastBtn = Utils.castView(view, R.id.lastBtn, "field 'lastBtn'", TextView.class);
        lastBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
        target.consigneeTV = Utils.findRequiredViewAsType(source, R.id.consigneeTV, "field 'consigneeTV'", TextView.class);
        target.mobileTV = Utils.findRequiredViewAsType(source, R.id.mobileTV, "field 'mobileTV'", TextView.class);
        target.locateIv = Utils.findRequiredViewAsType(source, R.id.locateIv, "field 'locateIv'", ImageView.class);
        target.addressTV = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'addressTV'", TextView.class);
        target.addressRl = Utils.findRequiredViewAsType(source, R.id.addressRl, "field 'addressRl'", RelativeLayout.class);
        // statusBar and titleDividerView need only be View, so any widget at those ids passes the
        // type check.
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.statusBar, "field 'statusBar'", View.class);
        target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
        target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
        target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
        target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
        // The shop row is both a field and clickable; the cast requires a RelativeLayout at
        // shopRl.
        view = Utils.findRequiredView(source, R.id.shopRl, "field 'shopRl' and method 'onClick'");
        target.shopRl = Utils.castView(view, R.id.shopRl, "field 'shopRl'", RelativeLayout.class);
        shopRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.goodsLl = Utils.findRequiredViewAsType(source, R.id.goodsLl, "field 'goodsLl'", LinearLayout.class);
        target.countMoneyTv = Utils.findRequiredViewAsType(source, R.id.countMoneyTv, "field 'countMoneyTv'", TextView.class);
        target.discountTv = Utils.findRequiredViewAsType(source, R.id.discountTv, "field 'discountTv'", TextView.class);
        target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
        target.discountRl = Utils.findRequiredViewAsType(source, R.id.discountRl, "field 'discountRl'", RelativeLayout.class);
        target.discountTvfuwu = Utils.findRequiredViewAsType(source, R.id.discountTvfuwu, "field 'discountTvfuwu'", TextView.class);
        target.totalprise = Utils.findRequiredViewAsType(source, R.id.totalprise, "field 'totalprise'", TextView.class);
        target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.orderNumTv, "field 'orderNumTv'", TextView.class);
        target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
        target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.orderTimeTv, "field 'orderTimeTv'", TextView.class);
        target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.payTypeTv, "field 'payTypeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lookDeliveryTv, "field 'lookDeliveryTv' and method 'onClick'");
        target.lookDeliveryTv = Utils.castView(view, R.id.lookDeliveryTv, "field 'lookDeliveryTv'", TextView.class);
        lookDeliveryTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cacelBtn, "field 'cacelBtn' and method 'onClick'");
        target.cacelBtn = Utils.castView(view, R.id.cacelBtn, "field 'cacelBtn'", TextView.class);
        cacelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        // The field mRecyclerView is filled from the id recycle; field and id names differ.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
        target.bottomLL = Utils.findRequiredViewAsType(source, R.id.bottomLL, "field 'bottomLL'", LinearLayout.class);
        // companyRl is checked as a LinearLayout despite its name, so the layout must hold a
        // LinearLayout at this id or binding throws.
        target.companyRl = Utils.findRequiredViewAsType(source, R.id.companyRl, "field 'companyRl'", LinearLayout.class);
        target.youhui = Utils.findRequiredViewAsType(source, R.id.youhui, "field 'youhui'", TextView.class);
        target.paymoney = Utils.findRequiredViewAsType(source, R.id.paymoney, "field 'paymoney'", TextView.class);
        target.invoice_num = Utils.findRequiredViewAsType(source, R.id.invoice_num, "field 'invoice_num'", TextView.class);
        target.shuohao = Utils.findRequiredViewAsType(source, R.id.shuohao, "field 'shuohao'", LinearLayout.class);
        // Looked up by the literal id 2131297054 rather than an R.id name; the description names
        // only the method, and the view is kept only in view7f09031eView.
        view = Utils.findRequiredView(source, 2131297054, "method 'onClick'");
        view7f09031eView = view;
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
        OrderDetailsActivity target = this.target;
        // A repeated unbind throws here instead of running the clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All activity fields are cleared first; the listener views below are still reachable
        // afterwards because the binding holds them in its own fields.
        target.backIV = null;
        target.backTV = null;
        target.backRL = null;
        target.searchTV = null;
        target.ivSearch = null;
        target.titleSearchET = null;
        target.titleIV = null;
        target.titleSearchDeleteIV = null;
        target.titleDividerView = null;
        target.titleSearchLL = null;
        target.titleTV = null;
        target.titleRL = null;
        target.SenextTV = null;
        target.lastBtn = null;
        target.titlebarLl = null;
        target.consigneeTV = null;
        target.mobileTV = null;
        target.locateIv = null;
        target.addressTV = null;
        target.addressRl = null;
        target.statusBar = null;
        target.statusTV = null;
        target.nextTV = null;
        target.nextIV = null;
        target.nextRL = null;
        target.shopRl = null;
        target.goodsLl = null;
        target.countMoneyTv = null;
        target.discountTv = null;
        target.secondTitleTv = null;
        target.discountRl = null;
        target.discountTvfuwu = null;
        target.totalprise = null;
        target.orderNumTv = null;
        target.company_name = null;
        target.orderNum = null;
        target.orderTimeTv = null;
        target.payTypeTv = null;
        target.lookDeliveryTv = null;
        target.cacelBtn = null;
        target.sv = null;
        target.mRecyclerView = null;
        target.bottomLL = null;
        target.companyRl = null;
        target.youhui = null;
        target.paymoney = null;
        target.invoice_num = null;
        target.shuohao = null;

        // Each of these six fields was assigned in the constructor, so none is null on the first
        // unbind; removing the listener cuts the view's reference to the activity.
        lastBtnView.setOnClickListener(null);
        lastBtnView = null;

        cacelBtnView.setOnClickListener(null);
        cacelBtnView = null;

        lookDeliveryTvView.setOnClickListener(null);
        lookDeliveryTvView = null;

        backIVView.setOnClickListener(null);
        backIVView = null;

        shopRlView.setOnClickListener(null);
        shopRlView = null;

        // The numeric-id view gets the same treatment, although the activity never had a field for
        // it.
        view7f09031eView.setOnClickListener(null);
        view7f09031eView = null;
    }
}
