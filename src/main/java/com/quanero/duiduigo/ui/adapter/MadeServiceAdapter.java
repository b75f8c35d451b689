/*
 * Binds goods search results to product cards with a centre-cropped cover, name, formatted cost
 * price, a group-buy marker and a purchase count. Every card uses the layout passed in, which must
 * contain image, descTv, priceTv, isagree and buyNumTv.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.ralvonia.api.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GoodsSearch;

import java.util.List;

/**
 * 地接服务适配器
 *
 */

public class MadeServiceAdapter extends CommonAdapter<GoodsSearch> {

    public MadeServiceAdapter(Context context, int layoutId, List<GoodsSearch> mData ) {
        super(context, layoutId, mData);
    }

    @Override
    protected void convert(ViewHolder viewHolder, GoodsSearch data, int position) {
        final RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.default_img)
                .centerCrop();

        Glide.with(mContext)
                .setDefaultRequestOptions(requestOptions)
                .load(data.getCover())
                .into(viewHolder.getImageView(R.id.image));

        viewHolder.setText(R.id.descTv, data.getName());
        // The card shows the cost price, formatted with a prefix by StringUtils.
        viewHolder.setText(R.id.priceTv, StringUtils.formatPriceWithPrefix( data.getCost_price() ));
        // The marker is shown only when getIs_group_buy is exactly 1; any other value hides it.
        viewHolder.getView(R.id.isagree).setVisibility(data.getIs_group_buy() == 1 ? View.VISIBLE : View.GONE);
        // The count is joined to a fixed suffix, so 12 becomes the text 12 followed by that
        // suffix.
        viewHolder.setText(R.id.buyNumTv, data.getBuy_num() + "人已购买");
    }
}
