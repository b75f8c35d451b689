/*
 * Shows each RequirementCate as a row with its title and an icon loaded through Glide, using the
 * item_shop_ads layout.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.RequirementCate;

import java.util.List;

public class ShopCategoryAdapter extends CommonAdapter<RequirementCate> {

    public ShopCategoryAdapter(Context context, List<RequirementCate> list) {
        super(context, R.layout.item_shop_ads, list);
    }

    @Override
    protected void convert(ViewHolder holder, RequirementCate requirementCate, int position) {
        // Concatenating with "" turns a null title into the text "null" rather than throwing an
        // exception.
        holder.setText(R.id.adsNameTV, requirementCate.title + "");
        // The disk strategy ALL caches both the original and the transformed image, so rebinding a
        // row can load from disk. It is applied as the default for the request manager returned by
        // Glide.with.
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .load(requirementCate.getIcon())
                .into(holder.getImageView(R.id.iconIV));
    }
}
