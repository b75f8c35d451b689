/*
 * Binds each Demand into an item_home_goods row: a cover image, title, remark and tip text, a
 * label, and a time slot. The label and the time slot depend on the one LabelType the adapter
 * holds. setType only stores that type, so it applies to rows bound after the call and does not
 * refresh rows already on screen.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Demand;
import com.quanero.duiduigo.model.LabelType;

import java.util.List;

public class HomeGoodsAdapter extends CommonAdapter<Demand> {
    /**
     * Every row shares this value. Null or any type other than SERVICE gives the "需求" label and
     * hides the time slot.
     */
    private LabelType type;

    public HomeGoodsAdapter(Context context, List<Demand> datas) {
        super(context, R.layout.item_home_goods, datas);
    }

    public void setType(LabelType type) {
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder holder, Demand demand, int position) {
        // Memory and disk caching are both off, so each bind fetches the cover again. The
        // default_img placeholder shows until the image arrives.
        Glide.with(mContext).setDefaultRequestOptions(
                new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.default_img)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)).load(demand.getCover()).into(holder.getImageView(R.id.coverIV));
        holder.setText(R.id.titleTV, demand.getTitle());
        holder.setText(R.id.timetipTV,demand.getTimetip() );
        holder.setText(R.id.remarkTV, demand.getRemark());
        holder.setText(R.id.pvtipTV, demand.getTip());
        holder.setText(R.id.labelTv, type == LabelType.SERVICE ? "服务" : "需求");
        holder.getView(R.id.timetipTV).setVisibility( type == LabelType.SERVICE ? View.VISIBLE: View.GONE);
        // For SERVICE rows the time slot shows the score in red, replacing the timetip text set
        // above. A score of 0 or below hides it; a score of 5 shows "5".
        if (type == LabelType.SERVICE){
            holder.getView(R.id.timetipTV).setVisibility(demand.getScore() > 0 ? View.VISIBLE: View.GONE);
            TextView textView= holder.getView(R.id.timetipTV);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_app_red));
            textView.setText(demand.getScore()+"");
        }
    }
}
