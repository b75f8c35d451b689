/*
 * Binds each goods label's name into the filter text view of the row; the caller supplies the
 * layout id, so that layout must contain a tv_filter TextView.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GoodsLabel;

import java.util.List;

public class GoodsFilterAdapter extends CommonAdapter<GoodsLabel> {
    public GoodsFilterAdapter(Context context, int layoutId, List<GoodsLabel> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsLabel goodsLable, int position) {
        TextView tv_filter = holder.getView(R.id.tv_filter);
        tv_filter.setText(goodsLable.getName());
    }
}
