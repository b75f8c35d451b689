/*
 * Fills each VIP rights row with the item's name, its expense amount tip and its discount tip,
 * each in its own TextView.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.VIPRights;

import java.util.List;

public class VipRightsAdapter extends CommonAdapter<VIPRights> {
    public VipRightsAdapter(Context context, int layoutId, List<VIPRights> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, VIPRights s, int position) {


        TextView tv_vip = holder.getView(R.id.tv_vip);
        TextView tv_desc = holder.getView(R.id.tv_desc);
        TextView tv_discount = holder.getView(R.id.tv_discount);

        // Values are passed to setText as they come from the bean, with no formatting or null
        // check here.
        String name = s.getName();
        String expense_amount_tip = s.getExpense_amount_tip();
        String discount_tip = s.getDiscount_tip();

        tv_vip.setText(name);
        tv_desc.setText(expense_amount_tip);
        tv_discount.setText(discount_tip);


    }
}
