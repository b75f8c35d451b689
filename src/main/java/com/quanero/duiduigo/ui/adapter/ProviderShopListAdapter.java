/*
 * Binds a provider to a shop list row, filling the same views as ProviderPlanListAdapter: avatar
 * by Glide over a placeholder, name, rating text and city. The guarantee badge is shown for
 * is_assure 1 and otherwise made INVISIBLE, keeping its space so the text beside it does not
 * shift.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Provider;

import java.util.List;

public class ProviderShopListAdapter extends CommonAdapter<Provider> {

    public ProviderShopListAdapter(Context context, int layoutId, List<Provider> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Provider provider, int position) {
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).centerCrop())
                .load(provider.getProvider_avatar())
                .into(holder.getImageView(R.id.imageIv));
        holder.setText(R.id.titileTv, provider.getProvider_name());
        holder.getView(R.id.comLabelTv).setVisibility(provider.getIs_assure() == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.setText(R.id.levelTv, provider.getStart_level());
        // The city name is placed in the address view without any formatting.
        holder.setText(R.id.address,provider.getCity_name());
    }
}
