/*
 * Binds requirement categories into the home ad item layout, which the constructor fixes, showing
 * the name as text and loading the icon from its URL.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.RequirementCate;

import java.util.List;

public class FirstReqCateAdapter extends CommonAdapter<RequirementCate> {

    public FirstReqCateAdapter(Context context,List<RequirementCate> mDatas) {
        super(context,R.layout.item_home_ads, mDatas);
    }
    @Override
    protected void convert(ViewHolder holder, RequirementCate requirementCate, int position) {
        holder.setText(R.id.adsNameTV, requirementCate.getName());
        // Center crop runs before the 6-pixel rounded corners, so the corners are cut on the final
        // cropped image rather than on the uncropped bitmap.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(6));
        Glide.with(mContext)
                .load(requirementCate.getIcon())
                .apply(options)
                .into(holder.getImageView(R.id.iconIV));
    }
}
