/*
 * Package-private adapter for the goods inside one order list item, showing the cover, SKU
 * attributes, quantity, name and a combined total for each goods entry. It shares the
 * item_goods_detail row layout with GoodsInfoAdapter, and a tap opens the order detail page as a
 * goods order.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvonia.api.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.OrderListItem;
import com.quanero.duiduigo.ui.activity.OrderDetailsActivity;

class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {
    private final Context context;
    /**
     * One order item: its getGoods() list supplies the rows and the count, and its own id is what
     * a click opens.
     */
    private final OrderListItem list;

    public GoodsListAdapter(Context context, OrderListItem list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_goods_detail, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        Glide.with(context).setDefaultRequestOptions(new RequestOptions().centerCrop()).load(list.getGoods().get(i).getCover()).into(viewHolder.goodsImage);
        // Appending "" shows a null attribute as the text "null" instead of passing null.
        viewHolder.tv_arr.setText(list.getGoods().get(i).getSku_attr() + "");
        viewHolder.countTV.setText("x" + list.getGoods().get(i).getNum());
        viewHolder.descTv.setText(list.getGoods().get(i).getGoods_name());
        // The total is built as text first; for example, rmb_amount 12.5 and qb_amount 30 give
        // 12.5+30Q贝, and that whole string is passed to formatPriceWithPrefix.
        String money = list.getGoods().get(i).getRmb_amount() + "+" + list.getGoods().get(i).getQb_amount() + "Q贝";
        viewHolder.tv_heji.setText(StringUtils.formatPriceWithPrefix(money));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position is not used here, so every row of the same order leads to the
                // same page.
                OrderDetailsActivity.startOrderDetailActivity(context, list.getId(), OrderDetailsActivity.OrderType.TYPE_GOODS);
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
        TextView tv_heji;
        TextView tv_arr;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.goodsImage);
            countTV = itemView.findViewById(R.id.countTV);
            descTv = itemView.findViewById(R.id.descTv);
            tv_gpinggou = itemView.findViewById(R.id.tv_gpinggou);
            tv_heji = itemView.findViewById(R.id.tv_heji);
            tv_arr = itemView.findViewById(R.id.tv_arr);
        }
    }
}
