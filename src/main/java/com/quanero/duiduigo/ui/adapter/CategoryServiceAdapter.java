/*
 * Binds a service row in the category screen: a Glide-loaded cover plus the service's title and
 * remark text.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ServiceModel;

import java.util.List;

/**
 * 分类下的服务信息
 */
public class CategoryServiceAdapter extends CommonAdapter<ServiceModel> {

    public CategoryServiceAdapter(Context context, List<ServiceModel> datas) {
        super(context, R.layout.item_category_service, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ServiceModel data, int position) {
        // A placeholder is shown while loading, and with memory and disk caching both turned off,
        // each bind fetches the cover again.
        Glide.with(mContext).setDefaultRequestOptions(
                new RequestOptions()
                        .placeholder(R.mipmap.default_img)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
        ).load(data.getCover()).into(holder.getImageView(R.id.coverIV));
        holder.setText(R.id.titleTV, data.getTitle());
        holder.setText(R.id.remarkTV, data.getRemark());
    }
}
