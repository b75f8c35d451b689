/*
 * Binds each saved delivery address into an item_address_list row. Each row shows the consignee, a
 * masked phone number, a default-address tag and the full address. It also has an edit button that
 * opens AddressAddAndUpdateActivity for that address.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Address;
import com.quanero.duiduigo.ui.activity.AddressAddAndUpdateActivity;

import java.util.List;

/**
 * 收货地址adapter
 *
 */
public class AddressListAdapter extends CommonAdapter<Address>{

    public AddressListAdapter(Context context, List<Address> datas) {
        super(context, R.layout.item_address_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Address address, int i) {
        holder.setText(R.id.consigneeTV, address.getConsignee());
        // Keeps the first three characters and everything from index 7 on, so 12345678901 shows as
        // 123****8901; a number shorter than seven characters throws.
        holder.setText(R.id.mobileTV, address.getMobile().substring(0,3)+"****"
                +address.getMobile().substring(7,address.getMobile().length()));
        TextView tvDefault = holder.getView(R.id.tv_moren);
        // Both branches set the visibility because a recycled row keeps the previous row's state.
        if (address.getIs_default() == 1){
            tvDefault.setVisibility(View.VISIBLE);
        } else {
            tvDefault.setVisibility(View.GONE);
        }
        // The parts are joined with no separator between them.
        holder.setText(R.id.addressTV, address.getProvince()+address.getCity()+address.getArea()+address.getAddress());
        holder.setOnClickListener(R.id.updateAddressIV, view ->
        AddressAddAndUpdateActivity.startAddressAddAndUpdateActivity(mContext, address));
        Log.e("ddddddd",address.getIs_default()+"");
    }
}
