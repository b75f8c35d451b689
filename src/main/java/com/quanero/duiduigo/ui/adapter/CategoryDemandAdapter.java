/*
 * Binds a demand row in the category screen: a cover image loaded by Glide, then five text fields
 * (title, time tip, remark, view tip and city) copied straight from the Demand model.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Demand;

import java.util.List;

/**
 * 分类下的需求信息
 */
public class CategoryDemandAdapter extends CommonAdapter<Demand> {

    public CategoryDemandAdapter(Context context, List<Demand> datas) {
        super(context, R.layout.item_category_demand, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Demand data, int position) {
        // The options show default_img until the cover arrives and disable both the memory and
        // disk cache, so every bind fetches the cover again. They are set as defaults on the
        // context's request manager, so they also apply to later loads made through that same
        // manager.
        Glide.with(mContext).setDefaultRequestOptions(
                new RequestOptions()
                        .placeholder(R.mipmap.default_img)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
        ).load(data.getCover()).into(holder.getImageView(R.id.coverIV));
        holder.setText(R.id.titleTV, data.getTitle());
        holder.setText(R.id.timetipTV, data.getTimetip());
        holder.setText(R.id.remarkTV, data.getRemark());
        holder.setText(R.id.pvtipTV, data.getTip());
        holder.setText(R.id.cityTV, data.getCity());
    }
}
