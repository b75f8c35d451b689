/*
 * Supplies SpecialtlyGoods items to a RecyclerView through CommonAdapter, which inflates the
 * layout id given by the caller for each item.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.model.SpecialtlyGoods;

import java.util.List;

public class SpecialGoodsListAdapter extends CommonAdapter<SpecialtlyGoods> {

    /**
     * The raw List is passed on unchecked, so its elements must be SpecialtlyGoods or binding
     * fails with a ClassCastException.
     */
    public SpecialGoodsListAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, SpecialtlyGoods bean, int position) {
    }
}
