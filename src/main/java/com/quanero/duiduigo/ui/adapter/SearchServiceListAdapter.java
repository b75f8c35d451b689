/*
 * Binds each searched service into a row of the caller-supplied layout: a center-cropped cover
 * with a placeholder, the title, a price prefixed with the yuan sign and a count of completed
 * deals.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.SearchService;

import java.util.List;

public class SearchServiceListAdapter extends CommonAdapter<SearchService> {
    public SearchServiceListAdapter(Context context, int layoutId, List<SearchService> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, SearchService searchService, int i) {
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).centerCrop())
                .load(searchService.getCover())
                .into(viewHolder.getImageView(R.id.imageIv));
        viewHolder.setText(R.id.descTv, searchService.getTitle());
        // The price and the count are joined as strings, so a price of 99.5 shows as ¥99.5 and a
        // buy_number of 12 shows as 已成交12单.
        viewHolder.setText(R.id.moneyTv, "¥" + searchService.getPrice());
        viewHolder.setText(R.id.dealCountTv, "已成交" + searchService.getBuy_number() + "单");
    }
}
