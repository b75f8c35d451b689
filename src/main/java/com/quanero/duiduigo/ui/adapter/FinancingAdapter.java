/*
 * Binds financing cards: title, digest, creation time, amount and industry as text, plus a cover
 * image taken from the first URL in the item's imgs JSON array.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Financing;

import java.util.List;

public class FinancingAdapter extends CommonAdapter<Financing> {

    /**
     * One Gson instance is reused for every bind rather than built per row.
     */
    private final Gson gson = new Gson();

    public FinancingAdapter(Context context, int layoutId, List<Financing> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, Financing financing, int position) {
        String imgs = financing.getImgs();
        // imgs is parsed as a JSON array of strings; for example ["a.jpg","b.jpg"] gives a
        // two-item list and a.jpg becomes the cover, while a null imgs gives a null list and the
        // empty string is loaded instead.
        List<String> list = gson.fromJson(imgs, new TypeToken<List<String>>() {
        }.getType());
        // The image is requested at 300 by 300 with 8-pixel rounded corners, and the placeholder
        // shows until the load completes.
        RequestOptions activeTimeOptions = RequestOptions.bitmapTransform(new RoundedCorners(8)).override(300, 300);
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().apply(activeTimeOptions)
                .placeholder(R.mipmap.default_img)
                .centerCrop())
                .load(list != null && !list.isEmpty() ? list.get(0) : "")
                .into(holder.getImageView(R.id.reqIv));
        holder.setText(R.id.nameTv, financing.getTitle());
        holder.setText(R.id.descTv, financing.getDigest());
        holder.setText(R.id.endTimeTv, financing.getCreated_at());
        holder.setText(R.id.moneyTv, financing.getAmount());
        holder.setText(R.id.industry, financing.getIndustry());

    }
}
