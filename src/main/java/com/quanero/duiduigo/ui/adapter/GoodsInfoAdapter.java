/*
 * Lists the goods of one order detail, one row per entry of its goods list, showing the cover, SKU
 * attributes, quantity, combined price and unit price. Tapping a row opens the goods detail page
 * for that entry's goods_id. It inflates the same row layout as GoodsListAdapter and sets which of
 * its two sections is visible on every bind.
 */
package com.quanero.duiduigo.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvonia.api.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GoodsOrderDetail;
import com.quanero.duiduigo.ui.activity.GoodsDetailActivity;

public class GoodsInfoAdapter extends RecyclerView.Adapter<GoodsInfoAdapter.ViewHolder> {
    private final Activity context;
    /**
     * A single order detail; its getGoods() list supplies every row and the count, so that list
     * must be non-null.
     */
    private final GoodsOrderDetail list;

    public GoodsInfoAdapter(Activity context, GoodsOrderDetail gson) {
        this.context = context;
        this.list = gson;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_goods_detail, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // Set on every bind, not just once, so a recycled view always shows ll1 and hides ll.
        viewHolder.ll.setVisibility(View.GONE);
        viewHolder.ll1.setVisibility(View.VISIBLE);
        // The money and Q贝 amounts are joined into one string; for example, rmb_amount 12.5 and
        // qb_amount 30 show as ¥12.5+30Q贝.
        viewHolder.tv_money.setText("¥" + list.getGoods().get(i).getRmb_amount() + "+" + list.getGoods().get(i).getQb_amount() + "Q贝");
        Glide.with(context).setDefaultRequestOptions(new RequestOptions().centerCrop()).load(list.getGoods().get(i).getCover()).into(viewHolder.goodsImage);
        viewHolder.tv_arr.setText(list.getGoods().get(i).getSku_attr() + "");
        viewHolder.countTV.setText("x" + list.getGoods().get(i).getNum());
        // The unit price goes through StringUtils.formatPriceWithPrefix, while the combined price
        // above is built by hand.
        viewHolder.originCountTv.setText(StringUtils.formatPriceWithPrefix(list.getGoods().get(i).getRmb_price()));
        viewHolder.originCountTv.setText(StringUtils.formatPriceWithPrefix(list.getGoods().get(i).getRmb_price()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time to pick which goods_id to open.
                GoodsDetailActivity.startGoodsDetailActivity(context, list.getGoods().get(i).getGoods_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.getGoods().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsImage;
        TextView countTV;
        TextView descTv;
        TextView originCountTv;
        TextView tv_gpinggou;
        LinearLayout ll;
        LinearLayout ll1;
        TextView tv_money;
        TextView tv_arr;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.goodsImage);
            countTV = itemView.findViewById(R.id.countTV);
            descTv = itemView.findViewById(R.id.descTv);
            originCountTv = itemView.findViewById(R.id.originCountTv);
            tv_gpinggou = itemView.findViewById(R.id.tv_gpinggou);
            ll = itemView.findViewById(R.id.ll);
            ll1 = itemView.findViewById(R.id.ll1);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_arr = itemView.findViewById(R.id.tv_arr);
        }
    }
}
