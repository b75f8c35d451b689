package com.quanero.duiduigo.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class ShoppingCarAdapter1$GroupViewHolder_ViewBinding implements Unbinder {
    private ShoppingCarAdapter1.GroupViewHolder target;

    @UiThread
    public ShoppingCarAdapter1$GroupViewHolder_ViewBinding(final ShoppingCarAdapter1.GroupViewHolder target, View source) {
        this.target = target;

        target.iv_ziying = Utils.findRequiredViewAsType(source, R.id.iv_ziying, "field 'iv_ziying'", ImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCarAdapter1.GroupViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_ziying = null;
        target.tvStoreName = null;
        target.ll = null;
    }
}
