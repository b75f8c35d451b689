/*
 * Binds one provider record to a row: avatar, name, rating text, a guarantee badge, and a wrapping
 * set of category tags. The tags are built as new TextViews on every bind after the flow container
 * is cleared, so a recycled row does not keep tags from the provider it showed before. With an
 * empty category list the container is hidden instead.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.PPP;
import com.quanero.duiduigo.views.FlowLayout;

import java.util.List;

public class ProviderAdapter extends CommonAdapter<PPP> {
    public ProviderAdapter(Context context, int layoutId, List<PPP> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PPP provider, int position) {
        Log.e("fda",""+provider);
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).centerCrop())
                .load(provider.getProvider_avatar())
                .into(holder.getImageView(R.id.imageIv));
        holder.setText(R.id.titileTv, provider.getProvider_name());
        // INVISIBLE rather than GONE keeps the badge's space, so names and ratings line up whether
        // or not is_assure is 1.
        holder.getView(R.id.comLabelTv).setVisibility(provider.getIs_assure() == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.setText(R.id.levelTv, provider.getStart_level());
        if(provider.getCate_name().size()>0){
            holder.getView(R.id.flow).setVisibility(View.VISIBLE);
            FlowLayout flowLayout  = holder.getView(R.id.flow);
            // One LayoutParams object with 10, 5, 10, 5 pixel margins is shared by every tag added
            // in this bind.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 5, 10, 5);

            if (flowLayout != null) {
                // Without this clear, each rebind would append the new tags after the old ones.
                flowLayout.removeAllViews();
            }
            // Example: three category names produce three single-line, 13sp grey tags in list
            // order, each with padding of 15, 10, 12, 6 pixels.
            for (int i = 0; i < provider.getCate_name().size(); i++) {
                TextView tv = new TextView(mContext);
                tv.setPadding(15,10,12,6);
                Log.e("xxxx",provider.getCate_name().get(i));
                tv.setText(provider.getCate_name().get(i));
                tv.setTextSize(13);
                tv.setTextColor(Color.parseColor("#999999"));
                tv.setSingleLine();
                tv.setBackgroundResource(R.drawable.bg_cate_name);
                tv.setLayoutParams(layoutParams);
                flowLayout.addView(tv, layoutParams);
            }
        }else {
            // Hiding the container for an empty list also hides any tags left from an earlier
            // bind.
            holder.getView(R.id.flow).setVisibility(View.GONE);
        }


    }
}
