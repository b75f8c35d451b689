/*
 * Shows completed-deal cases as an image card with a title and a price line. After each bind, the
 * image is resized to full screen width minus a margin, with a height that is a fixed fraction of
 * that width.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ralvonia.api.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ProviderCase;

import java.util.List;

public class DealCaseListAdapter extends CommonAdapter<ProviderCase> {

    public DealCaseListAdapter(Context context, int layoutId, List<ProviderCase> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ProviderCase providerCase, int position) {
        // Glide shows the default image until the case image loads, then center-crops it to fill
        // the resized view.
        Glide.with(mContext).setDefaultRequestOptions(
                new RequestOptions()
                        .placeholder(R.mipmap.default_img)
                        .centerCrop()
        ).load(providerCase.getImage_path()).into(holder.getImageView(R.id.imageIv));
        holder.setText(R.id.titileTv, providerCase.getTitle());
        // The price line wraps the deal amount with a fixed prefix and a trailing parenthesised
        // suffix. A null amount is printed as "null".
        holder.setText(R.id.descTv, "成交价格：" + providerCase.getDeal_amount() + "（估价）");
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The base bind, which calls convert, runs before the resize below, so the load starts
        // first and the size is then set on the view's layout params.
        super.onBindViewHolder(holder, position, payloads);
        ImageView imageIv = holder.getImageView(R.id.imageIv);
        int[] screenPixel = DensityUtil.getScreenPixel(mContext);
        // For example, a 1080px screen at density 3 gives 1080 - 90 = 990px wide, and 990 * 0.522
        // = 516.78 is truncated by the int cast to 516px tall.
        int imageWidth = screenPixel[0] - DensityUtil.dip2px(mContext, 30);
        ViewGroup.LayoutParams imageIvLayoutParams = imageIv.getLayoutParams();
        imageIvLayoutParams.width = imageWidth;
        imageIvLayoutParams.height = (int) ((float) imageWidth * 0.522f);
    }

}
