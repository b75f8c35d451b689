/*
 * Shows each requirement category as a name and an icon in the item_home_ads row layout, with the
 * icon loaded through Glide using its default options.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.RequirementCate;

import java.util.List;

public class RequirementCateAdapter extends CommonAdapter<RequirementCate> {

    public RequirementCateAdapter(Context context, List<RequirementCate> requirementCates) {
        super(context, R.layout.item_home_ads, requirementCates);
    }

    @Override
    protected void convert(ViewHolder viewHolder, RequirementCate requirementCate, int i) {
        viewHolder.setText(R.id.adsNameTV, requirementCate.getName());
        // Loading into the same ImageView cancels any load still pending from that row's previous
        // item, so a fast scroll does not show an icon in the wrong row.
        Glide.with(mContext)
                .load(requirementCate.getIcon())
                .into(viewHolder.getImageView(R.id.iconIV));
    }
}
