/*
 * Binds one service offered by a provider into a row. Glide loads the cover image, centre-cropped
 * over a placeholder, and the digest and price are shown as text.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ProviderService;

import java.util.List;

public class ProviderServiceListAdapter extends CommonAdapter<ProviderService> {

    public ProviderServiceListAdapter(Context context, int layoutId, List<ProviderService> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ProviderService providerService, int position) {
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).centerCrop())
                .load(providerService.getCover())
                .into(holder.getImageView(R.id.imageIv));
        holder.setText(R.id.descTv, providerService.getDigest());
        // The price is appended after a yuan sign with no number formatting, so it prints exactly
        // as string concatenation renders getPrice's result, and "null" if it is null.
        holder.setText(R.id.moneyTv, "¥" + providerService.getPrice());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }
}
