/*
 * Binds an OffLineServiceOrderDetailActivity to its layout. The constructor looks up the order,
 * shop and verification views by id under a root view and writes them to the activity's fields.
 * Four views get debouncing click listeners that all call the same onClick with the clicked view:
 * the cancel button, the last button, the back icon and the tv_modle view. Only cacelBtn and
 * lastBtn are both stored on the activity and clickable; backIV and tv_modle are clickable but
 * never stored there. unbind nulls the fields, detaches the four listeners and can run once.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class OffLineServiceOrderDetailActivity_ViewBinding implements Unbinder {
    private OffLineServiceOrderDetailActivity target;

    /**
     * These views are held by the binding itself so unbind can detach their listeners; all four
     * are assigned in the constructor, so none is null on the first unbind.
     */
    private View backIVView;
    private View cacelBtnView;
    private View lastBtnView;
    private View tv_modleView;

    @UiThread
    public OffLineServiceOrderDetailActivity_ViewBinding(OffLineServiceOrderDetailActivity target) {
        // The decor view is the search root, so the activity's content must already be set when
        // this form is used.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OffLineServiceOrderDetailActivity_ViewBinding(final OffLineServiceOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // A lookup that misses its id or finds the wrong class throws IllegalStateException with
        // the quoted description, so a layout change surfaces at bind time.
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
        target.countMoneyTv = Utils.findRequiredViewAsType(source, R.id.countMoneyTv, "field 'countMoneyTv'", TextView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
        target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.orderTimeTv, "field 'orderTimeTv'", TextView.class);
        target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.payTypeTv, "field 'payTypeTv'", TextView.class);
        target.lookDeliveryTv = Utils.findRequiredViewAsType(source, R.id.lookDeliveryTv, "field 'lookDeliveryTv'", TextView.class);
        // findRequiredView comes first and castView second, so one view serves as both field and
        // listener target; the cast throws unless it is a TextView.
        view = Utils.findRequiredView(source, R.id.cacelBtn, "field 'cacelBtn' and method 'onClick'");
        target.cacelBtn = Utils.castView(view, R.id.cacelBtn, "field 'cacelBtn'", TextView.class);
        cacelBtnView = view;
        // Every listener here forwards to one onClick, which has to tell the views apart by the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The shared local view is reassigned before each listener, so each listener is set on the
        // view found just above it.
        view = Utils.findRequiredView(source, R.id.lastBtn, "field 'lastBtn' and method 'onClick'");
        target.lastBtn = Utils.castView(view, R.id.lastBtn, "field 'lastBtn'", TextView.class);
        lastBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_company_avatar = Utils.findRequiredViewAsType(source, R.id.iv_company_avatar, "field 'iv_company_avatar'", ImageView.class);
        target.iv_company_avatar1 = Utils.findRequiredViewAsType(source, R.id.iv_company_avatar1, "field 'iv_company_avatar1'", ImageView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
        target.tv_rmb_amount = Utils.findRequiredViewAsType(source, R.id.tv_rmb_amount, "field 'tv_rmb_amount'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.discountTvfuwu = Utils.findRequiredViewAsType(source, R.id.discountTvfuwu, "field 'discountTvfuwu'", TextView.class);
        target.totalprise = Utils.findRequiredViewAsType(source, R.id.totalprise, "field 'totalprise'", TextView.class);
        target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tv_shopname'", TextView.class);
        target.tv_dizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tv_dizhi'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        // The field img_er is filled from the id tv_qrcode; the names differ, so renaming either
        // side must keep this pairing.
        target.img_er = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'img_er'", ImageView.class);
        target.iv_hexiao = Utils.findRequiredViewAsType(source, R.id.iv_hexiao, "field 'iv_hexiao'", ImageView.class);
        target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
        target.tv_verify_sn = Utils.findRequiredViewAsType(source, R.id.tv_verify_sn, "field 'tv_verify_sn'", TextView.class);
        // backIV is looked up only for its click; the activity gets no field for it, so unbind
        // clears only its listener and this binding's reference.
        view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        backIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like backIV, tv_modle gets only a click handler and no field on the activity.
        view = Utils.findRequiredView(source, R.id.tv_modle, "method 'onClick'");
        tv_modleView = view;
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
        OffLineServiceOrderDetailActivity target = this.target;
        // A repeated unbind throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.statusTV = null;
        target.countMoneyTv = null;
        target.orderNum = null;
        target.orderTimeTv = null;
        target.payTypeTv = null;
        target.lookDeliveryTv = null;
        target.cacelBtn = null;
        target.lastBtn = null;
        target.iv_company_avatar = null;
        target.iv_company_avatar1 = null;
        target.tv_shop_name = null;
        target.tv_remarks = null;
        target.tv_rmb_amount = null;
        target.tv_num = null;
        target.discountTvfuwu = null;
        target.totalprise = null;
        target.tv_shopname = null;
        target.tv_dizhi = null;
        target.tv_mobile = null;
        target.img_er = null;
        target.iv_hexiao = null;
        target.titlebarLl = null;
        target.tv_verify_sn = null;

        // Listeners are detached after the fields are nulled; this works because these references
        // live in the binding, not in the activity.
        backIVView.setOnClickListener(null);
        backIVView = null;

        cacelBtnView.setOnClickListener(null);
        cacelBtnView = null;

        lastBtnView.setOnClickListener(null);
        lastBtnView = null;

        tv_modleView.setOnClickListener(null);
        tv_modleView = null;
    }
}
