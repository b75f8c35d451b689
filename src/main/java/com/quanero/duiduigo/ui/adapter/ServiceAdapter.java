/*
 * Shows each requirement category as name text and an icon, in a caller-chosen layout that must
 * contain the text and image views.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.RequirementCate;

import java.util.List;

public class ServiceAdapter extends CommonAdapter<RequirementCate> {
    public ServiceAdapter(Context context, int layoutId, List<RequirementCate> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, RequirementCate requirementCate, int i) {
        viewHolder.setText(R.id.text, requirementCate.getName());
        // Glide's defaults apply here, with no placeholder or crop set, unlike the adapters that
        // pass RequestOptions.
        Glide.with(mContext)
                .load(requirementCate.getIcon())
                .into(viewHolder.getImageView(R.id.image));
    }
}
