/*
 * Shows each ShopCategory as a name with an icon in item_home_ads rows.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ShopCategory;

import java.util.List;

public class AdsAdapter extends CommonAdapter<ShopCategory>{

    public AdsAdapter(Context context, List<ShopCategory> datas) {
        super(context, R.layout.item_home_ads, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShopCategory s, int i) {
        holder.setText(R.id.adsNameTV,s.getName());
        // The launcher icon stands in both while an image loads and when the load fails.
        // dontAnimate drops the fade, so recycled rows switch images directly.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .dontAnimate()
                .error(R.mipmap.ic_launcher);
        Glide.with(mContext).setDefaultRequestOptions(requestOptions).load(s.getIcon())
                .into(holder.getImageView(R.id.iconIV));
    }
}
