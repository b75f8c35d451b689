/*
 * Binds a listing row: an optional rating line, a logo image, the title, a cost string whose last
 * two characters are styled, the update time and the address. Whether a rating exists also shifts
 * the content block through its top margin.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.ralvonia.api.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Partment;

import java.util.List;

public class PartmentListAdapter extends CommonAdapter<Partment> {
    public PartmentListAdapter(Context mContext, int mLayoutResId, List<Partment> mData) {
        super(mContext, mLayoutResId, mData);
    }

    @Override
    protected void convert(ViewHolder holder, Partment item, int position) {
        View contentRl = holder.getView(R.id.contentLl);
        // The cast assumes contentLl sits in a RelativeLayout; the margins are set on its existing
        // params object.
        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) contentRl.getLayoutParams();
        int leftPoint = DensityUtil.dip2px(mContext, 15);
        int topPoint = DensityUtil.dip2px(mContext, 18);
        // With a rating above zero the line shows "推荐指数" plus the value and the content gets an 18
        // dp top margin; otherwise the line is gone and the top margin is 0. Left, right and
        // bottom stay at 15 dp.
        if (item.getRatings() > 0) {
            holder.setText(R.id.pointsTv, "推荐指数" + item.getRatings());
            holder.getView(R.id.pointsTv).setVisibility(View.VISIBLE);
            rp.setMargins(leftPoint, topPoint, leftPoint, leftPoint);
        } else {
            holder.getView(R.id.pointsTv).setVisibility(View.GONE);
            rp.setMargins(leftPoint, 0, leftPoint, leftPoint);
        }
        ImageView imageView = holder.getImageView(R.id.partmentImage);
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.default_img)
                        .centerCrop())
                .load(item.getLogo_img())
                .into(imageView);
        holder.setText(R.id.nameTv, item.getTitle());
        String costStr = item.getCost_amount();
        // An empty or null cost clears the cost view.
        if (!TextUtils.isEmpty(costStr)) {
            SpannableString co = new SpannableString(costStr);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_filter_black));
            // Styles the last two characters: for "1200" spanStart is 2, so "00" is recolored and
            // drawn at 0.8 size, while a one-character string gets spanStart 0 and is styled
            // whole.
            int spanStart = Math.max(0, costStr.length() - 2);
            co.setSpan(colorSpan, spanStart, costStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
            co.setSpan(sizeSpan, spanStart, costStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.cost_amount, co);
        } else {
            // Clearing the text here keeps a recycled row from showing an earlier item's cost.
            holder.setText(R.id.cost_amount, "");
        }
        holder.setText(R.id.inTimeTv, item.getUpdated_at());
        holder.setText(R.id.addressTv, item.getAddress());

    }
}
