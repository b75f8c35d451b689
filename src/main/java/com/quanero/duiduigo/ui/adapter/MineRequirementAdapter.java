/*
 * Binds each Requirement to a card showing its cover image, title, budget line and digest. An icon
 * marks whether the requirement has been agreed.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Requirement;

import java.util.List;

public class MineRequirementAdapter extends CommonAdapter<Requirement> {
    public MineRequirementAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Requirement requirement, int position) {
        // Only a placeholder is set here, with no crop or corner transforms, so the cover keeps
        // the scaling defined on the ImageView.
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img)).load(requirement.getCover()).into(holder.getImageView(R.id.imageIv));

        holder.setText(R.id.titleTv, requirement.getTitle());
        // The budget line is the fixed prefix followed by the amount converted to text by string
        // concatenation.
        holder.setText(R.id.countTv, "预算：" + requirement.getAmount());
        holder.setText(R.id.descTv, requirement.getDigest());

        // is_agree == 1 picks the identified icon; any other value picks the unidentified one.
        holder.getImageView(R.id.indentifyIv).setImageResource(requirement.getIs_agree() == 1 ? R.mipmap.icon_requirement_indentify : R.mipmap.icon_requirement_unidentify);
    }
}
