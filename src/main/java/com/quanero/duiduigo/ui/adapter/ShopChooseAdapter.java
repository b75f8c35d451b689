/*
 * Binds room listing rows, using a layout id chosen by the caller. Each row gets a rounded
 * thumbnail, area, size, title, price and address. Tag chips are rebuilt in a FlowLayout from the
 * item's label list on every bind. Chips are plain TextViews created in code and share one
 * LayoutParams object. When there are no labels, the tag area is hidden.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ShopChooseBean;
import com.quanero.duiduigo.views.FlowLayout;

import java.util.List;

public class ShopChooseAdapter extends CommonAdapter<ShopChooseBean> {

    public ShopChooseAdapter(Context context, int layoutId, List<ShopChooseBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShopChooseBean data, int position) {

        // Corner radius is 8 px, default_img shows while loading, and the image is decoded at
        // 300×300 to keep thumbnails small.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8))
                .placeholder(R.mipmap.default_img)
                .override(300, 300);
        Glide.with(mContext).load(data.getImages()).apply(options).into(holder.getImageView(R.id.image));
        holder.setText(R.id.tv_address,data.getArea());
        // Appends 平 to the room area value.
        holder.setText(R.id.tv_size,data.getRoom_area()+"平");
        holder.setText(R.id.tv_name,data.getTitle());
        holder.setText(R.id.tv_price,data.getPrice());
        holder.setText(R.id.tv_desc,data.getAddress());
        // getLabel() must return a non-null list; an empty list hides the tag area.
        if(data.getLabel().size()>0){
            holder.getView(R.id.recycle_tag).setVisibility(View.VISIBLE);
            FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.recycle_tag);
            // A single LayoutParams with margins 10/5/10/5 px is reused for every chip in this
            // row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10,5,10,5);
            if(flowLayout!=null){
                // Rows are recycled, so chips left over from the previous item are removed first;
                // otherwise tags would build up across binds.
                flowLayout.removeAllViews();
            }
            // One chip per label, in list order: single line, 10 sp text (setTextSize defaults to
            // sp), 20/3 px padding, bg_manager_cate background and orange text.
            for (int i = 0; i <data.getLabel().size();i++) {
                TextView textView = new TextView(mContext);
                textView.setPadding(20,3,20,3);
                textView.setSingleLine();
                textView.setTextSize(10);
                textView.setText(data.getLabel().get(i));
                textView.setBackgroundResource(R.drawable.bg_manager_cate);
                textView.setLayoutParams(lp);
                textView.setTextColor(Color.parseColor("#FB9240"));
                flowLayout.addView(textView,lp);
            }
        }else{
            // Hiding the area covers recycled rows that showed chips for an earlier item.
            holder.getView(R.id.recycle_tag).setVisibility(View.GONE);
        }
    }
}
