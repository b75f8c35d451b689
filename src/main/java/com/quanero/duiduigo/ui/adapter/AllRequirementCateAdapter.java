/*
 * Fills item_cate rows with each RequirementCate's name and icon.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.RequirementCate;

import java.util.List;

public class AllRequirementCateAdapter extends CommonAdapter<RequirementCate>{

    public AllRequirementCateAdapter(Context context, List<RequirementCate> datas) {
        super(context, R.layout.item_cate, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RequirementCate s, int i) {
        holder.setText(R.id.adsNameTV,s.getName());
        // No placeholder or error image is set, so the row shows no image until the load finishes,
        // or at all if the load fails.
        Glide.with(mContext).load(s.getIcon())
                .into(holder.getImageView(R.id.iconIV));
    }
}
