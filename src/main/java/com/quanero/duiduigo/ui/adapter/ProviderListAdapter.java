/*
 * Binds a provider to a row with avatar, name, rating text, guarantee badge and a wrapping row of
 * category tags. The tag area is rebuilt from scratch on each bind and hidden when the list is
 * empty. Its rules match ProviderAdapter, but the tags here use larger padding and cap their width
 * in ems, and they keep the TextView's default text size and colour.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Provider;
import com.quanero.duiduigo.views.FlowLayout;

import java.util.List;

public class ProviderListAdapter extends CommonAdapter<Provider> {

    public ProviderListAdapter(Context context, int layoutId, List<Provider> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Provider provider, int position) {
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).centerCrop())
                .load(provider.getProvider_avatar())
                .into(holder.getImageView(R.id.imageIv));
        holder.setText(R.id.titileTv, provider.getProvider_name());
        // INVISIBLE keeps the badge's space when is_assure is not 1, so the row layout stays the
        // same either way.
        holder.getView(R.id.comLabelTv).setVisibility(provider.getIs_assure() == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.setText(R.id.levelTv, provider.getStart_level());
        if(provider.getCate_name().size()!=0){ //关键字的长度不为0 才显示布局
            holder.getView(R.id.flow).setVisibility(View.VISIBLE);
            FlowLayout flowLayout  = (FlowLayout) holder.getView(R.id.flow); //来设置关键字的显示
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // One shared params object gives every tag margins of 10, 5, 10, 5 pixels.
            layoutParams.setMargins(10, 5, 10, 5);

            if (flowLayout != null) {
                // Clearing first stops a recycled row from keeping the previous provider's tags.
                flowLayout.removeAllViews();
            }
            for (int i = 0; i < provider.getCate_name().size(); i++) {
                TextView tv = new TextView(mContext);
                // Padding is 28, 20, 32, 20 pixels on the left, top, right and bottom.
                tv.setPadding(28,20,32,20);
                tv.setText(provider.getCate_name().get(i));
                // setMaxEms(10) limits the tag's width to ten ems. Together with setSingleLine, a
                // longer name stays on one line instead of wrapping.
                tv.setMaxEms(10);//设置textview的最大单个字数
                tv.setSingleLine();
                tv.setBackgroundResource(R.drawable.bg_cate_name);
                tv.setLayoutParams(layoutParams);
                flowLayout.addView(tv, layoutParams);
            }

        }else {  //关键字的长度 为0 不显示布局
            holder.getView(R.id.flow).setVisibility(View.GONE);
        }



    }
}
