/*
 * Binds local food places: a logo with a placeholder, the name, cuisine, food type string,
 * address, and a per-person cost line.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.ralvonia.api.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.LocalFeature;

import java.util.List;

public class FoodsListAdapter extends CommonAdapter<LocalFeature> {

    public FoodsListAdapter(Context context, int layoutId, List<LocalFeature> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, LocalFeature localFeature, int position) {
        ImageView imageView = holder.getImageView(R.id.foodImage);
        // The placeholder shows while the logo loads, and the image is center-cropped to fit the
        // view.
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).centerCrop()).load(localFeature.getLogo_img()).into(imageView);
        holder.setText(R.id.nameTv, localFeature.getName());
        // Appending "" turns the numeric cost into a string for StringUtils.formatPriceWithPrefix,
        // and the fixed label is placed in front of its result.
        holder.setText(R.id.cost_amount, "人均：" + StringUtils.formatPriceWithPrefix(localFeature.getCost_amount()
                + ""));
        holder.setText(R.id.foodNameTv, localFeature.getCuisine());
        holder.setText(R.id.foodTypeTv, localFeature.getFood_type_str());
        holder.setText(R.id.addressTv, localFeature.getAddress());
    }
}
