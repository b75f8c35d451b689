/*
 * Binds new shop listings to rows of a caller-supplied layout, showing a rounded image, area,
 * floor size, title, price and address. Each bind rebuilds a FlowLayout of tag views from the
 * listing's labels.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.NewShopBean;
import com.quanero.duiduigo.views.FlowLayout;

import java.util.List;

public class NewShopAdapter extends CommonAdapter<NewShopBean> {
    public NewShopAdapter(Context context, int layoutId, List<NewShopBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder holder, NewShopBean data, int position) {
        // Applies 8-pixel rounded corners, shows the default image while loading, and decodes to
        // 300x300.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8)).placeholder(R.mipmap.default_img)
                .override(300, 300);
        Glide.with(mContext).load(data.getImages()).apply(options).into(holder.getImageView(R.id.image));
        holder.setText(R.id.tv_address, data.getArea());
        // Appends the 平 suffix to the floor size; for example, 120 shows as "120平".
        holder.setText(R.id.tv_size, data.getBuild_area() + "平");
        holder.setText(R.id.tv_name, data.getTitle());
        holder.setText(R.id.tv_price, data.getPrice());
        holder.setText(R.id.tv_desc, data.getAddress());

        //绑定标签
        if (data.getLabel().size() > 0) {
            holder.getView(R.id.recycle_tag).setVisibility(View.VISIBLE);
            FlowLayout layout = holder.getView(R.id.recycle_tag);
            // Every tag view added below shares this one LayoutParams, with 10-pixel side margins
            // and 5-pixel top and bottom margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.
                    LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 5, 10, 5);

            if (layout != null) {
                // Clearing first is needed because a recycled row still holds the previous
                // listing's tags; without it, tags would pile up on each bind.
                layout.removeAllViews();
            }
            for (int i = 0; i < data.getLabel().size(); i++) {


                // Each tag is a new single-line TextView with 10sp text, pixel padding, the tag
                // background and a fixed text colour.
                TextView textview = new TextView(mContext);
                textview.setPadding(20, 3, 20, 3);
                textview.setSingleLine();
                textview.setTextSize(10);
                textview.setText(data.getLabel().get(i));
                textview.setBackgroundResource(R.drawable.bg_manager_cate);
                textview.setLayoutParams(params);
                textview.setTextColor(Color.parseColor("#FB9240"));
                // The same params object is passed again here, so the margins apply inside the
                // FlowLayout.
                layout.addView(textview, params);

            }
        } else {
            holder.getView(R.id.recycle_tag).setVisibility(View.GONE);
        }
    }

}
