/*
 * Binds a list of Product items to the item_mall_goods row layout through the CommonAdapter base,
 * which takes the context, layout and list in the constructor.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Product;

import java.util.List;

public class ShopGoodsAdapter extends CommonAdapter<Product> {


    public ShopGoodsAdapter(Context context, List<Product> dataList) {
        super(context, R.layout.item_mall_goods, dataList);
    }

    @Override
    protected void convert(ViewHolder viewHolder, Product item, int position) {

    }

}
